/*
 * Lets the user write a new note or rewrite an existing one in the desk_note table, picking the
 * mode from the launching intent's action. onCreate opens the shared DBManager, loads the stored
 * body in edit mode, and wires the save and cancel buttons. Save calls insertDiary or updateDiary
 * according to mState. Only a save with non-empty text returns RESULT_OK and closes the screen.
 */
package com.ralraro.desk.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralraro.desk.prefer.DBManager;
import com.ralraro.desk.util.DialogUtils;
import com.ralraro.desk.util.ResourceUtils;
import com.ralraro.desk.widget.R;

public class ActivityDiaryEditor extends Activity implements OnClickListener {

	/**
	 * Callers set one of these as the intent action; onCreate finishes at once for any other
	 * action.
	 */
	public static final String EDIT_DIARY_ACTION = "com.ralraro.desk.note.EDIT_DIARY";
	public static final String INSERT_DIARY_ACTION = "com.ralraro.desk.note.INSERT_DIARY";

	private static final int STATE_EDIT = 0;
	private static final int STATE_INSERT = 1;
	/**
	 * onCreate reads the body by column index 1, so the order of this array matters.
	 */
	private static final String[] PROJECTION = new String[] {
			BaseColumns._ID,
			"body"
	};

	private String action;
	private String updateId;
	private EditText mBodyText;
	private Button confirmButton;
	private Button cancelButton;
	private DBManager dbManager;
	private Cursor mCursor;
	private int mState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.note_diary_edit);

		Intent intent = getIntent();
		action = intent.getAction();

		mBodyText = findViewById(R.id.diary_edit_body);
		confirmButton = findViewById(R.id.diary_edit_top_save);
		cancelButton = findViewById(R.id.diary_edit_top_cancel);

		dbManager = DBManager.getInstance(this);
		dbManager.open();
		
		if (EDIT_DIARY_ACTION.equals(action)) {
			mState = STATE_EDIT;
			// The ID extra is a string: it is parsed to int for the lookup and kept as a string
			// for the where arguments in updateDiary.
			updateId = intent.getStringExtra("ID");
			try {
				mCursor = dbManager.findById("desk_note", BaseColumns._ID, Integer.parseInt(updateId), PROJECTION);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCursor.moveToFirst();
			String body = mCursor.getString(1);
			// setTextKeepState loads the stored body while keeping the EditText's text state.
			mBodyText.setTextKeepState(body);
			mCursor.close();
		} else if (INSERT_DIARY_ACTION.equals(action)) {
			mState = STATE_INSERT;
		} else {
			// Invalid action so we will close the editor
			finish();
			// Returning here skips listener setup, since the activity is already closing.
			return;
		}

		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard first so it does not stay over the next screen.
				hideInputMethod();
				boolean saved;
				if (mState == STATE_INSERT) {
					saved = insertDiary();
				} else {
					saved = updateDiary();
				}
				// If the save is refused for empty text, the editor stays open and only the toast
				// shows.
				if (saved) {
					setResult(RESULT_OK, new Intent());
					finish();
				}
				
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideInputMethod();
				finish();
			}
		});
	}

	private boolean insertDiary() {
		String body = mBodyText.getText().toString();
		if (body != null && !body.equals("")) {
			ContentValues values = new ContentValues();
			// Inserts and updates both write fresh created and timed values, and the list sorts by
			// timed descending, so a saved note moves to the top.
			values.put("created", ResourceUtils.getFormateCreatedDate());
			values.put("timed", ResourceUtils.getCreatedDateTime());
			values.put("body", body);
			try {
				dbManager.insert("desk_note", null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		} else {
			DialogUtils.getInstance().showDefineToast(this, this.getString(R.string.note_noContent));
			return false;
		}
	}
	
	private boolean updateDiary() {
		String body = mBodyText.getText().toString();
		if (body != null && !body.equals("")) {
			ContentValues values = new ContentValues();
			values.put("created", ResourceUtils.getFormateCreatedDate());
			values.put("timed", ResourceUtils.getCreatedDateTime());
			values.put("body", body);
			try {
				// Matches the row whose _ID column equals updateId from the edit intent.
				dbManager.update("desk_note",
						new String[] {BaseColumns._ID},
						new String[] {updateId}, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		} else {
			DialogUtils.getInstance().showDefineToast(this, this.getString(R.string.note_noContent));
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog shown through DialogUtils when its middle button is clicked; other
		// views are ignored.
		switch (v.getId()) {
		case R.id.about_dialog_mid:
			DialogUtils.getInstance().closeDialog();
			break;
		default:
			break;
		}
	}
	
	private void hideInputMethod() {
		// Skips the call if the body view has not been looked up yet.
		if (mBodyText != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mBodyText.getWindowToken(), 0);
		}
	}

}
