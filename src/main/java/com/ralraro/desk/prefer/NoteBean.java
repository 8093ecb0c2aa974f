/*
 * Simple holder pairing a note's display time with its text.
 */
package com.ralraro.desk.prefer;

public class NoteBean {
	public String time;
	public String content;
	
	public NoteBean() {}
	
	public NoteBean(String time, String content) {
		this.time = time;
		this.content = content;
    }
}
