/*
 * Holds final fields that QuickActionBar.addActionItem reads directly, being package-private, when
 * it inflates the action's view; the listener goes on that whole view.
 */
package com.ralraro.desk.quick;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

/**
 * One action of a QuickActionBar: its icon (may be null), its name and what a tap on it calls.
 */
public class ActionItem {
	final Drawable icon;
	final String name;
	final OnClickListener listener;

	public ActionItem(Drawable icon, String name, OnClickListener listener) {
		this.icon = icon;
		this.name = name;
		this.listener = listener;
	}
}
