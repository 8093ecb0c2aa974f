/*
 * Works out a home screen widget's on-screen pixel size from its id. determineWidgetDimensions
 * gets the provider class through determineWhichWidgetClass and matches it against six known
 * widget classes. It then scales the display size by a column and row count in createFrom. An id
 * with no provider info, a class that fails to load, or any other class gives null.
 */
package com.ralraro.desk.prefer;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ralraro.desk.widget.MyNoteWidget_1x1;
import com.ralraro.desk.widget.MyNoteWidget_1x2;
import com.ralraro.desk.widget.MyNoteWidget_1x4;
import com.ralraro.desk.widget.MyNoteWidget_2x2;
import com.ralraro.desk.widget.MyNoteWidget_2x4;
import com.ralraro.desk.widget.MyNoteWidget_2x5;

public class WidgetInfo {
    /**
     * Pixel width and height pair; toString prints it as, for example, [540x480].
     */
    public static class Dimensions {

        public int width = 0;
        public int height = 0;
        
        public Dimensions() {
        }
        
        public Dimensions(int w, int h) {
            width = w;
            height = h;
        }
        
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("[").append(width).append("x").append(height).append("]");
            return result.toString();
        }
    }

    /**
     * 根据挂件占用的Cell数，计算挂件实际显示的宽和高
     */
    private static Dimensions createFrom(DisplayMetrics displayMetrics, int numColumns, int numRows) {
        // Treats each cell as a quarter of the display in each direction, multiplying before the
        // integer division. For example, a width of 1080 with 2 columns gives 1080*2/4 = 540, and
        // 5 columns gives 1350, wider than the display.
        int xDimension = (displayMetrics.widthPixels * numColumns / 4);
        int yDimension = (displayMetrics.heightPixels * numRows / 4);
        return new Dimensions( xDimension, yDimension );
    }

    /**
     * 根据当前挂件id，返回一个挂件Class
     */
    public static Class<?> determineWhichWidgetClass(Context context, int appWidgetId) {
        AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(context)
                .getAppWidgetInfo(appWidgetId);
        // When AppWidgetManager has no provider info for this id, the error is logged and null is
        // returned.
        if (appWidgetInfo == null) {
            Log.e("WidgetInfo", "null appWidgetInfo, "
                    + "unable to determine appWidgetInfo for appWidgetId: " + appWidgetId);
            return null;
        }
        
        Class wdgtClass = null;
        try {
            // Loads the class from the provider component's class name. If loading fails, the
            // exception is logged and null is returned.
            wdgtClass = Class.forName(appWidgetInfo.provider.getClassName());
        } catch (ClassNotFoundException e) {
            Log.e("WidgetInfo", "unable to determine WidgetInfo for label: " + appWidgetInfo.label, e);
        }
        return wdgtClass;
    }

    /**
     * 根据挂件id，取得显示的宽和高
     */
    public static Dimensions determineWidgetDimensions(Context context, int appWidgetId) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        
        Class clazz = WidgetInfo.determineWhichWidgetClass(context, appWidgetId);
        Dimensions result = null;

        // Arguments are columns, then rows; for example, the 1x2 class passes 2 columns by 1 row,
        // and the 2x4 class passes 4 columns by 3 rows.
        if (MyNoteWidget_1x1.class.equals(clazz)) {
            result = createFrom(metrics, 1, 1);
        } else if (MyNoteWidget_1x2.class.equals(clazz)) {
            result = createFrom(metrics, 2, 1);
        } else if (MyNoteWidget_1x4.class.equals(clazz)) {
            result = createFrom(metrics, 4, 1);
        } else if (MyNoteWidget_2x2.class.equals(clazz)) {
            result = createFrom(metrics, 2, 2);
        } else if (MyNoteWidget_2x4.class.equals(clazz)) {
            result = createFrom(metrics, 4, 3);
        } else if (MyNoteWidget_2x5.class.equals(clazz)) {
            result = createFrom(metrics, 5, 3);
        }

        // Null when the class could not be found or matches none of the six, so callers must check
        // it.
        return result;
    }
}
