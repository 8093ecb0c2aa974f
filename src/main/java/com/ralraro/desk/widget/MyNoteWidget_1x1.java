package com.ralraro.desk.widget;

/**
 * The note widget of size 1x1 (rows x columns); its widget info names this class.
 */
public class MyNoteWidget_1x1 extends NoteWidgetProvider {
}
