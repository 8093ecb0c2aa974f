package com.ralraro.desk.widget;

/**
 * The note widget of size 1x4 (rows x columns); its widget info names this class.
 */
public class MyNoteWidget_1x4 extends NoteWidgetProvider {
}
