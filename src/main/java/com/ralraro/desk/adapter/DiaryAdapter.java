/*
 * Feeds a list view of NoteBean rows. Each row shows a color swatch, the note content as its
 * title, the note time, and a checkbox that appears only while GlobalVariable.isDiaryDeleteMode is
 * set. Callers pass the notes with setNoteList and the row ids with setIds before the list draws.
 * setIds also rebuilds the shared selection map, keyed by row position, that getView reads for
 * each checkbox.
 */
package com.ralraro.desk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralraro.desk.global.GlobalConstant;
import com.ralraro.desk.global.GlobalVariable;
import com.ralraro.desk.prefer.NoteBean;
import com.ralraro.desk.widget.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiaryAdapter extends BaseAdapter {

    private List<NoteBean> noteList;
	private LayoutInflater inflater;
	/**
	 * Scratch reference reused across getView calls; it always points at the holder of the row
	 * being bound.
	 */
	private ViewHolder holder = null;
    private ArrayList<String> ids;
    
    public DiaryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
	
	/**
	 * Resets GlobalVariable.selectedDiaryItems to one false entry per position from 0 to
	 * ids.size()-1. Call it again whenever the rows change so every drawn position has an entry.
	 */
	public void setIds(ArrayList<String> ids)
	{
	    this.ids = ids;
        GlobalVariable.selectedDiaryItems = new HashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            GlobalVariable.selectedDiaryItems.put(i, false);
        }
	}
	
	public void setNoteList(List<NoteBean> list)
	{
		this.noteList = list;
	}

    @Override
    public int getCount() {
        return noteList.size();
    }

    @Override
    public Object getItem(int position) {
        return noteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each id must be a decimal long string, or parseLong throws NumberFormatException. ids
        // must also be at least as long as noteList.
        return Long.parseLong(ids.get(position) );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row caches its child views in a ViewHolder stored as the view tag, so recycled
        // rows skip the findViewById lookups.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.note_list_item, null);

            holder.color = convertView.findViewById(R.id.diary_list_item_color);
            holder.title = convertView.findViewById(R.id.diary_list_item_title);
            
            holder.date = convertView.findViewById(R.id.diary_list_item_date);

            holder.deletebox = convertView.findViewById(R.id.diary_list_item_check);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        
		if (GlobalVariable.isDiaryDeleteMode)
		{
			holder.deletebox.setVisibility(View.VISIBLE);
			// The map value is unboxed here, so setIds must already have added an entry for this
			// position.
			holder.deletebox.setChecked(GlobalVariable.selectedDiaryItems.get(position));
		}
		else
		{
			holder.deletebox.setVisibility(View.GONE);
		}

		// Swatch colors repeat every 28 rows; for example, position 30 uses COLORS[2]. The
		// position is kept as the swatch's tag.
		holder.color.setBackgroundResource(GlobalConstant.COLORS[position % 28]);
		holder.color.setTag(position);
		
		NoteBean noteBean = noteList.get(position);
		holder.title.setText(noteBean.content);
		holder.date.setText(noteBean.time);

        return convertView;
    }

    public class ViewHolder {
        TextView title ;
        TextView date;
        TextView color;
        public CheckBox deletebox;
    }
}
