package com.ralraro.desk.widget;

/**
 * The note widget of size 2x4 (rows x columns); its widget info names this class.
 */
public class MyNoteWidget_2x4 extends NoteWidgetProvider {
}
