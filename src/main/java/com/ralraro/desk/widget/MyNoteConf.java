/*
 * Edits the look and text of one home-screen note widget. onCreate loads the widget's
 * NotePreference and copies its settings into GlobalVariable's static fields; the style and snap
 * dialogs then change those fields in place. Two more activities are started for results: the note
 * list supplies a text, and a content picker supplies a background image. On OK, save() parses the
 * typed size and colours, copies everything from the fields and views back into the store, writes
 * it, redraws the widget and returns the widget id. Cancel and back keep the initial
 * RESULT_CANCELED and save nothing.
 */
package com.ralraro.desk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraro.desk.activity.NoteActivityMain;
import com.ralraro.desk.global.GlobalVariable;
import com.ralraro.desk.prefer.NotePreference;
import com.ralraro.desk.util.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The settings screen of one note widget. It works on GlobalVariable's setting fields, and OK
 * saves them to that widget's NotePreference and updates the widget.
 */
public class MyNoteConf extends Activity implements OnClickListener {

	/**
	 * Labels indexed by the style numbers 0–3 that ResourceUtils' TEXT_IDS uses; SNAPS does the
	 * same for snaps 0–2. A stored value outside these ranges makes onCreate throw when it looks
	 * up the label.
	 */
	private static final String[] STYLES = {"正常", "粗体", "斜体", "粗斜体"};
	private static final String[] SNAPS = {"居左", "居中", "居右"};
	/**
	 * Request codes that tell onActivityResult which started activity is answering.
	 */
	private static final int REQUEST_NOTE = 1;
	private static final int REQUEST_IMAGE = 2;

	private int appWidgetId;
	private NotePreference store;
	private EditText textEdit;
	private EditText sizeEdit;
	private EditText textColorEdit;
	private EditText bgColorEdit;
	private EditText frameColorEdit;
	private TextView styleText;
	private TextView snapText;
	private TextView defineBgText;
	private CheckBox frameCheck;
	private CheckBox defineBgCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// Set first so that leaving by any route other than OK reports cancellation to the widget
		// host, which then drops a widget that is being added.
		setResult(RESULT_CANCELED);

		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		store = new NotePreference();
		store.loadPostitConfig(this, appWidgetId);
		// GlobalVariable is reloaded from the store here, so each opening starts from the saved
		// values and not from edits left by an earlier, cancelled screen.
		GlobalVariable.textStyle = store.iPostitTxtStyle;
		GlobalVariable.textSnap = store.iPostitTxtSnap;
		GlobalVariable.textColor = store.iPostitTxtColor;
		GlobalVariable.bgColor = store.iPostitTxtBackg;
		GlobalVariable.frameColor = store.iFrameColor;
		GlobalVariable.isShowFrame = store.isShowFrame;
		GlobalVariable.isDefineBg = store.isDefineBg;
		GlobalVariable.cropImagePath = store.strCropPath;

		textEdit = findViewById(R.id.setting_include_edit);
		sizeEdit = findViewById(R.id.flagTextSizeEdit);
		textColorEdit = findViewById(R.id.flagColorTextDate);
		bgColorEdit = findViewById(R.id.flagColorBackground);
		frameColorEdit = findViewById(R.id.flagFrameColorDate);
		styleText = findViewById(R.id.flagTextStyleDateText);
		snapText = findViewById(R.id.flagTextSnapDate);
		defineBgText = findViewById(R.id.flagDefineBgDate);
		frameCheck = findViewById(R.id.ivFrameColorCheckBox);
		defineBgCheck = findViewById(R.id.ivDefineBgCheckBox);

		textEdit.setText(store.strPostitText);
		sizeEdit.setText(String.valueOf(store.iPostitTxtSize));
		// Colours are shown as #AARRGGBB, the form that Color.parseColor reads back in save().
		textColorEdit.setText(toHex(GlobalVariable.textColor));
		bgColorEdit.setText(toHex(GlobalVariable.bgColor));
		frameColorEdit.setText(toHex(GlobalVariable.frameColor));
		styleText.setText(STYLES[GlobalVariable.textStyle]);
		snapText.setText(SNAPS[GlobalVariable.textSnap]);
		// The store keeps the two switches as ints, with 1 for on; any other value shows as
		// unchecked.
		frameCheck.setChecked(GlobalVariable.isShowFrame == 1);
		defineBgCheck.setChecked(GlobalVariable.isDefineBg == 1);
		defineBgText.setText(GlobalVariable.cropImagePath);

		findViewById(R.id.setting_include_notes).setOnClickListener(this);
		findViewById(R.id.flagTextStyleDate).setOnClickListener(this);
		snapText.setOnClickListener(this);
		defineBgText.setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_include_notes:
			startActivityForResult(new Intent(this, NoteActivityMain.class), REQUEST_NOTE);
			break;
		case R.id.flagTextStyleDate:
			new AlertDialog.Builder(this).setItems(STYLES, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is the index of the tapped label, so it is always a valid style
					// number.
					GlobalVariable.textStyle = which;
					styleText.setText(STYLES[which]);
				}
			}).show();
			break;
		case R.id.flagTextSnapDate:
			new AlertDialog.Builder(this).setItems(SNAPS, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					GlobalVariable.textSnap = which;
					snapText.setText(SNAPS[which]);
				}
			}).show();
			break;
		case R.id.flagDefineBgDate:
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, REQUEST_IMAGE);
			break;
		case R.id.btnOk:
			save();
			break;
		case R.id.btnCancel:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without data, changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_NOTE) {
			// NoteActivityMain hands the chosen note's body back as the intent's action
			textEdit.setText(data.getAction());
		} else if (requestCode == REQUEST_IMAGE && data.getData() != null) {
			// The picked content is copied into app-private storage because
			// ResourceUtils.getBitmapByFilePath decodes from a file path. There is one file per
			// widget id, and each new pick overwrites it.
			File file = new File(getFilesDir(), "widget_bg_" + appWidgetId);
			try (InputStream in = getContentResolver().openInputStream(data.getData());
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which ends the loop;
				// try-with-resources closes both streams on every path.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				e.printStackTrace();
				// If the copy fails, the previous image path stays in GlobalVariable and on
				// screen.
				return;
			}
			GlobalVariable.cropImagePath = file.getPath();
			defineBgText.setText(file.getPath());
		}
	}

	/**
	 * Saves the settings to the widget's store and updates the widget. A size or a colour that
	 * doesn't parse shows a toast and keeps the screen open.
	 */
	private void save() {
		int size;
		try {
			// The NumberFormatException from the size and the IllegalArgumentException from an
			// unknown colour share one catch. The colours are parsed in order, so any before a
			// failing one are already written to GlobalVariable.
			size = Integer.parseInt(sizeEdit.getText().toString().trim());
			GlobalVariable.textColor = Color.parseColor(textColorEdit.getText().toString().trim());
			GlobalVariable.bgColor = Color.parseColor(bgColorEdit.getText().toString().trim());
			GlobalVariable.frameColor = Color.parseColor(frameColorEdit.getText().toString().trim());
		} catch (IllegalArgumentException e) {
			DialogUtils.getInstance().showDefineToast(this, "字号或颜色无效");
			return;
		}
		GlobalVariable.isShowFrame = frameCheck.isChecked() ? 1 : 0;
		GlobalVariable.isDefineBg = defineBgCheck.isChecked() ? 1 : 0;

		store.strPostitText = textEdit.getText().toString();
		store.iPostitTxtSize = size;
		store.iPostitTxtStyle = GlobalVariable.textStyle;
		store.iPostitTxtSnap = GlobalVariable.textSnap;
		store.iPostitTxtColor = GlobalVariable.textColor;
		store.iPostitTxtBackg = GlobalVariable.bgColor;
		store.iFrameColor = GlobalVariable.frameColor;
		store.isShowFrame = GlobalVariable.isShowFrame;
		store.isDefineBg = GlobalVariable.isDefineBg;
		store.strCropPath = GlobalVariable.cropImagePath;
		store.savePostitConfig(this, appWidgetId);
		NoteWidgetProvider.updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId, store);

		Intent result = new Intent();
		// The host expects the widget id back in the OK result before it adds the widget.
		result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(RESULT_OK, result);
		finish();
	}

	private static String toHex(int color) {
		// %08X prints a negative int as its unsigned bits: opaque white, which is -1, becomes
		// #FFFFFFFF.
		return String.format("#%08X", color);
	}
}
