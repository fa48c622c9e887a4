package com.lansarix.comm;

public final class R {
    public static final class attr {
        public static int actionBarDivider=2130772016;
        public static int actionBarItemBackground=2130772017;
        public static int actionBarSize=2130772015;
        public static int actionBarSplitStyle=2130772013;
        /**标题栏样式*/
        public static int actionBarStyle=2130772012;
        public static int actionBarTabBarStyle=2130772009;
        public static int actionBarTabStyle=2130772008;
        public static int actionBarTabTextStyle=2130772010;
        public static int actionBarWidgetTheme=2130772014;
        public static int actionButtonStyle=2130772060;
        public static int actionDropDownStyle=2130772059;
        public static int actionMenuTextAppearance=2130772018;
        public static int actionMenuTextColor=2130772019;
        public static int actionModeBackground=2130772022;
        public static int actionModeCloseButtonStyle=2130772021;
        /**情景栏关闭*/
        public static int actionModeCloseDrawable=2130772024;
        public static int actionModePopupWindowStyle=2130772026;
        /**情景栏分享*/
        public static int actionModeShareDrawable=2130772025;
        public static int actionModeSplitBackground=2130772023;
        public static int actionModeStyle=2130772020;
        public static int actionOverflowButtonStyle=2130772011;
        public static int actionSpinnerItemStyle=2130772065;
        public static int activatedBackgroundIndicator=2130772073;
        public static int activityChooserViewStyle=2130772072;
        public static int animate_changes=2130771999;
        public static int background=2130772004;
        public static int backgroundSplit=2130772005;
        public static int backgroundStacked=2130772081;
        public static int behindOffset=2130771986;
        public static int behindScrollScale=2130771988;
        public static int behindWidth=2130771987;
        public static int buttonStyleSmall=2130772027;
        public static int customNavigationLayout=2130772082;
        public static int default_image=2130771997;
        public static int displayOptions=2130772076;
        public static int divider=2130772007;
        public static int dividerVertical=2130772058;
        public static int dropDownHintAppearance=2130772074;
        public static int dropDownListViewStyle=2130772062;
        public static int dropdownListPreferredItemHeight=2130772064;
        public static int error_image=2130771998;
        public static int expandActivityOverflowButtonDrawable=2130772097;
        public static int fadeDegree=2130771994;
        public static int fadeEnabled=2130771993;
        public static int headerBackground=2130772091;
        public static int height=2130772006;
        public static int homeAsUpIndicator=2130772061;
        public static int homeLayout=2130772083;
        public static int horizontalDivider=2130772089;
        public static int icon=2130772079;
        public static int iconifiedByDefault=2130772098;
        public static int in_animation=2130772000;
        public static int indeterminateProgressStyle=2130772085;
        public static int initialActivityCount=2130772096;
        public static int itemBackground=2130772092;
        public static int itemIconDisabledAlpha=2130772094;
        public static int itemPadding=2130772087;
        public static int itemTextAppearance=2130772088;
        public static int listPopupWindowStyle=2130772071;
        public static int listPreferredItemHeightSmall=2130772052;
        public static int listPreferredItemPaddingLeft=2130772053;
        public static int listPreferredItemPaddingRight=2130772054;
        public static int logo=2130772080;
        public static int mode=2130771983;
        public static int navigationMode=2130772075;
        public static int out_animation=2130772001;
        public static int popupMenuStyle=2130772063;
        public static int preserveIconSpacing=2130772095;
        public static int progressBarPadding=2130772086;
        public static int progressBarStyle=2130772084;
        public static int queryHint=2130772099;
        public static int searchAutoCompleteTextView=2130772038;
        public static int searchDropdownBackground=2130772039;
        public static int searchResultListItemHeight=2130772049;
        public static int searchViewCloseIcon=2130772040;
        public static int searchViewEditQuery=2130772044;
        public static int searchViewEditQueryBackground=2130772045;
        public static int searchViewGoIcon=2130772041;
        public static int searchViewSearchIcon=2130772042;
        public static int searchViewTextField=2130772046;
        public static int searchViewTextFieldRight=2130772047;
        public static int searchViewVoiceIcon=2130772043;
        public static int selectableItemBackground=2130772028;
        public static int selectorDrawable=2130771996;
        public static int selectorEnabled=2130771995;
        public static int shadowDrawable=2130771991;
        public static int shadowWidth=2130771992;
        public static int spinnerDropDownItemStyle=2130772037;
        public static int spinnerItemStyle=2130772036;
        public static int subtitle=2130772078;
        public static int subtitleTextStyle=2130772003;
        public static int textAppearanceLargePopupMenu=2130772030;
        public static int textAppearanceListItemSmall=2130772055;
        public static int textAppearanceSearchResultSubtitle=2130772051;
        public static int textAppearanceSearchResultTitle=2130772050;
        public static int textAppearanceSmall=2130772032;
        public static int textAppearanceSmallPopupMenu=2130772031;
        public static int textColorPrimary=2130772033;
        public static int textColorPrimaryDisableOnly=2130772034;
        public static int textColorPrimaryInverse=2130772035;
        public static int textColorSearchUrl=2130772048;
        public static int title=2130772077;
        public static int titleTextStyle=2130772002;
        public static int touchModeAbove=2130771989;
        public static int touchModeBehind=2130771990;
        public static int verticalDivider=2130772090;
        public static int viewAbove=2130771984;
        public static int viewBehind=2130771985;
        public static int windowActionBar=2130772067;
        public static int windowActionBarOverlay=2130772068;
        public static int windowActionModeOverlay=2130772069;
        public static int windowAnimationStyle=2130772093;
        public static int windowContentOverlay=2130772029;
        public static int windowMinWidthMajor=2130772056;
        public static int windowMinWidthMinor=2130772057;
        public static int windowNoTitle=2130772066;
        public static int windowSplitActionBar=2130772070;
    }
    public static final class dimen {
        /* Default height of the ActionBar. */
        public static int abs__action_bar_default_height = 2131165190;
        /* Vertical padding around action bar icons. */
        public static int abs__action_bar_icon_vertical_padding = 2131165191;
        /* Text size for the ActionBar title. */
        public static int abs__action_bar_title_text_size = 2131165192;
        /* Text size for the ActionBar subtitle. */
        public static int abs__action_bar_subtitle_text_size = 2131165193;
        /* Top margin of the ActionBar subtitle. */
        public static int abs__action_bar_subtitle_top_margin = 2131165194;
        /* Bottom margin of the ActionBar subtitle. */
        public static int abs__action_bar_subtitle_bottom_margin = 2131165195;
        /* Minimum width for action buttons in the ActionBar. */
        public static int abs__action_button_min_width = 2131165196;
        /* Default padding for text in dropdown items. */
        public static int abs__dropdownitem_text_padding_left = 2131165197;
        public static int abs__dropdownitem_text_padding_right = 2131165198;
        /* Width or height of a compound drawable in a dropdown item. */
        public static int abs__dropdownitem_icon_width = 2131165199;
        /* Preferred width of dialogs. */
        public static int abs__config_prefDialogWidth = 2131165189;
        /* Minimum width of the search view text entry area. */
        public static int abs__search_view_text_min_width = 2131165200;
        /* Preferred width of the search view. */
        public static int abs__search_view_preferred_width = 2131165201;
        /* Minimum width for a dialog when it occupies the entire screen in one dimension (major). */
        public static int abs__dialog_min_width_major = 2131165202;
        /* Minimum width for a dialog when it occupies the entire screen in one dimension (minor). */
        public static int abs__dialog_min_width_minor = 2131165203;
    }
    public static final class style {
        public static int AppBaseTheme = 2131296260;
        public static int AppTheme = 2131296261;
        public static int Sherlock___TextAppearance_Small = 2131296332;
        public static int Sherlock___Theme = 2131296343;
        public static int Sherlock___Theme_DarkActionBar = 2131296345;
        public static int Sherlock___Theme_Light = 2131296344;
        public static int Sherlock___Widget_ActionBar = 2131296263;
        public static int Sherlock___Widget_ActionMode = 2131296284;
        public static int Sherlock___Widget_ActivityChooserView = 2131296292;
        public static int Sherlock___Widget_Holo_DropDownItem = 2131296303;
        public static int Sherlock___Widget_Holo_ListView = 2131296300;
        public static int Sherlock___Widget_Holo_Spinner = 2131296297;
        public static int Sherlock___Widget_SearchAutoCompleteTextView = 2131296313;
        public static int Spinner = 2131296351;
        public static int TextAppearance_Sherlock = 2131296336;
        public static int TextAppearance_Sherlock_Light_SearchResult = 2131296340;
        public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131296342;
        public static int TextAppearance_Sherlock_Light_SearchResult_Title = 2131296341;
        public static int TextAppearance_Sherlock_Light_Small = 2131296334;
        public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131296327;
        public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131296329;
        public static int TextAppearance_Sherlock_SearchResult = 2131296337;
        public static int TextAppearance_Sherlock_SearchResult_Subtitle = 2131296339;
        public static int TextAppearance_Sherlock_SearchResult_Title = 2131296338;
        public static int TextAppearance_Sherlock_Small = 2131296333;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131296316;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131296319;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131296320;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131296317;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131296318;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131296323;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131296324;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131296321;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131296322;
        public static int TextAppearance_Sherlock_Widget_DropDownHint = 2131296335;
        public static int TextAppearance_Sherlock_Widget_DropDownItem = 2131296331;
        public static int TextAppearance_Sherlock_Widget_PopupMenu = 2131296325;
        public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131296326;
        public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131296328;
        public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131296330;
        public static int Theme_Sherlock = 2131296346;
        public static int Theme_Sherlock_Light = 2131296347;
        public static int Theme_Sherlock_Light_DarkActionBar = 2131296348;
        public static int Theme_Sherlock_Light_NoActionBar = 2131296350;
        public static int Theme_Sherlock_NoActionBar = 2131296349;
        public static int Widget = 2131296262;
        public static int Widget_Sherlock_ActionBar = 2131296264;
        public static int Widget_Sherlock_ActionBar_Solid = 2131296265;
        public static int Widget_Sherlock_ActionBar_TabBar = 2131296272;
        public static int Widget_Sherlock_ActionBar_TabText = 2131296275;
        public static int Widget_Sherlock_ActionBar_TabView = 2131296269;
        public static int Widget_Sherlock_ActionButton = 2131296278;
        public static int Widget_Sherlock_ActionButton_CloseMode = 2131296280;
        public static int Widget_Sherlock_ActionButton_Overflow = 2131296282;
        public static int Widget_Sherlock_ActionMode = 2131296285;
        public static int Widget_Sherlock_ActivityChooserView = 2131296293;
        public static int Widget_Sherlock_Button_Small = 2131296295;
        public static int Widget_Sherlock_DropDownItem_Spinner = 2131296304;
        public static int Widget_Sherlock_Light_ActionBar = 2131296266;
        public static int Widget_Sherlock_Light_ActionBar_Solid = 2131296267;
        public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131296268;
        public static int Widget_Sherlock_Light_ActionBar_TabBar = 2131296273;
        public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131296274;
        public static int Widget_Sherlock_Light_ActionBar_TabText = 2131296276;
        public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131296277;
        public static int Widget_Sherlock_Light_ActionBar_TabView = 2131296270;
        public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131296271;
        public static int Widget_Sherlock_Light_ActionButton = 2131296279;
        public static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131296281;
        public static int Widget_Sherlock_Light_ActionButton_Overflow = 2131296283;
        public static int Widget_Sherlock_Light_ActionMode = 2131296286;
        public static int Widget_Sherlock_Light_ActionMode_Inverse = 2131296287;
        public static int Widget_Sherlock_Light_ActivityChooserView = 2131296294;
        public static int Widget_Sherlock_Light_Button_Small = 2131296296;
        public static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131296305;
        public static int Widget_Sherlock_Light_ListPopupWindow = 2131296289;
        public static int Widget_Sherlock_Light_ListView_DropDown = 2131296302;
        public static int Widget_Sherlock_Light_PopupMenu = 2131296291;
        public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131296307;
        public static int Widget_Sherlock_Light_ProgressBar = 2131296309;
        public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131296311;
        public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131296315;
        public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131296299;
        public static int Widget_Sherlock_ListPopupWindow = 2131296288;
        public static int Widget_Sherlock_ListView_DropDown = 2131296301;
        public static int Widget_Sherlock_PopupMenu = 2131296290;
        public static int Widget_Sherlock_PopupWindow_ActionMode = 2131296306;
        public static int Widget_Sherlock_ProgressBar = 2131296308;
        public static int Widget_Sherlock_ProgressBar_Horizontal = 2131296310;
        public static int Widget_Sherlock_SearchAutoCompleteTextView = 2131296314;
        public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131296298;
        public static int Widget_Sherlock_TextView_SpinnerItem = 2131296312;
    }
    public static final class string {
        public static int abs__action_bar_home_description = 2131230724;
        public static int abs__action_bar_up_description = 2131230725;
        public static int abs__action_menu_overflow_description = 2131230726;
        public static int abs__action_mode_done = 2131230727;
        public static int abs__activity_chooser_view_see_all = 2131230728;
        public static int abs__activitychooserview_choose_application = 2131230729;
        public static int abs__searchview_description_clear = 2131230734;
        public static int abs__searchview_description_query = 2131230733;
        public static int abs__searchview_description_search = 2131230732;
        public static int abs__searchview_description_submit = 2131230735;
        public static int abs__searchview_description_voice = 2131230736;
        public static int abs__shareactionprovider_share_with = 2131230730;
        public static int abs__shareactionprovider_share_with_application = 2131230731;
        public static int app_name = 2131230723;
    }
    public static final class integer {
        public static int abs__max_action_buttons = 2131492864;
    }
    public static final class id {
        public static int listMode = 2131361808;
        public static int normal = 2131361809;
        public static int tabMode = 2131361810;
        public static int disableHome = 2131361811;
        public static int homeAsUp = 2131361812;
        public static int showCustom = 2131361813;
        public static int showHome = 2131361814;
        public static int showTitle = 2131361815;
        public static int useLogo = 2131361816;
        public static int slidingmenumain=2131362055;
        public static int abs__action_mode_bar_stub = 2131361851;
        public static int abs__action_mode_bar = 2131361852;
        public static int abs__action_bar_container = 2131361846;
        public static int abs__action_bar = 2131361847;
        public static int abs__search_edit_frame = 2131361857;
        public static int abs__search_src_text = 2131361860;
        public static int abs__search_bar = 2131361854;
        public static int abs__search_plate = 2131361859;
        public static int abs__search_close_btn = 2131361861;
        public static int abs__submit_area = 2131361862;
        public static int abs__search_go_btn = 2131361863;
        public static int abs__search_voice_btn = 2131361864;
        public static int abs__search_button = 2131361856;
        public static int abs__search_mag_icon = 2131361858;
        public static int abs__search_badge = 2131361855;
        public static int abs__up = 2131361794;
        public static int abs__action_menu_presenter=2131361796;
        public static int abs__action_menu_divider=2131361795;
        public static int selected_view=2131361792;
        public static int abs__home=2131361793;
        public static int fullscreen=2131361805;
        public static int abs__action_bar_subtitle = 2131361832;
        public static int abs__action_bar_title = 2131361831;
        public static int abs__action_context_bar = 2131361848;
        public static int abs__action_mode_close_button = 2131361835;
        public static int abs__activity_chooser_view_content = 2131361836;
        public static int abs__checkbox = 2131361843;
        public static int abs__content = 2131361849;
        public static int abs__default_activity_button = 2131361839;
        public static int abs__expand_activities_button = 2131361837;
        public static int abs__icon = 2131361841;
        public static int abs__image = 2131361838;
        public static int abs__imageButton = 2131361833;
        public static int abs__list_item = 2131361840;
        public static int abs__progress_circular = 2131361797;
        public static int abs__progress_horizontal = 2131361798;
        public static int abs__radio = 2131361844;
        public static int abs__shortcut = 2131361845;
        public static int abs__split_action_bar = 2131361850;
        public static int abs__textButton = 2131361834;
        public static int abs__title = 2131361842;
        public static int edit_query = 2131361853;
        public static int left = 2131361803;
        public static int margin = 2131361806;
        public static int pb_loading = 2131361953;
        public static int right = 2131361804;
        public static int tv_loading = 2131362014;
        public static int wrap_content = 2131361807;
    }
    public static final class layout {
        public static int abs__action_bar_home = 2130903040;
        public static int abs__action_bar_tab = 2130903041;
        public static int abs__action_bar_tab_bar_view = 2130903042;
        public static int abs__action_bar_title_item = 2130903043;
        public static int abs__action_menu_item_layout = 2130903044;
        public static int abs__action_menu_layout = 2130903045;
        public static int abs__action_mode_bar = 2130903046;
        public static int abs__action_mode_close_item = 2130903047;
        public static int abs__activity_chooser_view = 2130903048;
        public static int abs__activity_chooser_view_list_item = 2130903049;
        public static int abs__list_menu_item_checkbox = 2130903050;
        public static int abs__list_menu_item_icon = 2130903051;
        public static int abs__list_menu_item_radio = 2130903052;
        public static int abs__popup_menu_item_layout = 2130903053;
        public static int abs__screen_action_bar = 2130903054;
        public static int abs__screen_action_bar_overlay = 2130903055;
        public static int abs__screen_simple = 2130903056;
        public static int abs__screen_simple_overlay_action_mode = 2130903057;
        public static int abs__search_dropdown_item_icons_2line = 2130903058;
        public static int abs__search_view = 2130903059;
        public static int abs__simple_dropdown_hint = 2130903060;
        public static int slidingmenumain=2130903128;
        public static int progress_dialog=2130903111;
        public static int item_list=2130903089;

        /** Layout of a dropdown item in an action bar's spinner */
        public static int sherlock_spinner_dropdown_item=2130903120;
        /** Layout used by a spinner in the action bar */
        public static int sherlock_spinner_item=2130903121;
    }
    public static final class drawable {
        public static int abs__ab_bottom_solid_dark_holo = 2130837504;
        public static int abs__ab_bottom_solid_inverse_holo = 2130837505;
        public static int abs__ab_bottom_solid_light_holo = 2130837506;
        public static int abs__ab_bottom_transparent_dark_holo = 2130837507;
        public static int abs__ab_bottom_transparent_light_holo = 2130837508;
        public static int abs__ab_share_pack_holo_dark = 2130837509;
        public static int abs__ab_share_pack_holo_light = 2130837510;
        public static int abs__ab_solid_dark_holo = 2130837511;
        public static int abs__ab_solid_light_holo = 2130837512;
        public static int abs__ab_solid_shadow_holo = 2130837513;
        public static int abs__ab_stacked_solid_dark_holo = 2130837514;
        public static int abs__ab_stacked_solid_light_holo = 2130837515;
        public static int abs__ab_stacked_transparent_dark_holo = 2130837516;
        public static int abs__ab_stacked_transparent_light_holo = 2130837517;
        public static int abs__ab_transparent_dark_holo = 2130837518;
        public static int abs__ab_transparent_light_holo = 2130837519;
        public static int abs__activated_background_holo_dark = 2130837520;
        public static int abs__activated_background_holo_light = 2130837521;
        public static int abs__btn_cab_done_default_holo_dark = 2130837522;
        public static int abs__btn_cab_done_default_holo_light = 2130837523;
        public static int abs__btn_cab_done_focused_holo_dark = 2130837524;
        public static int abs__btn_cab_done_focused_holo_light = 2130837525;
        public static int abs__btn_cab_done_holo_dark = 2130837526;
        public static int abs__btn_cab_done_holo_light = 2130837527;
        public static int abs__btn_cab_done_pressed_holo_dark = 2130837528;
        public static int abs__btn_cab_done_pressed_holo_light = 2130837529;
        public static int abs__cab_background_bottom_holo_dark = 2130837530;
        public static int abs__cab_background_bottom_holo_light = 2130837531;
        public static int abs__cab_background_top_holo_dark = 2130837532;
        public static int abs__cab_background_top_holo_light = 2130837533;
        public static int abs__ic_ab_back_holo_dark = 2130837534;
        public static int abs__ic_ab_back_holo_light = 2130837535;
        public static int abs__ic_cab_done_holo_dark = 2130837536;
        public static int abs__ic_cab_done_holo_light = 2130837537;
        public static int abs__ic_clear = 2130837538;
        public static int abs__ic_clear_disabled = 2130837539;
        public static int abs__ic_clear_holo_light = 2130837540;
        public static int abs__ic_clear_normal = 2130837541;
        public static int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
        public static int abs__ic_clear_search_api_holo_light = 2130837543;
        public static int abs__ic_commit_search_api_holo_dark = 2130837544;
        public static int abs__ic_commit_search_api_holo_light = 2130837545;
        public static int abs__ic_go = 2130837546;
        public static int abs__ic_go_search_api_holo_light = 2130837547;
        public static int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
        public static int abs__ic_menu_moreoverflow_holo_light = 2130837549;
        public static int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
        public static int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
        public static int abs__ic_menu_share_holo_dark = 2130837552;
        public static int abs__ic_menu_share_holo_light = 2130837553;
        public static int abs__ic_search = 2130837554;
        public static int abs__ic_search_api_holo_light = 2130837555;
        public static int abs__ic_voice_search = 2130837556;
        public static int abs__ic_voice_search_api_holo_light = 2130837557;
        public static int abs__item_background_holo_dark = 2130837558;
        public static int abs__item_background_holo_light = 2130837559;
        public static int abs__list_activated_holo = 2130837560;
        public static int abs__list_divider_holo_dark = 2130837561;
        public static int abs__list_divider_holo_light = 2130837562;
        public static int abs__list_focused_holo = 2130837563;
        public static int abs__list_longpressed_holo = 2130837564;
        public static int abs__list_pressed_holo_dark = 2130837565;
        public static int abs__list_pressed_holo_light = 2130837566;
        public static int abs__list_selector_background_transition_holo_dark = 2130837567;
        public static int abs__list_selector_background_transition_holo_light = 2130837568;
        public static int abs__list_selector_disabled_holo_dark = 2130837569;
        public static int abs__list_selector_disabled_holo_light = 2130837570;
        public static int abs__list_selector_holo_dark = 2130837571;
        public static int abs__list_selector_holo_light = 2130837572;
        public static int abs__menu_dropdown_panel_holo_dark = 2130837573;
        public static int abs__menu_dropdown_panel_holo_light = 2130837574;
        public static int abs__progress_bg_holo_dark = 2130837575;
        public static int abs__progress_bg_holo_light = 2130837576;
        public static int abs__progress_horizontal_holo_dark = 2130837577;
        public static int abs__progress_horizontal_holo_light = 2130837578;
        public static int abs__progress_medium_holo = 2130837579;
        public static int abs__progress_primary_holo_dark = 2130837580;
        public static int abs__progress_primary_holo_light = 2130837581;
        public static int abs__progress_secondary_holo_dark = 2130837582;
        public static int abs__progress_secondary_holo_light = 2130837583;
        public static int abs__search_dropdown_dark = 2130837584;
        public static int abs__search_dropdown_light = 2130837585;
        public static int abs__spinner_48_inner_holo = 2130837586;
        public static int abs__spinner_48_outer_holo = 2130837587;
        public static int abs__spinner_ab_default_holo_dark = 2130837588;
        public static int abs__spinner_ab_default_holo_light = 2130837589;
        public static int abs__spinner_ab_disabled_holo_dark = 2130837590;
        public static int abs__spinner_ab_disabled_holo_light = 2130837591;
        public static int abs__spinner_ab_focused_holo_dark = 2130837592;
        public static int abs__spinner_ab_focused_holo_light = 2130837593;
        public static int abs__spinner_ab_holo_dark = 2130837594;
        public static int abs__spinner_ab_holo_light = 2130837595;
        public static int abs__spinner_ab_pressed_holo_dark = 2130837596;
        public static int abs__spinner_ab_pressed_holo_light = 2130837597;
        public static int abs__tab_indicator_ab_holo = 2130837598;
        public static int abs__tab_selected_focused_holo = 2130837599;
        public static int abs__tab_selected_holo = 2130837600;
        public static int abs__tab_selected_pressed_holo = 2130837601;
        public static int abs__tab_unselected_pressed_holo = 2130837602;
        public static int abs__textfield_search_default_holo_dark = 2130837603;
        public static int abs__textfield_search_default_holo_light = 2130837604;
        public static int abs__textfield_search_right_default_holo_dark = 2130837605;
        public static int abs__textfield_search_right_default_holo_light = 2130837606;
        public static int abs__textfield_search_right_selected_holo_dark = 2130837607;
        public static int abs__textfield_search_right_selected_holo_light = 2130837608;
        public static int abs__textfield_search_selected_holo_dark = 2130837609;
        public static int abs__textfield_search_selected_holo_light = 2130837610;
        public static int abs__textfield_searchview_holo_dark = 2130837611;
        public static int abs__textfield_searchview_holo_light = 2130837612;
        public static int abs__textfield_searchview_right_holo_dark = 2130837613;
        public static int abs__textfield_searchview_right_holo_light = 2130837614;
        public static int abs__toast_frame = 2130837615;
        public static int ic_launcher = 2130837676;
        public static int spinner = 2130837857;
        public static int spinner_outer = 2130837858;
    }
    public static final class color {
        public static int abs__background_holo_dark = 2131099660;
        public static int abs__background_holo_light = 2131099661;
        public static int abs__bright_foreground_disabled_holo_dark = 2131099664;
        public static int abs__bright_foreground_disabled_holo_light = 2131099665;
        public static int abs__bright_foreground_holo_dark = 2131099662;
        public static int abs__bright_foreground_holo_light = 2131099663;
        public static int abs__primary_text_disable_only_holo_dark = 2131099702;
        public static int abs__primary_text_disable_only_holo_light = 2131099703;
        public static int abs__primary_text_holo_dark = 2131099704;
        public static int abs__primary_text_holo_light = 2131099705;
    }
    public static final class bool {
        public static int abs__action_bar_embed_tabs = 2131427328;
        public static int abs__action_bar_expanded_action_views_exclusive = 2131427330;
        public static int abs__config_actionMenuItemAllCaps = 2131427332;
        public static int abs__config_allowActionMenuItemTextWithIcon = 2131427333;
        public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131427331;
        public static int abs__split_action_bar_is_narrow = 2131427329;
    }
    public static final class styleable {
        /**
        * Attributes that can be used with a ActionBar,
        * or a style extending Base.Widget.Sherlock.ActionBar.
        * <p>Includes the following attributes:</p>
        * <table>
        * <colgroup align="left" />
        * <colgroup align="left" />
        * <tr><th>Attribute</th><th>Description</th></tr>
        * <tr><td><code>{@link #SherlockActionBar_titleTextStyle com.lansarix.comm:titleTextStyle}</code></td><td>Specifies the style resource to use for an action bar's title string.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_subtitleTextStyle com.lansarix.comm:subtitleTextStyle}</code></td><td>Specifies a style resource to use for an action bar's subtitle string.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_icon com.lansarix.comm:icon}</code></td><td>Specifies the drawable used for the application icon.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_logo com.lansarix.comm:logo}</code></td><td>Specifies the drawable used for the application logo.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_divider com.lansarix.comm:divider}</code></td><td>Specifies a drawable to use for dividing sections on an action bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_background com.lansarix.comm:background}</code></td><td>Specifies a background drawable for the action bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_backgroundSplit com.lansarix.comm:backgroundSplit}</code></td><td>Specifies a background drawable for the bottom component of a split action bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_height com.lansarix.comm:height}</code></td><td>Specifies a fixed height.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_navigationMode com.lansarix.comm:navigationMode}</code></td><td>Specifies the initial navigation mode.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_displayOptions com.lansarix.comm:displayOptions}</code></td><td>Specifies the initial set of display options.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_title com.lansarix.comm:title}</code></td><td>Specifies the initial title string to show.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_subtitle com.lansarix.comm:subtitle}</code></td><td>Specifies the initial subtitle string to show.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_backgroundStacked com.lansarix.comm:backgroundStacked}</code></td><td>Specifies a background drawable for a second stacked row of the action bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_customNavigationLayout com.lansarix.comm:customNavigationLayout}</code></td><td>Specifies a layout to use for custom navigation.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_homeLayout com.lansarix.comm:homeLayout}</code></td><td>Specifies a layout to use for the "home" section of the action bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_progressBarStyle com.lansarix.comm:progressBarStyle}</code></td><td>Specifies a style to use for horizontal progress bars.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_indeterminateProgressStyle com.lansarix.comm:indeterminateProgressStyle}</code></td><td>Specifies a style to use for indeterminate progress bars.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_progressBarPadding com.lansarix.comm:progressBarPadding}</code></td><td>Specifies the horizontal padding on either end for a progress bar.</td></tr>
        * <tr><td><code>{@link #SherlockActionBar_itemPadding com.lansarix.comm:itemPadding}</code></td><td>Specifies padding that should be applied for the left and right sides of action bar items.</td></tr>
        * </table>
        * @see #SherlockActionBar_titleTextStyle
        * @see #SherlockActionBar_subtitleTextStyle
        * @see #SherlockActionBar_icon
        * @see #SherlockActionBar_logo
        * @see #SherlockActionBar_divider
        * @see #SherlockActionBar_background
        * @see #SherlockActionBar_backgroundSplit
        * @see #SherlockActionBar_height
        * @see #SherlockActionBar_navigationMode
        * @see #SherlockActionBar_displayOptions
        * @see #SherlockActionBar_title
        * @see #SherlockActionBar_subtitle
        * @see #SherlockActionBar_backgroundStacked
        * @see #SherlockActionBar_customNavigationLayout
        * @see #SherlockActionBar_homeLayout
        * @see #SherlockActionBar_progressBarStyle
        * @see #SherlockActionBar_indeterminateProgressStyle
        * @see #SherlockActionBar_progressBarPadding
        * @see #SherlockActionBar_itemPadding
        */
       public static final int[] SherlockActionBar = {
               2130772002, 2130772003, 2130772004, 2130772005,
               2130772006, 2130772007, 2130772075, 2130772076,
               2130772077, 2130772078, 2130772079, 2130772080,
               2130772081, 2130772082, 2130772083, 2130772084,
               2130772085, 2130772086, 2130772087
       };
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#titleTextStyle}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the style resource to use for an action bar's title string.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]style/<i>style_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:titleTextStyle
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_titleTextStyle = 0;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#subtitleTextStyle}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a style resource to use for an action bar's subtitle string.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]style/<i>style_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:subtitleTextStyle
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_subtitleTextStyle = 1;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#icon}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the drawable used for the application icon.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:icon
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_icon = 10;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#logo}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the drawable used for the application logo.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:logo
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_logo = 11;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#divider}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a drawable to use for dividing sections on an action bar.
        * May be a theme attribute referencing another resource id.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:divider
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_divider = 5;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#background}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a background drawable for the action bar.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:background
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_background = 2;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#backgroundSplit}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a background drawable for the bottom component of a split action bar.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:backgroundSplit
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_backgroundSplit = 3;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#height}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a fixed height.
        * 
        * <p>Must be a dimension value, which is a floating point number appended with a
        * unit such as "<code>14.5sp</code>".
        * Available units are: px (pixels), dp (density-independent pixels),
        * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        * 
        * <p>This is may also be a dimension type.
        * @attr name com.lansarix.comm:height
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_height = 4;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#navigationMode}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the initial navigation mode.
        * 
        * <p>Must be an integer value, such as "<code>123</code>".
        * @attr name com.lansarix.comm:navigationMode
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_navigationMode = 6;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#displayOptions}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the initial set of display options.
        * @attr name com.lansarix.comm:displayOptions
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_displayOptions = 7;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#title}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the initial title string to show.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]string/<i>string_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * 
        * <p>May also be a plain string.
        * @attr name com.lansarix.comm:title
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_title = 8;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#subtitle}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the initial subtitle string to show.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]string/<i>string_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * 
        * <p>May also be a plain string.
        * @attr name com.lansarix.comm:subtitle
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_subtitle = 9;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#backgroundStacked}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a background drawable for a second stacked row of the action bar.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]drawable/<i>drawable_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:backgroundStacked
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_backgroundStacked = 12;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#customNavigationLayout}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a layout to use for custom navigation.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]layout/<i>layout_name</i></code>".
        * @attr name com.lansarix.comm:customNavigationLayout
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_customNavigationLayout = 13;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#homeLayout}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a layout to use for the "home" section of the action bar.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]layout/<i>layout_name</i></code>".
        * @attr name com.lansarix.comm:homeLayout
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_homeLayout = 14;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#progressBarStyle}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a style to use for horizontal progress bars.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]style/<i>style_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:progressBarStyle
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_progressBarStyle = 15;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#indeterminateProgressStyle}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies a style to use for indeterminate progress bars.
        * 
        * <p>May be a reference to another resource, in the form
        * "<code>@[<i>package</i>:]style/<i>style_name</i></code>" or a theme
        * attribute in the form
        * "<code>?[<i>package</i>:][<i>{@link android.R.styleable resource_type}</i>/]<i>attr_name</i></code>".
        * @attr name com.lansarix.comm:indeterminateProgressStyle
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_indeterminateProgressStyle = 16;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#progressBarPadding}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies the horizontal padding on either end for a progress bar.
        * 
        * <p>Must be a dimension value, which is a floating point number appended with a
        * unit such as "<code>14.5sp</code>".
        * Available units are: px (pixels), dp (density-independent pixels),
        * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        * 
        * <p>This is may also be a dimension type.
        * @attr name com.lansarix.comm:progressBarPadding
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_progressBarPadding = 17;
       /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#itemPadding}
        * attribute's value can be found in the {@link #SherlockActionBar} array.
        * 
        * <p>Specifies padding that should be applied for the left and right sides of
        * action bar items, including home.
        * 
        * <p>Must be a dimension value, which is a floating point number appended with a
        * unit such as "<code>14.5sp</code>".
        * Available units are: px (pixels), dp (density-independent pixels),
        * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
        * 
        * <p>This is may also be a dimension type.
        * @attr name com.lansarix.comm:itemPadding
        * @see #SherlockActionBar
        */
       public static int SherlockActionBar_itemPadding = 18;
       /**
        * Attributes that can be used with a {@link com.lansarix.comm.R.styleable#SlidingMenu SlidingMenu} class.
        * 
        * Includes the following attributes:
        * <table>
        * <colgroup align="left" />
        * <colgroup align="left" />
        * <tr><th>Attribute</th><th>Description</th></tr>
        * <tr><td><code>{@link #SlidingMenu_selectorDrawable com.lansarix.comm:selectorDrawable}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_selectorEnabled com.lansarix.comm:selectorEnabled}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_fadeDegree com.lansarix.comm:fadeDegree}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_fadeEnabled com.lansarix.comm:fadeEnabled}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_shadowWidth com.lansarix.comm:shadowWidth}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_shadowDrawable com.lansarix.comm:shadowDrawable}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_touchModeBehind com.lansarix.comm:touchModeBehind}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_touchModeAbove com.lansarix.comm:touchModeAbove}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_behindScrollScale com.lansarix.comm:behindScrollScale}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_behindWidth com.lansarix.comm:behindWidth}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_behindOffset com.lansarix.comm:behindOffset}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_viewBehind com.lansarix.comm:viewBehind}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_viewAbove com.lansarix.comm:viewAbove}</code></td><td></td></tr>
        * <tr><td><code>{@link #SlidingMenu_mode com.lansarix.comm:mode}</code></td><td></td></tr>
        * </table>
        * @see #SlidingMenu_selectorDrawable
        * @see #SlidingMenu_selectorEnabled
        * @see #SlidingMenu_fadeDegree
        * @see #SlidingMenu_fadeEnabled
        * @see #SlidingMenu_shadowWidth
        * @see #SlidingMenu_shadowDrawable
        * @see #SlidingMenu_touchModeBehind
        * @see #SlidingMenu_touchModeAbove
        * @see #SlidingMenu_behindScrollScale
        * @see #SlidingMenu_behindWidth
        * @see #SlidingMenu_behindOffset
        * @see #SlidingMenu_viewBehind
        * @see #SlidingMenu_viewAbove
        * @see #SlidingMenu_mode
        */
        public static final int[] SlidingMenu={
		2130771983,2130771984,2130771985,2130771986,2130771987,2130771988,
		2130771989,2130771990,2130771991,2130771992,2130771993,2130771994,
		2130771995,2130771996
	};

        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#mode}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:mode
        * @see #SlidingMenu
        */
        public static int SlidingMenu_mode=0;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#viewAbove}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:viewAbove
        * @see #SlidingMenu
        */
        public static int SlidingMenu_viewAbove=1;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#viewBehind}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:viewBehind
        * @see #SlidingMenu
        */
        public static int SlidingMenu_viewBehind=2;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#behindOffset}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:behindOffset
        * @see #SlidingMenu
        */
        public static int SlidingMenu_behindOffset=3;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#behindWidth}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:behindWidth
        * @see #SlidingMenu
        */
        public static int SlidingMenu_behindWidth=4;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#behindScrollScale}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:behindScrollScale
        * @see #SlidingMenu
        */
        public static int SlidingMenu_behindScrollScale=5;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#touchModeAbove}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:touchModeAbove
        * @see #SlidingMenu
        */
        public static int SlidingMenu_touchModeAbove=6;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#touchModeBehind}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:touchModeBehind
        * @see #SlidingMenu
        */
        public static int SlidingMenu_touchModeBehind=7;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#shadowDrawable}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:shadowDrawable
        * @see #SlidingMenu
        */
        public static int SlidingMenu_shadowDrawable=8;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#shadowWidth }
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:shadowWidth
        * @see #SlidingMenu
        */
        public static int SlidingMenu_shadowWidth=9;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#fadeEnabled }
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:fadeEnabled
        * @see #SlidingMenu
        */
        public static int SlidingMenu_fadeEnabled=10;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#fadeDegree}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:fadeDegree
        * @see #SlidingMenu
        */
        public static int SlidingMenu_fadeDegree=11;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#selectorEnabled}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:selectorEnabled
        * @see #SlidingMenu
        */
        public static int SlidingMenu_selectorEnabled=12;
        /**
        * <p>This symbol is the offset where the {@link com.lansarix.comm.R.attr#selectorDrawable}
        * attribute's value can be found in the {@link #SlidingMenu} array.
        * @attr name com.lansarix.comm:selectorDrawable
        * @see #SlidingMenu
        */
        public static int SlidingMenu_selectorDrawable=13;

		/**
         * Attributes that can be used with a NetworkImageView class
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #NetworkImageView_default_image}</code></td><td></td></tr>
         * <tr><td><code>{@link #NetworkImageView_error_image}</code></td><td></td></tr>
         * </table>
         * @see #NetworkImageView_default_image
         * @see #NetworkImageView_error_image
         */
         public static final int[] NetworkImageView={
         	2130771997, 2130771998
         };

         /**
         * NetworkImageView
         * @attr name com.lansarix.comm:default_image
         * @see #NetworkImageView
         */
         public static int NetworkImageView_default_image=0;

         /**
         * NetworkImageView
         * @attr name com.lansarix.comm:error_image
         * @see #NetworkImageView
         */
         public static int NetworkImageView_error_image=1;

		/**
         * Attributes that can be used with a AnimateImageView class
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AnimateImageView_animate_changes}</code></td><td>true/false,动画切换.</td></tr>
         * <tr><td><code>{@link #AnimateImageView_in_animation}</code></td><td>进场动画设置.</td></tr>
         * <tr><td><code>{@link #AnimateImageView_out_animation}</code></td><td>出场动画设置.</td></tr>
         * </table>
         * @see #AnimateImageView_animate_changes
         * @see #AnimateImageView_in_animation
         * @see #AnimateImageView_out_animation
         */
         public static final int[] AnimateImageView={
         	2130771999, 2130772000, 2130772001
         };

         /**
         * true/false 动画切换
         * @attr name com.lansarix.comm:animate_changes
         * @see #AnimateImageView
         */
         public static int AnimateImageView_animate_changes=0;

         /**
         * 进场动画设置
         * @attr name com.lansarix.comm:in_animation
         * @see #AnimateImageView
         */
         public static int AnimateImageView_in_animation=1;

         /**
         * 出场动画设置
         * @attr name com.lansarix.comm:out_animation
         * @see #AnimateImageView
         */
         public static int AnimateImageView_out_animation=2;

		/**
	     * Attributes that can be used with a com.lansarix.comm:SherlockActionMenuItemView,
	     * be included along with the android: attributes like title,
	     * showAsAction, etc.
	     *
	     * <p>Includes the following attribute:</p>
	     * <table>
	     * <colgroup align="left" />
	     * <colgroup align="left" />
	     * <tr><th>Attribute</th><th>Description</th></tr>
	     * </table>
	     * @see #SherlockActionMenuItemView_android_minWidth
	     */
	    public static final int[] SherlockActionMenuItemView={
	        16843071
	    };

	    /**
	     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
	     * attribute's value can be found in the {@link #SherlockActionMenuItemView} array.
	     * @attr name android:minWidth
	     */
	    public static int SherlockActionMenuItemView_android_minWidth=0;

	    public static final int[] SherlockTheme={
	        2130772008, 2130772009, 2130772010, 2130772011,
            2130772012, 2130772013, 2130772014, 2130772015,
            2130772016, 2130772017, 2130772018, 2130772019,
            2130772020, 2130772021, 2130772022, 2130772023,
            2130772024, 2130772025, 2130772026, 2130772027,
            2130772028, 2130772029, 2130772030, 2130772031,
            2130772032, 2130772033, 2130772034, 2130772035,
            2130772036, 2130772037, 2130772038, 2130772039,
            2130772040, 2130772041, 2130772042, 2130772043,
            2130772044, 2130772045, 2130772046, 2130772047,
            2130772048, 2130772049, 2130772050, 2130772051,
            2130772052, 2130772053, 2130772054, 2130772055,
            2130772056, 2130772057, 2130772058, 2130772059,
            2130772060, 2130772061, 2130772062, 2130772063,
            2130772064, 2130772065, 2130772066, 2130772067,
            2130772068, 2130772069, 2130772070, 2130772071,
            2130772072, 2130772073, 2130772074
	    };

	    public static int SherlockTheme_actionBarTabStyle=0;
	   
	    public static int SherlockTheme_actionBarTabBarStyle=1;

	    public static int SherlockTheme_actionBarTabTextStyle=2;

	    public static int SherlockTheme_actionOverflowButtonStyle=3;

	    public static int SherlockTheme_actionBarStyle=4;

	    /**情景栏展开样式*/
	    public static int SherlockTheme_actionBarSplitStyle=5;

	    public static int SherlockTheme_actionBarWidgetTheme=6;
	  
	    public static int SherlockTheme_actionBarSize=7;

	    public static int SherlockTheme_actionBarDivider=8;

	    public static int SherlockTheme_actionBarItemBackground=9;

	    public static int SherlockTheme_actionMenuTextAppearance=10;

	    public static int SherlockTheme_actionMenuTextColor=11;

	    public static int SherlockTheme_actionModeStyle=12;

	    /**关闭按钮style*/
	    public static int SherlockTheme_actionModeCloseButtonStyle=13;

	    public static int SherlockTheme_actionModeBackground=14;

	    /**情景栏样式，展开*/
	    public static int SherlockTheme_actionModeSplitBackground=15;

	    /**关闭图标*/
	    public static int SherlockTheme_actionModeCloseDrawable=16;

	    /**选项栏分享icon*/
	    public static int SherlockTheme_actionModeShareDrawable=17;

	    public static int SherlockTheme_actionModePopupWindowStyle=18;

	    public static int SherlockTheme_buttonStyleSmall=19;

	    public static int SherlockTheme_selectableItemBackground=20;

	    public static int SherlockTheme_windowContentOverlay=21;

	    public static int SherlockTheme_textAppearanceLargePopupMenu=22;

	    public static int SherlockTheme_textAppearanceSmallPopupMenu=23;

	    public static int SherlockTheme_textAppearanceSmall=24;

	    public static int SherlockTheme_textColorPrimary=25;

	    public static int SherlockTheme_textColorPrimaryDisableOnly=26;

	    public static int SherlockTheme_textColorPrimaryInverse=27;

	    public static int SherlockTheme_spinnerItemStyle=28;

	    public static int SherlockTheme_spinnerDropDownItemStyle=29;

	    public static int SherlockTheme_searchAutoCompleteTextView=30;

	    public static int SherlockTheme_searchDropdownBackground=31;

	    public static int SherlockTheme_searchViewCloseIcon=32;
	 
	    public static int SherlockTheme_searchViewGoIcon=33;

	    public static int SherlockTheme_searchViewSearchIcon=34;

	    public static int SherlockTheme_searchViewVoiceIcon=35;

	    public static int SherlockTheme_searchViewEditQuery=36;

	    public static int SherlockTheme_searchViewEditQueryBackground=37;

	    public static int SherlockTheme_searchViewTextField=38;

	    public static int SherlockTheme_searchViewTextFieldRight=39;

	    public static int SherlockTheme_textColorSearchUrl=40;

	    public static int SherlockTheme_searchResultListItemHeight=41;

	    public static int SherlockTheme_textAppearanceSearchResultTitle=42;

	    public static int SherlockTheme_textAppearanceSearchResultSubtitle=43;

	    public static int SherlockTheme_listPreferredItemHeightSmall=44;

	    public static int SherlockTheme_listPreferredItemPaddingLeft=45;

	    public static int SherlockTheme_listPreferredItemPaddingRight=46;

	    public static int SherlockTheme_textAppearanceListItemSmall=47;

	    public static int SherlockTheme_windowMinWidthMajor=48;

	    public static int SherlockTheme_windowMinWidthMinor=49;

	    public static int SherlockTheme_dividerVertical=50;

	    public static int SherlockTheme_actionDropDownStyle=51;

	    public static int SherlockTheme_actionButtonStyle=52;

	    public static int SherlockTheme_homeAsUpIndicator=53;

	    public static int SherlockTheme_dropDownListViewStyle=54;
	  
	    public static int SherlockTheme_popupMenuStyle=55;
	
	    public static int SherlockTheme_dropdownListPreferredItemHeight=56;

	    public static int SherlockTheme_actionSpinnerItemStyle=57;

	    public static int SherlockTheme_windowNoTitle=58;
	
	    public static int SherlockTheme_windowActionBar=59;
	 
	    public static int SherlockTheme_windowActionBarOverlay=60;

	    public static int SherlockTheme_windowActionModeOverlay=61;

	    public static int SherlockTheme_windowSplitActionBar=62;

	    public static int SherlockTheme_listPopupWindowStyle=63;

	    public static int SherlockTheme_activityChooserViewStyle=64;

	    /**操作选中的style*/
	    public static int SherlockTheme_activatedBackgroundIndicator=65;

	    public static int SherlockTheme_dropDownHintAppearance=66;

	    public static final int[] SherlockActionMode={
	        2130772002, 2130772003, 2130772004, 2130772005, 2130772006
	    };
	    public static int SherlockActionMode_background=2;
	    public static int SherlockActionMode_backgroundSplit=3;
	    public static int SherlockActionMode_height=4;
	    public static int SherlockActionMode_subtitleTextStyle=1;
	    public static int SherlockActionMode_titleTextStyle=0;

	    public static final int[] SherlockActivityChooserView={
	        16842964, 2130772096, 2130772097
	    };
	    public static int SherlockActivityChooserView_android_background=0;
	    public static int SherlockActivityChooserView_expandActivityOverflowButtonDrawable=2;
	    public static int SherlockActivityChooserView_initialActivityCount=1;

	    public static final int[] SherlockMenuGroup={
	        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	    };
	    public static int SherlockMenuGroup_android_checkableBehavior=5;
	    public static int SherlockMenuGroup_android_enabled=0;
	    public static int SherlockMenuGroup_android_id=1;
	    public static int SherlockMenuGroup_android_menuCategory=3;
	    public static int SherlockMenuGroup_android_orderInCategory=4;
	    public static int SherlockMenuGroup_android_visible=2;

	    public static final int[] SherlockMenuItem={
	        16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
	        16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 16843481, 16843515, 16843516,
	        16843657
	    };
	    public static int SherlockMenuItem_android_actionLayout=14;
	    public static int SherlockMenuItem_android_actionProviderClass=16;
	    public static int SherlockMenuItem_android_actionViewClass=15;
	    public static int SherlockMenuItem_android_alphabeticShortcut=9;
	    public static int SherlockMenuItem_android_checkable=11;
	    public static int SherlockMenuItem_android_checked=3;
	    public static int SherlockMenuItem_android_enabled=1;
	    public static int SherlockMenuItem_android_icon=0;
	    public static int SherlockMenuItem_android_id=2;
	    public static int SherlockMenuItem_android_menuCategory=5;
	    public static int SherlockMenuItem_android_numericShortcut=10;
	    public static int SherlockMenuItem_android_onClick=12;
	    public static int SherlockMenuItem_android_orderInCategory=6;
	    public static int SherlockMenuItem_android_showAsAction=13;
	    public static int SherlockMenuItem_android_title=7;
	    public static int SherlockMenuItem_android_titleCondensed=8;
	    public static int SherlockMenuItem_android_visible=4;

	    public static final int[] SherlockMenuView={
	        2130772088, 2130772089, 2130772090, 2130772091, 2130772092,
	        2130772093, 2130772094, 2130772095
	    };
	    public static int SherlockMenuView_headerBackground=3;
	    public static int SherlockMenuView_horizontalDivider=1;
	    public static int SherlockMenuView_itemBackground=4;
	    public static int SherlockMenuView_itemIconDisabledAlpha=6;
	    public static int SherlockMenuView_itemTextAppearance=0;
	    public static int SherlockMenuView_preserveIconSpacing=7;
	    public static int SherlockMenuView_verticalDivider=2;
	    public static int SherlockMenuView_windowAnimationStyle=5;

	    public static final int[] SherlockSearchView={
	        16843039, 16843296, 16843364, 2130772098, 2130772099
	    };
	    public static int SherlockSearchView_android_imeOptions=2;
	    public static int SherlockSearchView_android_inputType=1;
	    public static int SherlockSearchView_android_maxWidth=0;
	    public static int SherlockSearchView_iconifiedByDefault=3;
	    public static int SherlockSearchView_queryHint=4;

	    public static final int[] SherlockSpinner={
	        16842927, 16843125, 16843126, 16843131, 16843362, 16843436,
	        16843437, 16844084
	    };
	    public static int SherlockSpinner_android_dropDownHorizontalOffset=5;
	    public static int SherlockSpinner_android_dropDownSelector=1;
	    public static int SherlockSpinner_android_dropDownVerticalOffset=6;
	    public static int SherlockSpinner_android_dropDownWidth=4;
	    public static int SherlockSpinner_android_gravity=0;
	    public static int SherlockSpinner_android_popupBackground=2;
	    public static int SherlockSpinner_android_popupPromptView=7;
	    public static int SherlockSpinner_android_prompt=3;

	    public static final int[] SherlockView={
	        16842970
	    };
	    public static int SherlockView_android_focusable=0;
	}
}
