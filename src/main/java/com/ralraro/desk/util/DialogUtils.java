/*
 * Holds one lazily created, app-wide instance that builds a short toast from the toast_define
 * layout and dismisses any dialog it holds.
 */
package com.ralraro.desk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraro.desk.widget.R;

/**
 * Shows the app's own toast and closes the dialog it holds.
 */
public class DialogUtils {

	private static DialogUtils instance;
	private Dialog dialog;

	public static synchronized DialogUtils getInstance() {
		if (instance == null) {
			instance = new DialogUtils();
		}
		return instance;
	}

	/**
	 * A toast with the layout toast_define, the message in toast_text.
	 */
	public void showDefineToast(Context context, String message) {
		View view = LayoutInflater.from(context).inflate(R.layout.toast_define, null);
		((TextView) view.findViewById(R.id.toast_text)).setText(message);
		// A toast built with new Toast and setView shows the inflated layout instead of the
		// platform's default look.
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public void closeDialog() {
		// Clearing the field after dismissing it makes a second call do nothing.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
