/*
 * Column names for the diary table, with _ID supplied by BaseColumns. It also provides ready-made
 * ORDER BY strings that sort by the timed or body column in either direction; the private
 * constructor prevents instances.
 */
package com.ralraro.desk.prefer;

import android.provider.BaseColumns;

public class DiaryColumns implements BaseColumns {

    public static final String TIMED = "timed";
    
    public static final String CREATED = "created";
    
    public static final String BODY = "body";
    
    public static final String DEFAULT_SORT1_DESC = TIMED + " DESC";
    
    public static final String DEFAULT_SORT2_ASC = TIMED + " ASC";
    
    public static final String DEFAULT_SORT3_DESC = BODY + " DESC";
    
    public static final String DEFAULT_SORT4_ASC = BODY + " ASC";
    
    private DiaryColumns() {
    }
}
