/*
 * Builds a popup of tappable actions for one list row. The constructor inflates an empty layout
 * and wraps it in a PopupWindow, addActionItem inflates one view per ActionItem into it, and
 * show() drops the popup below the anchor view. Each action's click listener receives the action
 * view, whose tag is this bar, so it can call getListItemIndex() and dismissQuickActionBar(). The
 * animation settings take effect only at the next show().
 */
package com.ralraro.desk.quick;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.desk.widget.R;

/**
 * A popup of actions shown at a list row. Each action's view is a LinearLayout whose tag is this
 * bar, so the listener can read back the bar and its row index.
 */
public class QuickActionBar {

	private final View anchor;
	private final int listItemIndex;
	private final LinearLayout actionsLayout;
	private final PopupWindow popup;
	private boolean enableActionsLayoutAnim;
	private int animType;

	public QuickActionBar(View anchor, int listItemIndex) {
		this.anchor = anchor;
		this.listItemIndex = listItemIndex;
		actionsLayout = (LinearLayout) LayoutInflater.from(anchor.getContext())
				.inflate(R.layout.quick_action_bar, null);
		// The final true makes the popup focusable, so it takes key input, including the back key,
		// while it is open.
		popup = new PopupWindow(actionsLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// a background lets a touch outside the bar close it
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void addActionItem(ActionItem action) {
		LinearLayout item = (LinearLayout) LayoutInflater.from(anchor.getContext())
				.inflate(R.layout.quick_action_item, actionsLayout, false);
		ImageView icon = item.findViewById(R.id.qa_actionItem_icon);
		if (action.icon != null) {
			icon.setImageDrawable(action.icon);
		} else {
			icon.setVisibility(View.GONE);
		}
		((TextView) item.findViewById(R.id.qa_actionItem_name)).setText(action.name);
		item.setTag(this);
		item.setOnClickListener(action.listener);
		// Items are appended, so the actions appear in the order they were added.
		actionsLayout.addView(item);
	}

	/**
	 * With the animation on, the actions fade in one after another when the bar shows.
	 */
	public void setEnableActionsLayoutAnim(boolean enable) {
		enableActionsLayoutAnim = enable;
	}

	/**
	 * 0 shows the bar without an animation, any other value with the platform's popup animation.
	 */
	public void setAnimType(int animType) {
		this.animType = animType;
	}

	public void show() {
		if (enableActionsLayoutAnim) {
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(200);
			// LayoutAnimationController's default delay is half the animation's duration, so each
			// child starts 100 ms after the one before it: three actions begin fading at 0, 100
			// and 200 ms.
			actionsLayout.setLayoutAnimation(new LayoutAnimationController(fadeIn));
		}
		popup.setAnimationStyle(animType == 0 ? 0 : -1);
		popup.showAsDropDown(anchor);
	}

	public void dismissQuickActionBar() {
		popup.dismiss();
	}

	public int getListItemIndex() {
		return listItemIndex;
	}
}
