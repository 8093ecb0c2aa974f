package com.ralraro.desk.widget;

public final class R {

    public static final class anim {
        public static final int accelerate_quint = 2130968576;
        public static final int anim_actionslayout = 2130968577;
        public static final int bar_hide_from_bottom = 2130968578;
        public static final int bar_hide_from_bottomleft_to_topright = 2130968579;
        public static final int bar_hide_from_bottomright_to_topleft = 2130968580;
        public static final int bar_hide_from_top = 2130968581;
        public static final int bar_hide_from_topleft_to_bottomright = 2130968582;
        public static final int bar_hide_from_topright_to_bottomleft = 2130968583;
        public static final int bar_show_from_bottom = 2130968584;
        public static final int bar_show_from_bottomleft_to_topright = 2130968585;
        public static final int bar_show_from_bottomright_to_topleft = 2130968586;
        public static final int bar_show_from_top = 2130968587;
        public static final int bar_show_from_topleft_to_bottomright = 2130968588;
        public static final int bar_show_from_topright_to_bottomleft = 2130968589;
        public static final int cycle_interpolator = 2130968590;
        public static final int left_in = 2130968591;
        public static final int left_out = 2130968592;
        public static final int shake = 2130968593;
        public static final int translate_bottom = 2130968594;
        public static final int translate_top = 2130968595;
        public static final int tv_off = 2130968596;
    }

    public static final class attr {
        public static final int backgroundColor = 2130771970;
        public static final int backgroundTransparent = 2130771972;
        public static final int bottomText = 2130771974;
        public static final int checked = 2130771975;
        public static final int refreshInterval = 2130771969;
        public static final int testing = 2130771968;
        public static final int text = 2130771976;
        public static final int textColor = 2130771971;
        public static final int topText = 2130771973;
    }

    public static final class color {
        public static final int black = 2131099650;
        public static final int color_01 = 2131099669;
        public static final int color_02 = 2131099670;
        public static final int color_03 = 2131099671;
        public static final int color_04 = 2131099672;
        public static final int color_05 = 2131099673;
        public static final int color_06 = 2131099674;
        public static final int color_07 = 2131099675;
        public static final int color_08 = 2131099676;
        public static final int color_09 = 2131099677;
        public static final int color_10 = 2131099678;
        public static final int color_11 = 2131099679;
        public static final int color_12 = 2131099680;
        public static final int color_13 = 2131099681;
        public static final int color_14 = 2131099682;
        public static final int color_15 = 2131099683;
        public static final int color_16 = 2131099684;
        public static final int color_17 = 2131099685;
        public static final int color_18 = 2131099686;
        public static final int color_19 = 2131099687;
        public static final int color_20 = 2131099688;
        public static final int color_21 = 2131099689;
        public static final int color_22 = 2131099690;
        public static final int color_23 = 2131099691;
        public static final int color_24 = 2131099692;
        public static final int color_25 = 2131099693;
        public static final int color_26 = 2131099694;
        public static final int color_27 = 2131099695;
        public static final int color_28 = 2131099696;
        public static final int description_color = 2131099660;
        public static final int dialog_blue_line = 2131099658;
        public static final int edit_2px_line = 2131099668;
        public static final int editdonetext = 2131099667;
        public static final int green = 2131099651;
        public static final int item_color = 2131099661;
        public static final int land_item_time = 2131099666;
        public static final int land_item_title = 2131099665;
        public static final int list_item_focused_color = 2131099653;
        public static final int list_item_pressed_color = 2131099652;
        public static final int note_list_item_pressed_color = 2131099654;
        public static final int search = 2131099663;
        public static final int search_hint = 2131099664;
        public static final int text_disabled = 2131099656;
        public static final int text_size_color = 2131099662;
        public static final int title_color = 2131099659;
        public static final int trans = 2131099648;
        public static final int txt_label_black = 2131099655;
        public static final int txt_status_gray = 2131099657;
        public static final int white = 2131099649;
    }

    public static final class dimen {
        public static final int widget_note_padding = 2131165184;
    }

    public static final class drawable {
        public static final int about = 2130837504;
        public static final int app_background = 2130837505;
        public static final int background = 2130837506;
        public static final int btn_dark_normal = 2130837507;
        public static final int btn_dark_pressed = 2130837508;
        public static final int btn_dark_selector = 2130837509;
        public static final int btn_disabled = 2130837510;
        public static final int btn_green_normal = 2130837511;
        public static final int btn_green_pressed = 2130837512;
        public static final int btn_green_selector = 2130837513;
        public static final int btn_txt_selector = 2130837514;
        public static final int cancel = 2130837515;
        public static final int checkbox_bg_off = 2130837516;
        public static final int checkbox_bg_on = 2130837517;
        public static final int checkbox_bg_style = 2130837518;
        public static final int dialog_bg = 2130837519;
        public static final int dialog_bg_contents = 2130837520;
        public static final int dialog_divider = 2130837521;
        public static final int divider_topbar = 2130837522;
        public static final int done_select = 2130837523;
        public static final int editor_bg_green = 2130837524;
        public static final int editor_bg_yellow = 2130837525;
        public static final int editor_custom_background = 2130837526;
        public static final int header = 2130837527;
        public static final int ic_menu_about = 2130837528;
        public static final int ic_menu_feedback = 2130837529;
        public static final int ic_menu_share = 2130837530;
        public static final int icon = 2130837531;
        public static final int list_bg = 2130837532;
        public static final int memo_done_button = 2130837533;
        public static final int memo_done_button_press = 2130837534;
        public static final int memo_icon_search = 2130837535;
        public static final int memo_icon_search_close = 2130837536;
        public static final int memo_icon_search_close_press = 2130837537;
        public static final int no_data = 2130837538;
        public static final int note_list_item_selector = 2130837539;
        public static final int ok = 2130837540;
        public static final int popup_full_dark = 2130837541;
        public static final int quickcontact_arrow_down = 2130837542;
        public static final int quickcontact_arrow_up = 2130837543;
        public static final int quickcontact_slider_btn = 2130837544;
        public static final int quickcontact_slider_btn_normal = 2130837545;
        public static final int quickcontact_slider_btn_pressed = 2130837546;
        public static final int quickcontact_slider_btn_selected = 2130837547;
        public static final int scrollbar = 2130837548;
        public static final int scrollbar_vertical_thumb = 2130837549;
        public static final int search_close = 2130837550;
        public static final int setting_control_bg = 2130837551;
        public static final int setting_list_item_selector = 2130837552;
        public static final int settingsbtndropdown = 2130837553;
        public static final int share_text_editbox = 2130837554;
        public static final int share_text_editbox_focus = 2130837555;
        public static final int share_text_editbox_normal = 2130837556;
        public static final int tab_focus = 2130837557;
        public static final int tab_indicator = 2130837558;
        public static final int tab_press = 2130837559;
        public static final int tab_selected = 2130837560;
        public static final int tab_unselected = 2130837561;
        public static final int title_button_add_note = 2130837562;
        public static final int title_button_add_note_h = 2130837563;
        public static final int title_button_add_note_xml = 2130837564;
        public static final int toast_lable_bg = 2130837565;
        public static final int welcome_bg = 2130837566;
    }

    public static final class id {
        public static final int about_dialog_Left = 2131361796;
        public static final int about_dialog_Mid = 2131361798;
        public static final int about_dialog_Right = 2131361800;
        public static final int about_dialog_content = 2131361811;
        public static final int about_dialog_content_text = 2131361792;
        public static final int about_dialog_icon = 2131361809;
        public static final int about_dialog_left = 2131361797;
        public static final int about_dialog_mid = 2131361799;
        public static final int about_dialog_right = 2131361801;
        public static final int about_dialog_title = 2131361810;
        public static final int about_dialog_top = 2131361808;
        public static final int actionScrollFrame = 2131361850;
        public static final int actionsLayout = 2131361851;
        public static final int adViewLayout = 2131361874;
        public static final int barBorderBottom = 2131361852;
        public static final int barBorderTop = 2131361848;
        public static final int btnAbout = 2131361876;
        public static final int btnCancel = 2131361877;
        public static final int btnOk = 2131361875;
        public static final int color_picker_line = 2131361804;
        public static final int color_picker_title = 2131361803;
        public static final int color_picker_title_layout = 2131361802;
        public static final int color_picker_view = 2131361805;
        public static final int desk_note_image = 2131361793;
        public static final int desk_note_shuoming = 2131361795;
        public static final int diary_edit_body = 2131361833;
        public static final int diary_edit_root = 2131361829;
        public static final int diary_edit_top_cancel = 2131361831;
        public static final int diary_edit_top_save = 2131361830;
        public static final int diary_list_item_check = 2131361839;
        public static final int diary_list_item_color = 2131361835;
        public static final int diary_list_item_date = 2131361836;
        public static final int diary_list_item_root = 2131361834;
        public static final int diary_list_item_title = 2131361838;
        public static final int edit_top_line = 2131361832;
        public static final int empty = 2131361846;
        public static final int flagColorBackground = 2131361865;
        public static final int flagColorTextDate = 2131361864;
        public static final int flagDefaultSetLayout = 2131361873;
        public static final int flagDefineBgDate = 2131361868;
        public static final int flagFrameColorDate = 2131361866;
        public static final int flagTextSize = 2131361862;
        public static final int flagTextSizeEdit = 2131361863;
        public static final int flagTextSnapDate = 2131361870;
        public static final int flagTextStyleDate = 2131361872;
        public static final int flagTextStyleDateText = 2131361871;
        public static final int frame_bot = 2131361828;
        public static final int frame_left = 2131361814;
        public static final int frame_right = 2131361827;
        public static final int frame_top = 2131361813;
        public static final int groupDate = 2131361861;
        public static final int groupPreview = 2131361860;
        public static final int ivDefineBgCheckBox = 2131361869;
        public static final int ivFrameColorCheckBox = 2131361867;
        public static final int list = 2131361847;
        public static final int llContainer = 2131361856;
        public static final int main_layout = 2131361859;
        public static final int main_list_layout = 2131361840;
        public static final int main_list_search_btn = 2131361844;
        public static final int main_list_search_edit = 2131361843;
        public static final int main_list_top_add_note = 2131361845;
        public static final int main_list_top_bar = 2131361842;
        public static final int main_list_top_mid_context = 2131361841;
        public static final int my_note_widget_layer = 2131361812;
        public static final int my_widget_image = 2131361815;
        public static final int my_widget_text_bold = 2131361816;
        public static final int my_widget_text_bold_italic = 2131361818;
        public static final int my_widget_text_bold_italic_left = 2131361822;
        public static final int my_widget_text_bold_italic_right = 2131361826;
        public static final int my_widget_text_bold_left = 2131361820;
        public static final int my_widget_text_bold_right = 2131361824;
        public static final int my_widget_text_italic = 2131361817;
        public static final int my_widget_text_italic_left = 2131361821;
        public static final int my_widget_text_italic_right = 2131361825;
        public static final int my_widget_text_normal = 2131361794;
        public static final int my_widget_text_normal_left = 2131361819;
        public static final int my_widget_text_normal_right = 2131361823;
        public static final int new_color_panel = 2131361807;
        public static final int note_list_item_line = 2131361837;
        public static final int old_color_panel = 2131361806;
        public static final int qa_actionItem_icon = 2131361854;
        public static final int qa_actionItem_name = 2131361855;
        public static final int qa_arrow_down = 2131361853;
        public static final int qa_arrow_up = 2131361849;
        public static final int setting_include_edit = 2131361857;
        public static final int setting_include_notes = 2131361880;
        public static final int toast_text = 2131361879;
        public static final int wel_bg = 2131361858;
        public static final int xheaderText = 2131361878;
    }

    public static final class layout {
        public static final int about_dialog_content = 2130903040;
        public static final int desk_note = 2130903041;
        public static final int dialog_btns = 2130903042;
        public static final int dialog_color_picker = 2130903043;
        public static final int dialog_divider = 2130903044;
        public static final int dialog_root_2 = 2130903045;
        public static final int my_note_widget = 2130903046;
        public static final int note_diary_edit = 2130903047;
        public static final int note_list_item = 2130903048;
        public static final int note_main_list = 2130903049;
        public static final int quick_action_bar = 2130903050;
        public static final int quick_action_item = 2130903051;
        public static final int setting_include = 2130903052;
        public static final int settings = 2130903053;
        public static final int settings_menu = 2130903054;
        public static final int settings_title = 2130903055;
        public static final int toast_define = 2130903056;
    }

    public static final class string {
        public static final int about_content = 2131230737;
        public static final int activity_sm_content = 2131230738;
        public static final int app_name = 2131230720;
        public static final int btn_cancel = 2131230728;
        public static final int btn_delete = 2131230729;
        public static final int btn_ok = 2131230727;
        public static final int btn_save = 2131230725;
        public static final int btn_setting = 2131230726;
        public static final int main_top_mid_all_text = 2131230739;
        public static final int no_sdcard_hint = 2131230732;
        public static final int note_11_name = 2131230741;
        public static final int note_12_name = 2131230742;
        public static final int note_14_name = 2131230744;
        public static final int note_22_name = 2131230743;
        public static final int note_24_name = 2131230745;
        public static final int note_25_name = 2131230746;
        public static final int note_44_name = 2131230747;
        public static final int note_add_hint = 2131230723;
        public static final int note_noContent = 2131230740;
        public static final int note_noString = 2131230731;
        public static final int search = 2131230724;
        public static final int setting_note_hint = 2131230722;
        public static final int share_choose_title = 2131230733;
        public static final int share_content_bottom_hint = 2131230736;
        public static final int share_email_content = 2131230735;
        public static final int share_email_title = 2131230734;
        public static final int text_style = 2131230730;
        public static final int widget_load_error = 2131230721;
    }

    public static final class style {
        public static final int QuickActionBar = 2131296273;
        public static final int QuickActionBar_PopDown = 2131296274;
        public static final int QuickActionBar_PopDown_Center = 2131296277;
        public static final int QuickActionBar_PopDown_Left = 2131296275;
        public static final int QuickActionBar_PopDown_Right = 2131296276;
        public static final int QuickActionBar_PopUp = 2131296278;
        public static final int QuickActionBar_PopUp_Center = 2131296281;
        public static final int QuickActionBar_PopUp_Left = 2131296279;
        public static final int QuickActionBar_PopUp_Right = 2131296280;
        public static final int SettingsContentBottomText = 2131296269;
        public static final int SettingsContentContainer = 2131296265;
        public static final int SettingsContentEdit = 2131296270;
        public static final int SettingsContentImageChecked = 2131296272;
        public static final int SettingsContentImageDropDown = 2131296271;
        public static final int SettingsContentLeft = 2131296266;
        public static final int SettingsContentRight = 2131296267;
        public static final int SettingsContentTopText = 2131296268;
        public static final int SettingsDivider = 2131296263;
        public static final int SettingsDividerText = 2131296264;
        public static final int SettingsSmallDivider = 2131296260;
        public static final int about_dialog = 2131296256;
        public static final int btn_dark = 2131296258;
        public static final int btn_green = 2131296259;
        public static final int define_dialog = 2131296257;
        public static final int styleSeekBarColor = 2131296262;
        public static final int styleTextViewColorName = 2131296261;
    }

    public static final class styleable {
        public static final int[] com_ralraro_desk_widget = {R.attr.backgroundColor, R.attr.textColor, R.attr.backgroundTransparent};
        public static final int com_ralraro_desk_widget_backgroundColor = 0;
        public static final int com_ralraro_desk_widget_backgroundTransparent = 2;
        public static final int com_ralraro_desk_widget_textColor = 1;
        public static final int[] settings = {R.attr.topText, R.attr.bottomText, R.attr.checked, R.attr.text};
        public static final int settings_bottomText = 1;
        public static final int settings_checked = 2;
        public static final int settings_text = 3;
        public static final int settings_topText = 0;
    }

    public static final class xml {
        public static final int widget11 = 2131034112;
        public static final int widget12 = 2131034113;
        public static final int widget14 = 2131034114;
        public static final int widget22 = 2131034115;
        public static final int widget24 = 2131034116;
        public static final int widget25 = 2131034117;
    }
}
