/*
 * Robolectric tests of the note list screen and the note editor, driven through their views. seed
 * writes rows straight into the table through DBManager, launch builds a resumed NoteActivityMain
 * over them, and rows reads the bodies the list shows. An editor is built from the intent the list
 * screen recorded when it started it. save feeds the editor's result back to the list screen and
 * drains the main looper before anything is checked. Each test relies on starting with an empty
 * table.
 */
package com.ralraro.desk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraro.desk.prefer.DBManager;
import com.ralraro.desk.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	public static long seed(String body, long timed) {
		DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
		// Opened here because DBManager's inserts and queries need a handle, and no activity is
		// running yet.
		db.open();
		ContentValues values = new ContentValues();
		values.put("body", body);
		// Only a single-digit timed keeps the day in this text two digits long, so seeds use 0 to
		// 9.
		values.put("created", "2026-12-0" + timed + " 10:00");
		values.put("timed", timed);
		// Returns the new row id, or -1 when the insert fails.
		return db.insert("desk_note", null, values);
	}

	static NoteActivityMain launch() {
		return Robolectric.buildActivity(NoteActivityMain.class).setup().get();
	}

	static List<String> rows(Activity main) {
		ListView list = main.findViewById(R.id.list);
		List<String> bodies = new ArrayList<>();
		// Checking visibility in the loop condition turns a hidden list into an empty result,
		// whatever the adapter holds.
		for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			bodies.add(text(row, R.id.diary_list_item_title));
		}
		return bodies;
	}

	/** Cursors opened in this test and not closed yet. */
	static int openCursors() {
		int open = 0;
		for (Throwable error : ShadowCloseGuard.getErrors()) {
			// Only CloseGuard reports that name AbstractCursor.close are counted; reports about
			// other resources are ignored.
			if (error.getMessage().contains("AbstractCursor.close")) {
				open++;
			}
		}
		return open;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		// Searching from the decor view covers every view in the activity's window.
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Opens the editor the way the main screen started it. */
	static ActivityDiaryEditor editorStartedBy(Activity main) {
		// getNextStartedActivityForResult removes the recorded start, so after a second click it
		// returns the second editor's intent.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(ActivityDiaryEditor.class, intent).setup().get();
	}

	/** Types the body, saves, and hands the editor's result back to the main screen. */
	static void save(Activity main, ActivityDiaryEditor editor, String body) {
		((EditText) editor.findViewById(R.id.diary_edit_body)).setText(body);
		editor.findViewById(R.id.diary_edit_top_save).performClick();
		// receiveResult matches the result to its request by the editor's own intent; idling then
		// runs anything queued on the main looper before the rows are read.
		shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsNotesNewestFirstByTimedWithColourDateAndCount() {
		// The larger timed is seeded first, so the expected order shows that the list sorts by
		// timed and not by insertion.
		seed("newer", 9);
		seed("older", 1);
		NoteActivityMain main = launch();

		assertEquals(Arrays.asList("newer", "older"), rows(main));
		assertEquals("全部便签 (2)", text(main, R.id.main_list_top_mid_context));
		assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
		ListView list = main.findViewById(R.id.list);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2026-12-01 10:00", text(row, R.id.diary_list_item_date));
		// Row 1 takes COLORS[1], which is color_02: the stripe colour follows the row position.
		assertEquals(main.getColor(R.color.color_02),
				((ColorDrawable) row.findViewById(R.id.diary_list_item_color).getBackground()).getColor());
	}

	@Test
	public void emptyListShowsTheEmptyView() {
		NoteActivityMain main = launch();

		assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.list).getVisibility());
		assertEquals("全部便签 (0)", text(main, R.id.main_list_top_mid_context));
	}

	@Test
	public void addSavesTheNoteOnTopInTheOrderMade() {
		NoteActivityMain main = launch();
		main.findViewById(R.id.main_list_top_add_note).performClick();
		ActivityDiaryEditor editor = editorStartedBy(main);
		assertEquals(ActivityDiaryEditor.INSERT_DIARY_ACTION, editor.getIntent().getAction());
		save(main, editor, "first");
		main.findViewById(R.id.main_list_top_add_note).performClick();
		save(main, editorStartedBy(main), "second");

		assertTrue(editor.isFinishing());
		// The later note is listed first, matching the newest-first order.
		assertEquals(Arrays.asList("second", "first"), rows(main));
		assertEquals("全部便签 (2)", text(main, R.id.main_list_top_mid_context));
	}

	@Test
	public void anEmptyBodyIsRefusedAndCancelStoresNothing() {
		NoteActivityMain main = launch();
		main.findViewById(R.id.main_list_top_add_note).performClick();
		ActivityDiaryEditor editor = editorStartedBy(main);
		editor.findViewById(R.id.diary_edit_top_save).performClick();

		assertFalse(editor.isFinishing());
		TextView toast = (TextView) ShadowToast.getLatestToast().getView();
		assertEquals(main.getString(R.string.note_noContent), toast.getText().toString());

		((EditText) editor.findViewById(R.id.diary_edit_body)).setText("draft");
		editor.findViewById(R.id.diary_edit_top_cancel).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		// A newly launched list screen reads the table again, which shows that cancel stored
		// nothing.
		assertEquals(new ArrayList<String>(), rows(launch()));
	}

	@Test
	public void searchListsMatchingBodiesEvenWithAQuoteAndClearListsAll() {
		seed("it's sunny", 1);
		seed("rain", 2);
		NoteActivityMain main = launch();
		EditText search = main.findViewById(R.id.main_list_search_edit);
		// An apostrophe would end a quoted SQL literal if the text were spliced into the query, so
		// this checks that the search still matches it.
		search.setText("it's");
		// Idling lets any work posted by the text change run before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("it's sunny"), rows(main));
		assertEquals("全部便签 (1)", text(main, R.id.main_list_top_mid_context));

		View clear = main.findViewById(R.id.main_list_search_btn);
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", search.getText().toString());
		// After clearing, all notes come back newest first; rain has timed 2.
		assertEquals(Arrays.asList("rain", "it's sunny"), rows(main));
		assertEquals(0, openCursors());
	}
}
