/*
 * Robolectric tests of the per-row actions, reusing NotesTest's helpers to seed, launch and read
 * the list. tap clicks a row, finds the popup that the click showed, and clicks the action whose
 * name contains the given text. It then checks that the popup closed and drains the main looper.
 * The tests cover deleting a note, choosing one as the screen's result, and editing one in the
 * editor.
 */
package com.ralraro.desk.activity;

import static com.ralraro.desk.activity.NotesTest.editorStartedBy;
import static com.ralraro.desk.activity.NotesTest.launch;
import static com.ralraro.desk.activity.NotesTest.openCursors;
import static com.ralraro.desk.activity.NotesTest.rows;
import static com.ralraro.desk.activity.NotesTest.save;
import static com.ralraro.desk.activity.NotesTest.seed;
import static com.ralraro.desk.activity.NotesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralraro.desk.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {

	/** Taps the row, then the named action in the bar that pops up at it. */
	public static void tap(Activity main, int position, String action) {
		shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(position);
		// The most recently shown PopupWindow is taken to be the row's action bar.
		PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(bar.isShowing());
		ArrayList<View> names = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case; the first
		// match is used.
		bar.getContentView().findViewsWithText(names, action, View.FIND_VIEWS_WITH_TEXT);
		// The click listener sits on the action's layout, not on its name view, so the name's
		// parent is clicked.
		View name = names.get(0);
		((View) name.getParent()).performClick();
		assertFalse(bar.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteRemovesThatNote() {
		seed("keep", 2);
		seed("drop", 1);
		NoteActivityMain main = launch();
		// Row 1 is "drop", the note with the smaller timed.
		tap(main, 1, "删除");

		assertEquals(Arrays.asList("keep"), rows(main));
	}

	@Test
	public void chooseReturnsTheBodyAsTheResultAction() {
		seed("chosen", 1);
		NoteActivityMain main = launch();
		tap(main, 0, "选择");

		assertTrue(main.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
		// The body travels as the result intent's action, the form MyNoteConf reads with
		// getAction.
		assertEquals("chosen", shadowOf(main).getResultIntent().getAction());
	}

	@Test
	public void editOpensTheEditorOnThatNoteAndSaveMovesItToTheTop() {
		seed("old text", 1);
		seed("other", 2);
		NoteActivityMain main = launch();
		tap(main, 1, "编辑");
		ActivityDiaryEditor editor = editorStartedBy(main);
		assertEquals(ActivityDiaryEditor.EDIT_DIARY_ACTION, editor.getIntent().getAction());
		assertEquals("old text", text(editor, R.id.diary_edit_body));
		// Loading the note into the editor must leave no cursor open.
		assertEquals(0, openCursors());

		save(main, editor, "new text");
		assertEquals(Arrays.asList("new text", "other"), rows(main));
	}
}
