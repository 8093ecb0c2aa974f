/*
 * Runs the app without a device. main() hands this class to JUnitCore, whose Robolectric runner
 * calls start() inside a simulated Android. start() launches the manifest's launcher activity and
 * prints the list heading, then one line per note or the empty-view text. It then adds a
 * MyNoteWidget_2x2 through placeWidget and prints the one text view the widget left visible.
 * placeWidget binds an id and calls send, which delivers the update broadcast; visibleText then
 * searches the view that the shadow AppWidgetManager built from the provider's RemoteViews.
 */
package com.ralraro.desk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralraro.desk.widget.MyNoteWidget_2x2;
import com.ralraro.desk.widget.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start. Robolectric is its host here (phone and home screen), and this class does the
 * launcher's part and no more: it starts the launcher activity that the manifest names, places one
 * note widget on the home screen, and prints what the note list and the widget show. It is not a
 * test: run it with mvn -q test-compile exec:exec.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {

	/**
	 * Counts up from 1 with each placeWidget call, so widgets placed in one run get distinct ids.
	 */
	private static int nextWidgetId = 1;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(HomeScreen.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// A non-zero exit status lets the calling build see that start() failed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() takes the activity through create, start and resume, so the list is filled
		// before it is read.
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("== " + launch.getComponent().getShortClassName() + " ==");
		System.out.println(text(main.findViewById(R.id.main_list_top_mid_context)));
		ListView list = main.findViewById(R.id.list);
		if (list.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Passing null as the convert view inflates a fresh row for each position,
				// whichever rows the ListView has laid out.
				View row = list.getAdapter().getView(i, null, list);
				System.out.println("- " + text(row.findViewById(R.id.diary_list_item_title))
						+ "  (" + text(row.findViewById(R.id.diary_list_item_date)) + ")");
			}
		} else {
			System.out.println(text(main.findViewById(R.id.empty)));
		}

		int widgetId = placeWidget(MyNoteWidget_2x2.class);
		// The shadow keeps the view built from the last RemoteViews that the provider applied to
		// this id.
		View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId);
		System.out.println("== widget " + widgetId + " (MyNoteWidget_2x2) ==");
		System.out.println(visibleText(widget).getText());
	}

	/**
	 * Binds a new widget id to the provider and hands the provider APPWIDGET_UPDATE for it, as a
	 * home screen does when a widget is added. Returns the id.
	 */
	public static int placeWidget(Class<? extends BroadcastReceiver> provider) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		int widgetId = nextWidgetId++;
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(context, provider);
		// Registers the id with the shadow manager under this provider, the step a host takes when
		// a widget is dropped on it.
		shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(widgetId, info);
		send(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
		return widgetId;
	}

	/**
	 * Delivers a broadcast to the provider alone, as the system delivers one that names it.
	 */
	public static void send(Class<? extends BroadcastReceiver> provider, Intent intent) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A fresh receiver is created for each broadcast, as the system does; setClass makes the
		// intent name the provider explicitly.
		provider.getDeclaredConstructor().newInstance().onReceive(context, intent.setClass(context, provider));
	}

	/**
	 * The one visible text view of a widget's view.
	 */
	public static TextView visibleText(View view) {
		// The search is depth-first and pre-order, so the first visible TextView wins; only the
		// view's own visibility is checked, not its parents'.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = visibleText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(View view) {
		return String.valueOf(((TextView) view).getText());
	}
}
