/*
 * Lists stored notes from desk_note with the newest first, filters them live by search text, and
 * lets a tapped row be deleted, edited or returned to the caller. initPageData queries through
 * DBManager, getColumnData refills ids and dataLists, and a handler message then pushes both into
 * DiaryAdapter and updates the header count and the empty view. Adding and editing open
 * ActivityDiaryEditor for a result, and a RESULT_OK from either request reloads the full list. The
 * two lists share indexes, so a row position picks both the database id and the note.
 */
package com.ralraro.desk.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralraro.desk.adapter.DiaryAdapter;
import com.ralraro.desk.prefer.DBManager;
import com.ralraro.desk.prefer.NoteBean;
import com.ralraro.desk.quick.ActionItem;
import com.ralraro.desk.quick.QuickActionBar;
import com.ralraro.desk.widget.R;

import java.util.ArrayList;
import java.util.List;

public class NoteActivityMain extends Activity implements OnClickListener, OnItemClickListener {

	private DiaryAdapter mAdapter;
	private List<NoteBean> dataLists;
	private ListView mListView;
	private TextView empty;
	private TextView topMid;
	private Button addNoteBtn;
	private EditText searchText;
	private ImageButton searchBtn;
	private TextWatcher textWatcher;
	private DBManager dbManager;
	private static final String[] PROJECTION = new String[] {
		BaseColumns._ID,
		"body",
		"created"
	};
	/**
	 * ids.get(i) holds the _id of the note at dataLists.get(i); getColumnData rebuilds both
	 * together.
	 */
	private ArrayList<String> ids;
	
	/**
	 * Dispatches on message codes: 20007 binds the loaded data, 20009 reloads all notes, 20008
	 * finishes, and 20003 finishes and also ends the process.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 20007) {
				// Show the freshly loaded notes
				mAdapter.setIds(ids);
				mAdapter.setNoteList(dataLists);
				mAdapter.notifyDataSetChanged();
				mListView.setAdapter(mAdapter);
				setEmptyListVisibility();
				// With three loaded notes, for example, 3 is formatted into the
				// main_top_mid_all_text string.
				topMid.setText(String.format(getString(R.string.main_top_mid_all_text), ids.size()));
			} else if (msg.what == 20008) {
				finish();
			} else if (msg.what == 20003) {
				finish();
				System.exit(0);
			} else if (msg.what == 20009) {
				// Reload the whole list after a deletion
				initPageData(1, "");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.note_main_list);
		
		initPageProperty();
		initPageListener();
		initPageData(1, "");
	}

	@Override
	protected void onDestroy() {
		// Releases the database connection that initPageData opens.
		dbManager.close();
		super.onDestroy();
	}

	private void initPageProperty() {
		// The lists are created only once; later loads clear and refill these same instances.
		if (ids == null) {
			ids = new ArrayList<String>();
		}
		if (dataLists == null) {
			dataLists = new ArrayList<NoteBean>();
		}
		dbManager = DBManager.getInstance(this);
		empty = findViewById(R.id.empty);
		mListView = findViewById(R.id.list);
		mAdapter = new DiaryAdapter(this);
		topMid = findViewById(R.id.main_list_top_mid_context);
		addNoteBtn = findViewById(R.id.main_list_top_add_note);
		searchText = findViewById(R.id.main_list_search_edit);
		searchBtn = findViewById(R.id.main_list_search_btn);
	}

	private void initPageListener() {
		searchBtn.setOnClickListener(this);
		addNoteBtn.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setVerticalScrollBarEnabled(true);
		textWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The search button also clears the search, so it is shown only while the field
				// holds text.
				searchBtn.setVisibility(View.VISIBLE);
				String search = searchText.getText().toString();
				if (!search.equals("")) {
					searchBtn.setVisibility(View.VISIBLE);
				} else {
					searchBtn.setVisibility(View.GONE);
				}
				// Every change in the field re-queries the database with the trimmed text.
				initPageData(2, search.trim());
			}

			@Override
			public void afterTextChanged(Editable s) {}
		};
		searchText.addTextChangedListener(textWatcher);
	}

	// index 1 loads all notes, index 2 searches note bodies
	private void initPageData(int index, String search) {
		// open() runs on each load; orderBy puts the note with the latest timed value first.
		dbManager.open();
		Cursor cursor = null;
		String orderBy = "timed DESC";
		if (index == 1) {
			try {
				cursor = dbManager.findAll("desk_note", PROJECTION, orderBy);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (index == 2) {
			try {
				// Single quotes are doubled so the text stays inside the SQL string literal; for
				// example O'Neil becomes '%O''Neil%'.
				cursor = dbManager.findSingleCondition("desk_note",
						"body LIKE '%" + search.replace("'", "''") + "%'",
						null, PROJECTION, orderBy, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		getColumnData(cursor);
		cursor.close();
		// The results are bound through the handler rather than inline.
		mHandler.sendEmptyMessage(20007);
	}
	private void getColumnData(Cursor cur){
	     ids.clear();
	     dataLists.clear();
	     // On an empty cursor both lists stay cleared, and the handler then shows the empty view.
	     if (cur.moveToFirst()) {
	         // Columns are looked up by name, so PROJECTION order does not matter here.
	         int idColumn = cur.getColumnIndex("_id");
	         int titleColumn = cur.getColumnIndex("body");
			 int dateColumn = cur.getColumnIndex("created");
	         
	         do {
	        	 // Get the field values
	             ids.add(cur.getString(idColumn));
	             dataLists.add(new NoteBean(cur.getString(dateColumn), cur.getString(titleColumn)));
	         } while (cur.moveToNext());
	     }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 20005 comes from addNewNote and 20004 from editSelectNote; the editor's cancel
			// button sets no RESULT_OK, so nothing reloads.
			if (requestCode == 20005 || requestCode == 20004) {
				initPageData(1, "");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_list_top_add_note) {
			addNewNote();
		} else if (v.getId() == R.id.main_list_search_btn) {
			// setText("") triggers the text watcher, which runs a search on the empty text; the
			// next line then loads all notes.
			searchBtn.setVisibility(View.GONE);
			searchText.setText("");
			initPageData(1, "");
		} else if (v instanceof LinearLayout) {
			LinearLayout actionsLayout = (LinearLayout) v;
			QuickActionBar bar = (QuickActionBar) actionsLayout.getTag();	
			bar.dismissQuickActionBar();

			// The row position given to QuickActionBar in onItemClick indexes both ids and
			// dataLists.
			int listItemIdx = bar.getListItemIndex();
			TextView txtView = actionsLayout.findViewById(R.id.qa_actionItem_name);
			String actionName = txtView.getText().toString();
			// The label chooses the action, so these strings must match the labels given to
			// ActionItem in onItemClick.
			if (actionName.equals("删除")) {
				try {
					dbManager.delete("desk_note", BaseColumns._ID, Integer.parseInt(ids.get(listItemIdx)));
					mHandler.sendEmptyMessage(20009);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (actionName.equals("选择")) {
				NoteBean note = dataLists.get(listItemIdx);
				Intent intent = new Intent();
				// The chosen note's text is returned to the caller as the result intent's action
				// string.
				intent.setAction(note.content);
				setResult(RESULT_OK, intent);
				finish();
			} else if (actionName.equals("编辑")) {
				editSelectNote(ids.get(listItemIdx));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Each tap builds a new bar anchored to the tapped row, with this activity as listener so
		// item clicks reach onClick.
		ActionItem actionDelete = new ActionItem(null, "删除", this);
		ActionItem actionSelect = new ActionItem(null, "选择", this);
		ActionItem actionEdit = new ActionItem(null, "编辑", this);
		QuickActionBar qaBar = new QuickActionBar(v, position);
		qaBar.setEnableActionsLayoutAnim(false);
		qaBar.setAnimType(1);
		qaBar.addActionItem(actionDelete);
		qaBar.addActionItem(actionSelect);
		qaBar.addActionItem(actionEdit);
		qaBar.show();
	}

	private void addNewNote() {
		Intent insertIntent = new Intent(this, ActivityDiaryEditor.class);
		insertIntent.setAction(ActivityDiaryEditor.INSERT_DIARY_ACTION);
		startActivityForResult(insertIntent, 20005);
	}

	private void editSelectNote(String id) {
		Intent editIntent = new Intent(this, ActivityDiaryEditor.class);
		editIntent.setAction(ActivityDiaryEditor.EDIT_DIARY_ACTION);
		editIntent.putExtra("ID", id);
		startActivityForResult(editIntent, 20004);
	}

	private void setEmptyListVisibility() {
		// Shows either the list or the empty placeholder, never both.
		if (dataLists.size() > 0) {
			empty.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		} else {
			empty.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

}
