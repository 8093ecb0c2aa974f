package com.ralraro.desk.widget;

/**
 * The note widget of size 2x5 (rows x columns); its widget info names this class.
 */
public class MyNoteWidget_2x5 extends NoteWidgetProvider {
}
