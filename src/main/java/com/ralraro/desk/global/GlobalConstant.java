package com.ralraro.desk.global;

import com.ralraro.desk.widget.R;

/**
 * Constants shared across the app.
 */
public class GlobalConstant {

    // 日记列表每行的颜色条，按行号循环使用
    public static final int[] COLORS = {
            R.color.color_01, R.color.color_02, R.color.color_03, R.color.color_04,
            R.color.color_05, R.color.color_06, R.color.color_07, R.color.color_08,
            R.color.color_09, R.color.color_10, R.color.color_11, R.color.color_12,
            R.color.color_13, R.color.color_14, R.color.color_15, R.color.color_16,
            R.color.color_17, R.color.color_18, R.color.color_19, R.color.color_20,
            R.color.color_21, R.color.color_22, R.color.color_23, R.color.color_24,
            R.color.color_25, R.color.color_26, R.color.color_27, R.color.color_28
    };
}
