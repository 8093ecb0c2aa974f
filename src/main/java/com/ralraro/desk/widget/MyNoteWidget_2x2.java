package com.ralraro.desk.widget;

/**
 * The note widget of size 2x2 (rows x columns); its widget info names this class.
 */
public class MyNoteWidget_2x2 extends NoteWidgetProvider {
}
