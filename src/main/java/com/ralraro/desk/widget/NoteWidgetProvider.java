/*
 * Draws home-screen note widgets from each widget's saved settings and clears those settings when
 * widgets are removed. onUpdate loads a NotePreference for each id and passes it to
 * updateAppWidget. That method builds a RemoteViews with the note text in a text view chosen by
 * the stored style and snap values. It sets either a cropped image or a plain color as the
 * background, shows or hides four frame strips, and makes the text open MyNoteConf for that
 * widget.
 */
package com.ralraro.desk.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.ralraro.desk.global.GlobalVariable;
import com.ralraro.desk.prefer.NotePreference;
import com.ralraro.desk.util.ResourceUtils;

public class NoteWidgetProvider extends AppWidgetProvider {
	public static final String URI_SCHEME = "postit_widget";
	/**
	 * Shared by every widget and every call, so it holds whichever custom background was loaded
	 * most recently.
	 */
	private static Bitmap bitmap = null;

	static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, final int appWidgetId,
			NotePreference store) {
		System.out.println("###Note updateAppWidget###");
		// Construct the RemoteViews object
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.my_note_widget);
		ResourceUtils.setTextVisibility(views, store.iPostitTxtStyle,
				store.iPostitTxtSnap);

		// This one id receives the text, size, color and click handler, so a click works only on
		// the view chosen for the current style and snap.
		int resText = ResourceUtils.getShowTextId(store.iPostitTxtStyle,
				store.iPostitTxtSnap);
		views.setTextViewText(resText, store.strPostitText);
		views.setFloat(resText, "setTextSize", store.getTxtSize());
		views.setTextColor(resText, store.iPostitTxtColor);
		//判断是否设定了自定义背景
		//TODO 这里主要通过判断strCropPath，如果不设定图片，则strCropPath可能不存在（为空） bitmap也会被初始化为null
		if (store.isDefineBg == 1) {
			// Reset first so that a bitmap left over from another widget is not shown when this
			// widget has no crop path.
			bitmap = null;
			// A null path and an empty path both skip loading, which leads to the color fallback
			// below.
			if(store.strCropPath!=null && !store.strCropPath.equals("")){
				//有截图，则设定截图为背景
				bitmap = ResourceUtils.getBitmapByFilePath(context, appWidgetId,
						store.strCropPath);	
			}
			
			if (bitmap != null) {
				views.setImageViewBitmap(R.id.my_widget_image, bitmap);			
			} else {
				//无截图。或者图片加载失败，则将背景设定为颜色
				views.setImageViewBitmap(R.id.my_widget_image,
						ResourceUtils.drawColor(store.iPostitTxtBackg));
			}
		} else {
			views.setImageViewBitmap(R.id.my_widget_image,
					ResourceUtils.drawColor(store.iPostitTxtBackg));
		}
		// 判断边框是否显示
		if (store.isShowFrame == 1) {
			views.setImageViewBitmap(R.id.frame_left,
					ResourceUtils.drawColor(store.iFrameColor));
			views.setImageViewBitmap(R.id.frame_top,
					ResourceUtils.drawColor(store.iFrameColor));
			views.setImageViewBitmap(R.id.frame_right,
					ResourceUtils.drawColor(store.iFrameColor));
			views.setImageViewBitmap(R.id.frame_bot,
					ResourceUtils.drawColor(store.iFrameColor));
			views.setViewVisibility(R.id.frame_left, View.VISIBLE);
			views.setViewVisibility(R.id.frame_top, View.VISIBLE);
			views.setViewVisibility(R.id.frame_right, View.VISIBLE);
			views.setViewVisibility(R.id.frame_bot, View.VISIBLE);
		} else {
			views.setViewVisibility(R.id.frame_left, View.GONE);
			views.setViewVisibility(R.id.frame_top, View.GONE);
			views.setViewVisibility(R.id.frame_right, View.GONE);
			views.setViewVisibility(R.id.frame_bot, View.GONE);
		}
		Intent intent = new Intent(context, MyNoteConf.class);

		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// a distinct data URI per widget keeps the pending intents apart
		Uri data = Uri.withAppendedPath(
				Uri.parse(URI_SCHEME + "://widget/id/"),
				String.valueOf(appWidgetId));
		intent.setData(data);
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
				0);
		views.setOnClickPendingIntent(resText, pending);

		// Instruct the widget manager to update the widget
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// update each of the widgets
		System.out.println("###Note onUpdate###");
		// Each id gets a fresh NotePreference, so no settings carry over between widgets; an empty
		// array renders nothing.
		for (int i = 0; i < appWidgetIds.length; ++i) {
			int appWidgetId = appWidgetIds[i];
			NotePreference store = new NotePreference();
			store.loadPostitConfig(context, appWidgetId);
			updateAppWidget(context, appWidgetManager, appWidgetId, store);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		System.out.println("###Note onDeleted###");
		// When the user deletes the widget, delete the preference associated
		// with it.
		for (int i = 0; i < appWidgetIds.length; ++i) {
			int appWidgetId = appWidgetIds[i];
			NotePreference store = new NotePreference();
			store.deletePostitConfig(context, appWidgetId);
			// This global is cleared once for every deleted id, whichever widget the stored path
			// came from.
			GlobalVariable.cropImagePath = "";
		}
		super.onDeleted(context, appWidgetIds);
	}

}
