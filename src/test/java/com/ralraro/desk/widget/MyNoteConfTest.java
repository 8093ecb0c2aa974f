/*
 * Tests the settings screen that opens when a placed note widget's text is tapped. The helpers
 * drive it as a user would, filling fields and picking dialog items, and the tests then read back
 * the result intent, the rebuilt widget view and the stored NotePreference. One test runs every
 * setting through OK, including picking a note and an image through child activities. The other
 * checks that a bad size keeps the screen open and that Cancel saves nothing.
 */
package com.ralraro.desk.widget;

import static com.ralraro.desk.HomeScreen.placeWidget;
import static com.ralraro.desk.HomeScreen.visibleText;
import static com.ralraro.desk.widget.WidgetTest.bitmap;
import static com.ralraro.desk.widget.WidgetTest.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraro.desk.activity.NoteActivityMain;
import com.ralraro.desk.activity.NotesTest;
import com.ralraro.desk.activity.RowActionsTest;
import com.ralraro.desk.prefer.NotePreference;
import com.ralraro.desk.prefer.WidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyNoteConfTest {

	/** Places a widget and opens its settings by tapping its text, as a user does. */
	private static MyNoteConf openSettings(int widgetId) {
		visibleText(widgetView(widgetId)).performClick();
		// The tap fires the widget's click intent, which Robolectric records as the next started
		// activity, so building MyNoteConf from it gives the screen the same widget id the
		// launcher would.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(MyNoteConf.class, intent).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * The click must come first because it opens the picker dialog, and the item is then chosen by
	 * index on whatever dialog was shown last.
	 */
	private static void choose(Activity activity, int id, int item) {
		activity.findViewById(id).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void okSavesEverySettingAndUpdatesTheWidget() throws Exception {
		NotesTest.seed("buy milk", 1);
		int id = placeWidget(MyNoteWidget_2x2.class);
		MyNoteConf conf = openSettings(id);

		// Choosing a note starts NoteActivityMain for a result; the test runs that activity
		// itself, taps the first row's action and hands its result code and intent back to the
		// settings screen.
		conf.findViewById(R.id.setting_include_notes).performClick();
		IntentForResult notes = shadowOf(conf).getNextStartedActivityForResult();
		NoteActivityMain main = Robolectric.buildActivity(NoteActivityMain.class, notes.intent).setup().get();
		RowActionsTest.tap(main, 0, "选择");
		shadowOf(conf).receiveResult(notes.intent, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());
		assertEquals("buy milk", ((TextView) conf.findViewById(R.id.setting_include_edit)).getText().toString());

		type(conf, R.id.flagTextSizeEdit, "30");
		// Style item 1 with snap item 0 is what makes the widget use the bold, left-aligned text
		// view asserted further down.
		choose(conf, R.id.flagTextStyleDate, 1);
		choose(conf, R.id.flagTextSnapDate, 0);
		type(conf, R.id.flagColorTextDate, "#FFFF0000");
		type(conf, R.id.flagColorBackground, "#800000FF");
		((CheckBox) conf.findViewById(R.id.ivFrameColorCheckBox)).setChecked(true);
		type(conf, R.id.flagFrameColorDate, "#FF00FF00");
		((CheckBox) conf.findViewById(R.id.ivDefineBgCheckBox)).setChecked(true);
		// With the own-background box ticked, tapping the field asks for any image through a
		// content picker; the result is a 4x3 PNG.
		conf.findViewById(R.id.flagDefineBgDate).performClick();
		IntentForResult pick = shadowOf(conf).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		shadowOf(conf).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(WidgetTest.png(4, 3))));
		// OK has to save, finish with the widget id in the result and redraw the widget, so every
		// assertion below reads from the widget view or the result.
		conf.findViewById(R.id.btnOk).performClick();

		assertTrue(conf.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(conf).getResultCode());
		assertEquals(id, shadowOf(conf).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		View widget = widgetView(id);
		TextView text = visibleText(widget);
		assertEquals(R.id.my_widget_text_bold_left, text.getId());
		assertEquals("buy milk", text.getText().toString());
		assertEquals(30f, text.getTextSize(), 0.01f);
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals(Color.GREEN, bitmap(widget, R.id.frame_left).getPixel(0, 0));
		WidgetInfo.Dimensions size = WidgetInfo.determineWidgetDimensions(conf, id);
		// Only the width is compared: the picked image is 4 pixels wide, so a match shows it was
		// scaled to the widget's computed size.
		assertEquals(size.width, bitmap(widget, R.id.my_widget_image).getWidth());
	}

	@Test
	public void aBadSizeIsRefusedAndCancelLeavesTheWidgetAsItWas() throws Exception {
		int id = placeWidget(MyNoteWidget_1x2.class);
		MyNoteConf conf = openSettings(id);
		type(conf, R.id.setting_include_edit, "changed");
		// A size that is not a number has to be refused as a whole, even though the note text was
		// changed too.
		type(conf, R.id.flagTextSizeEdit, "big");
		conf.findViewById(R.id.btnOk).performClick();

		// Refusal keeps the activity open and shows a toast instead of saving.
		assertFalse(conf.isFinishing());
		assertEquals("字号或颜色无效", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

		type(conf, R.id.flagTextSizeEdit, "24");
		// After a valid size is typed, Cancel still finishes with RESULT_CANCELED and writes
		// nothing, so both the widget and the stored text keep the default hint rather than the
		// typed text.
		conf.findViewById(R.id.btnCancel).performClick();
		assertTrue(conf.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(conf).getResultCode());
		assertEquals(conf.getString(R.string.setting_note_hint), visibleText(widgetView(id)).getText().toString());
		NotePreference saved = new NotePreference();
		saved.loadPostitConfig(conf, id);
		assertEquals(conf.getString(R.string.setting_note_hint), saved.strPostitText);
	}
}
