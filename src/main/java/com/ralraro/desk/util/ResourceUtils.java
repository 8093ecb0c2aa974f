/*
 * Supplies the created text and the timed value stored with each note. It also provides the
 * RemoteViews helpers that choose which of the widget's twelve text views shows the note and that
 * build its colour and image backgrounds. setTextVisibility and getShowTextId both look up the
 * same TEXT_IDS table, so they always agree on which view is shown.
 */
package com.ralraro.desk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.ralraro.desk.prefer.WidgetInfo;
import com.ralraro.desk.widget.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the note rows and the drawing helpers of the note widget.
 */
public class ResourceUtils {

	/**
	 * The widget's text views by [style][snap]: style 0 normal, 1 bold, 2 italic, 3 bold italic;
	 * snap 0 left, 1 centre, 2 right.
	 */
	private static final int[][] TEXT_IDS = {
			{R.id.my_widget_text_normal_left, R.id.my_widget_text_normal, R.id.my_widget_text_normal_right},
			{R.id.my_widget_text_bold_left, R.id.my_widget_text_bold, R.id.my_widget_text_bold_right},
			{R.id.my_widget_text_italic_left, R.id.my_widget_text_italic, R.id.my_widget_text_italic_right},
			{R.id.my_widget_text_bold_italic_left, R.id.my_widget_text_bold_italic, R.id.my_widget_text_bold_italic_right}
	};

	/**
	 * The created date that a note row shows.
	 */
	public static String getFormateCreatedDate() {
		// A new formatter is made for each call, since SimpleDateFormat must not be shared across
		// threads. It gives a four-digit year, month, day, hour in 24-hour form and minute, with
		// no seconds.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
	}

	/**
	 * The "timed" value the list sorts on: the current time in milliseconds.
	 */
	public static long getCreatedDateTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Shows the text view of the given style and snap and hides the other eleven.
	 */
	public static void setTextVisibility(RemoteViews views, int style, int snap) {
		int showId = getShowTextId(style, snap);
		for (int[] ids : TEXT_IDS) {
			for (int id : ids) {
				// Every call sets all twelve views, so the view shown by an earlier style or snap
				// is hidden again. For example, style 1 with snap 2 leaves only
				// my_widget_text_bold_right visible.
				views.setViewVisibility(id, id == showId ? View.VISIBLE : View.GONE);
			}
		}
	}

	public static int getShowTextId(int style, int snap) {
		// style must be 0–3 and snap 0–2, or the lookup throws ArrayIndexOutOfBoundsException.
		return TEXT_IDS[style][snap];
	}

	/**
	 * A one-pixel bitmap of the colour, stretched by the image view that shows it.
	 */
	public static Bitmap drawColor(int color) {
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// eraseColor writes the ARGB value as given, so an alpha below 0xFF gives a see-through
		// background.
		bitmap.eraseColor(color);
		return bitmap;
	}

	/**
	 * The image at path, scaled to the size of the widget; null when the file can't be read.
	 */
	public static Bitmap getBitmapByFilePath(Context context, int appWidgetId, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		WidgetInfo.Dimensions size = WidgetInfo.determineWidgetDimensions(context, appWidgetId);
		// A failed decode returns null. When the widget's size is unknown, the image comes back at
		// its own size, unscaled.
		if (bitmap == null || size == null) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, size.width, size.height, true);
	}
}
