/*
 * Tests how the note widget providers draw a widget from its stored NotePreference and how they
 * react to updates and deletions. Widgets are placed through HomeScreen; their views are then read
 * back from the shadow AppWidgetManager, and images are pulled from the ImageView drawables. Most
 * tests change the saved preference, then trigger a redraw either with an update broadcast or by
 * calling NoteWidgetProvider.updateAppWidget directly. The static helpers are shared with
 * MyNoteConfTest.
 */
package com.ralraro.desk.widget;

import static com.ralraro.desk.HomeScreen.placeWidget;
import static com.ralraro.desk.HomeScreen.visibleText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraro.desk.HomeScreen;
import com.ralraro.desk.prefer.NotePreference;
import com.ralraro.desk.prefer.WidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Context context = RuntimeEnvironment.getApplication();

	static View widgetView(int widgetId) {
		// Returns the view last pushed for this widget id, so it reflects only the most recent
		// update.
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
	}

	static Bitmap bitmap(View widget, int id) {
		// Assumes the ImageView holds a BitmapDrawable, which holds for the background and frame
		// images the providers set.
		return ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap();
	}

	/** A PNG of the given size in the app's files. */
	static File png(int width, int height) throws Exception {
		// Always writes to the same file name, so each call replaces the previous image; the
		// pixels are left at their default, and only the width and height matter to the tests.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
		return file;
	}

	private NotePreference saved(int widgetId) {
		// Loading an id that was never saved gives the defaults, with the hint as the note text,
		// which the deletion test relies on.
		NotePreference store = new NotePreference();
		store.loadPostitConfig(context, widgetId);
		return store;
	}

	@Test
	public void aPlacedWidgetShowsTheDefaultsAndItsTextOpensTheSettings() throws Exception {
		int id = placeWidget(MyNoteWidget_2x2.class);
		View widget = widgetView(id);
		TextView text = visibleText(widget);

		assertEquals(R.id.my_widget_text_normal, text.getId());
		assertEquals(context.getString(R.string.setting_note_hint), text.getText().toString());
		assertEquals(20f, text.getTextSize(), 0.01f);
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		// The background is an image, not a view colour, so the default background colour is
		// checked as its first pixel.
		assertEquals(Color.argb(66, 0, 0, 0), bitmap(widget, R.id.my_widget_image).getPixel(0, 0));
		// With no frame saved, the frame views stay hidden.
		assertEquals(View.GONE, widget.findViewById(R.id.frame_top).getVisibility());

		text.performClick();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyNoteConf.class.getName(), opened.getComponent().getClassName());
		assertEquals(id, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
	}

	@Test
	public void styleSnapColoursAndFrameShowAsSaved() throws Exception {
		int id = placeWidget(MyNoteWidget_1x4.class);
		NotePreference store = saved(id);
		store.strPostitText = "styled";
		// Style 3 with snap 2 selects the bold italic, right-aligned text view, which the typeface
		// and gravity asserts confirm.
		store.iPostitTxtStyle = 3;
		store.iPostitTxtSnap = 2;
		store.iPostitTxtColor = Color.RED;
		store.iPostitTxtBackg = Color.BLUE;
		store.isShowFrame = 1;
		store.iFrameColor = Color.GREEN;
		store.savePostitConfig(context, id);
		// Saving alone does not redraw; the update broadcast listing this id makes the provider
		// rebuild the view from the stored values.
		HomeScreen.send(MyNoteWidget_1x4.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));

		View widget = widgetView(id);
		TextView text = visibleText(widget);
		assertEquals(R.id.my_widget_text_bold_italic_right, text.getId());
		assertEquals("styled", text.getText().toString());
		assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
		assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals(Color.BLUE, bitmap(widget, R.id.my_widget_image).getPixel(0, 0));
		// A frame colour applies to all four sides, each being visible and filled with the saved
		// colour.
		for (int frame : new int[] {R.id.frame_left, R.id.frame_top, R.id.frame_right, R.id.frame_bot}) {
			assertEquals(View.VISIBLE, widget.findViewById(frame).getVisibility());
			assertEquals(Color.GREEN, bitmap(widget, frame).getPixel(0, 0));
		}
	}

	@Test
	public void removingAWidgetDropsOnlyItsSettings() throws Exception {
		int kept = placeWidget(MyNoteWidget_1x1.class);
		int removed = placeWidget(MyNoteWidget_1x1.class);
		for (int id : new int[] {kept, removed}) {
			NotePreference store = saved(id);
			store.strPostitText = "note " + id;
			store.savePostitConfig(context, id);
		}
		// Two widgets of the same provider are placed so the test can show that deletion removes
		// settings by id and leaves the other widget alone.
		HomeScreen.send(MyNoteWidget_1x1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed));

		assertEquals("note " + kept, saved(kept).strPostitText);
		// The removed id reads back as defaults, meaning its saved text is gone.
		assertEquals(context.getString(R.string.setting_note_hint), saved(removed).strPostitText);
	}

	@Test
	public void eachProviderGivesItsWidgetItsSize() throws Exception {
		int w = context.getResources().getDisplayMetrics().widthPixels;
		int h = context.getResources().getDisplayMetrics().heightPixels;
		// Each size is a fraction of the screen counted in quarters; for example, on a
		// 480-pixel-wide screen 1x2 expects 240 and 2x5 expects 600, which is wider than the
		// screen.
		Object[][] sizes = {
				{MyNoteWidget_1x1.class, w / 4, h / 4}, {MyNoteWidget_1x2.class, w * 2 / 4, h / 4},
				{MyNoteWidget_1x4.class, w, h / 4}, {MyNoteWidget_2x2.class, w * 2 / 4, h * 2 / 4},
				{MyNoteWidget_2x4.class, w, h * 3 / 4}, {MyNoteWidget_2x5.class, w * 5 / 4, h * 3 / 4}};
		for (Object[] size : sizes) {
			// The cast only satisfies the compiler; at run time each entry's own provider class is
			// the one placed.
			@SuppressWarnings("unchecked")
			int id = placeWidget((Class<MyNoteWidget_1x1>) size[0]);
			assertEquals(size[0], WidgetInfo.determineWhichWidgetClass(context, id));
			WidgetInfo.Dimensions dimensions = WidgetInfo.determineWidgetDimensions(context, id);
			// The dimensions are compared through their string form, width then height in
			// brackets.
			assertEquals("[" + size[1] + "x" + size[2] + "]", dimensions.toString());
		}
	}

	@Test
	public void anOwnImageIsScaledToTheWidgetAndAnUnreadableOneFallsBackToTheColour() throws Exception {
		int id = placeWidget(MyNoteWidget_2x2.class);
		NotePreference store = saved(id);
		store.isDefineBg = 1;
		// A 7x5 PNG is used so that matching both widget dimensions proves the image was scaled,
		// not copied.
		store.strCropPath = png(7, 5).getPath();
		store.iPostitTxtBackg = Color.YELLOW;
		NoteWidgetProvider.updateAppWidget(context, AppWidgetManager.getInstance(context), id, store);
		Bitmap image = bitmap(widgetView(id), R.id.my_widget_image);
		WidgetInfo.Dimensions size = WidgetInfo.determineWidgetDimensions(context, id);
		assertEquals(size.width, image.getWidth());
		assertEquals(size.height, image.getHeight());

		// as on a device, a file that can't be read decodes to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// No file is ever written under this name, so decoding it fails.
		store.strCropPath = new File(context.getFilesDir(), "missing.png").getPath();
		NoteWidgetProvider.updateAppWidget(context, AppWidgetManager.getInstance(context), id, store);
		image = bitmap(widgetView(id), R.id.my_widget_image);
		// When the image cannot be decoded, the provider draws a one-pixel bitmap in the saved
		// background colour instead.
		assertEquals(1, image.getWidth());
		assertEquals(Color.YELLOW, image.getPixel(0, 0));
	}
}
