/*
 * Keeps one widget's note settings in a private SharedPreferences file. Every key is a fixed
 * prefix followed by the widget id, so each widget instance has its own set. Callers fill the
 * public fields and call savePostitConfig, or call loadPostitConfig to fill the fields back, with
 * defaults for missing keys. deletePostitConfig removes the same keys, so a new setting needs its
 * prefix used in all three methods.
 */
package com.ralraro.desk.prefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.ralraro.desk.widget.R;

public class NotePreference {
	private static final String PREFS_NAME = "com.silenceburn.MyNoteConf";
	private static final String PREF_PREFIX_TXT = "prefix_txt_";
    private static final String PREF_PREFIX_TXTSIZE = "prefix_txtsize_";
    private static final String PREF_PREFIX_TXTCOLOR = "prefix_txtcolor_";
	private static final String PREF_PREFIX_TXTSTYLE = "prefix_txtstyle_";
	private static final String PREF_PREFIX_TXTSNAP = "prefix_txtsnap_";
	private static final String PREF_PREFIX_TXTBG = "prefix_txtbg_";
    private static final String PREF_PREFIX_ISDEFINEBG = "prefix_isdefinebg_";
    private static final String PREF_PREFIX_CROPPATH = "prefix_croppath_";    
    private static final String PREF_PREFIX_ISSHOWFRAME = "prefix_isshowframe_";
    private static final String PREF_PREFIX_FRAMECOLOR = "prefix_framecolor_";
    
	public String strPostitText;
	public int iPostitTxtSize;
	public int iPostitTxtColor;
	public int iPostitTxtStyle;
	public int iPostitTxtSnap;
	public int iPostitTxtBackg;
	public int isDefineBg;
    public String strCropPath;
    public int isShowFrame;
    public int iFrameColor;

    /**
     * Writes all ten keys in one editor and commits synchronously, so the values are stored before
     * this returns. The result of commit is not checked.
     */
    public void savePostitConfig(Context context, int wdgtid) {
        SharedPreferences.Editor setpref = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        setpref.putString(PREF_PREFIX_TXT + wdgtid, strPostitText);
        // The size is stored as a string rather than an int. loadPostitConfig reads it with
        // getString and parseInt, so storing it with putInt would make that read throw
        // ClassCastException.
        setpref.putString(PREF_PREFIX_TXTSIZE + wdgtid, Integer.toString(iPostitTxtSize));
        setpref.putInt(PREF_PREFIX_TXTCOLOR + wdgtid, iPostitTxtColor);
        setpref.putInt(PREF_PREFIX_TXTSTYLE + wdgtid, iPostitTxtStyle);
        setpref.putInt(PREF_PREFIX_TXTSNAP + wdgtid, iPostitTxtSnap);
        setpref.putInt(PREF_PREFIX_TXTBG + wdgtid, iPostitTxtBackg);
        setpref.putInt(PREF_PREFIX_ISDEFINEBG + wdgtid, isDefineBg);
        setpref.putString(PREF_PREFIX_CROPPATH + wdgtid, strCropPath);
        setpref.putInt(PREF_PREFIX_ISSHOWFRAME + wdgtid, isShowFrame);
        setpref.putInt(PREF_PREFIX_FRAMECOLOR + wdgtid, iFrameColor);
        
        setpref.commit();
    }

    /**
     * Any key that is missing gets a default. These are the hint text, size 20, colors opaque
     * white, style 0, snap 1, background alpha 66 black, no custom background, empty crop path,
     * and frame hidden.
     */
    public void loadPostitConfig(Context context, int wdgtid) {
        SharedPreferences getpref = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE); 
        // With no saved text, the widget shows the hint string resource.
        strPostitText = getpref.getString(PREF_PREFIX_TXT + wdgtid,
                context.getString(R.string.setting_note_hint));
        // A stored size that is not an integer string makes parseInt throw NumberFormatException.
        iPostitTxtSize = Integer.parseInt(getpref.getString(PREF_PREFIX_TXTSIZE + wdgtid, "20"));
        iPostitTxtColor = getpref.getInt(PREF_PREFIX_TXTCOLOR + wdgtid,
                Color.WHITE);
        iPostitTxtStyle = getpref.getInt(PREF_PREFIX_TXTSTYLE + wdgtid,
                0);
        iPostitTxtSnap = getpref.getInt(PREF_PREFIX_TXTSNAP + wdgtid,
                1);
        iPostitTxtBackg = getpref.getInt(PREF_PREFIX_TXTBG + wdgtid,
                Color.argb(66, 0, 0, 0));
        isDefineBg = getpref.getInt(PREF_PREFIX_ISDEFINEBG + wdgtid, 0);
        strCropPath = getpref.getString(PREF_PREFIX_CROPPATH + wdgtid,
                "");
        isShowFrame = getpref.getInt(PREF_PREFIX_ISSHOWFRAME + wdgtid, 0);
        iFrameColor = getpref.getInt(PREF_PREFIX_FRAMECOLOR + wdgtid, Color.WHITE);
	}
	
	/**
	 * Returns the size already held in the field, widened to float (20 becomes 20.0f), without
	 * reading preferences.
	 */
	public float getTxtSize(){
		return iPostitTxtSize;
	}
	/**
	 * Removes exactly the ten keys that savePostitConfig writes for this id and commits
	 * synchronously; keys of other widget ids stay untouched.
	 */
	public void deletePostitConfig(Context context, int wdgtid) {
        SharedPreferences.Editor setpref = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        setpref.remove(PREF_PREFIX_TXT + wdgtid);
		setpref.remove(PREF_PREFIX_TXTSIZE + wdgtid);
        setpref.remove(PREF_PREFIX_TXTCOLOR + wdgtid);
        setpref.remove(PREF_PREFIX_TXTSTYLE + wdgtid);
        setpref.remove(PREF_PREFIX_TXTSNAP + wdgtid);
        setpref.remove(PREF_PREFIX_TXTBG + wdgtid);
        setpref.remove(PREF_PREFIX_ISDEFINEBG + wdgtid);
        setpref.remove(PREF_PREFIX_CROPPATH + wdgtid);
        setpref.remove(PREF_PREFIX_ISSHOWFRAME + wdgtid);
        setpref.remove(PREF_PREFIX_FRAMECOLOR + wdgtid);
        
        setpref.commit();
    }
}
