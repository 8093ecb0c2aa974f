/*
 * Process-wide static state shared between the widget settings and the diary lists. It holds the
 * current text, color and frame choices, plus the delete-mode flags with their selection maps;
 * DiaryAdapter rebuilds the diary map in setIds and reads it when drawing rows.
 */
package com.ralraro.desk.global;

import java.util.Map;

public class GlobalVariable {
    public static String cropImagePath; // 裁剪过的图片名称及路径
    public static int isDefineBg; // 是否自定义了背景

    public static int isShowFrame; // 是否显示贴纸样式相框
    public static int textStyle = 0; // 文字样式设置保存
    public static int textSnap = 1; // 文字捕捉设置保存
    public static int textColor = 0xffffffff; // 文字颜色调色板设置保存
    /**
     * Alpha 0x42 is 66, the same as the background default in NotePreference.
     */
    public static int bgColor = 0x42000000; // 便签底色着色器设置保存
    public static int frameColor; // 贴纸样式相框颜色

    public static boolean isDiaryDeleteMode; // 日记列表删除模式标志
    public static boolean isDetailDeleteMode; // 详细列表删除模式标志
    public static boolean isDetailModify = false; // 详细列表修改状态标志
    
    // 日记列表删除的条目列表
    public static Map<Integer, Boolean> selectedDiaryItems;
    // 详细列表删除的条目列表
    public static Map<Integer, Boolean> selectedDetailItems;
}
