package androidx.lifecycle.extensions;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fragment_fast_out_extra_slow_in = 2130771995;
  }

  public static final class attr {
    private attr() {}

    public static int alpha = 2130968622;
    public static int font = 2130968815;
    public static int fontProviderAuthority = 2130968817;
    public static int fontProviderCerts = 2130968818;
    public static int fontProviderFetchStrategy = 2130968819;
    public static int fontProviderFetchTimeout = 2130968820;
    public static int fontProviderPackage = 2130968821;
    public static int fontProviderQuery = 2130968822;
    public static int fontStyle = 2130968824;
    public static int fontVariationSettings = 2130968825;
    public static int fontWeight = 2130968826;
    public static int ttcIndex = 2130969157;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131099807;
    public static int notification_icon_bg_color = 2131099808;
    public static int ripple_material_light = 2131099819;
    public static int secondary_text_default_material_light = 2131099821;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165315;
    public static int compat_button_inset_vertical_material = 2131165316;
    public static int compat_button_padding_horizontal_material = 2131165317;
    public static int compat_button_padding_vertical_material = 2131165318;
    public static int compat_control_corner_material = 2131165319;
    public static int compat_notification_large_icon_max_height = 2131165320;
    public static int compat_notification_large_icon_max_width = 2131165321;
    public static int notification_action_icon_size = 2131165379;
    public static int notification_action_text_size = 2131165380;
    public static int notification_big_circle_margin = 2131165381;
    public static int notification_content_margin_start = 2131165382;
    public static int notification_large_icon_height = 2131165383;
    public static int notification_large_icon_width = 2131165384;
    public static int notification_main_column_padding_top = 2131165385;
    public static int notification_media_narrow_margin = 2131165386;
    public static int notification_right_icon_size = 2131165387;
    public static int notification_right_side_padding_top = 2131165388;
    public static int notification_small_icon_background_padding = 2131165389;
    public static int notification_small_icon_size_as_large = 2131165390;
    public static int notification_subtext_size = 2131165391;
    public static int notification_top_pad = 2131165392;
    public static int notification_top_pad_large_text = 2131165393;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131231075;
    public static int notification_bg = 2131231076;
    public static int notification_bg_low = 2131231077;
    public static int notification_bg_low_normal = 2131231078;
    public static int notification_bg_low_pressed = 2131231079;
    public static int notification_bg_normal = 2131231080;
    public static int notification_bg_normal_pressed = 2131231081;
    public static int notification_icon_background = 2131231082;
    public static int notification_template_icon_bg = 2131231083;
    public static int notification_template_icon_low_bg = 2131231084;
    public static int notification_tile_bg = 2131231085;
    public static int notify_panel_notification_icon_bg = 2131231086;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span = 2131296271;
    public static int accessibility_custom_action_0 = 2131296272;
    public static int accessibility_custom_action_1 = 2131296273;
    public static int accessibility_custom_action_10 = 2131296274;
    public static int accessibility_custom_action_11 = 2131296275;
    public static int accessibility_custom_action_12 = 2131296276;
    public static int accessibility_custom_action_13 = 2131296277;
    public static int accessibility_custom_action_14 = 2131296278;
    public static int accessibility_custom_action_15 = 2131296279;
    public static int accessibility_custom_action_16 = 2131296280;
    public static int accessibility_custom_action_17 = 2131296281;
    public static int accessibility_custom_action_18 = 2131296282;
    public static int accessibility_custom_action_19 = 2131296283;
    public static int accessibility_custom_action_2 = 2131296284;
    public static int accessibility_custom_action_20 = 2131296285;
    public static int accessibility_custom_action_21 = 2131296286;
    public static int accessibility_custom_action_22 = 2131296287;
    public static int accessibility_custom_action_23 = 2131296288;
    public static int accessibility_custom_action_24 = 2131296289;
    public static int accessibility_custom_action_25 = 2131296290;
    public static int accessibility_custom_action_26 = 2131296291;
    public static int accessibility_custom_action_27 = 2131296292;
    public static int accessibility_custom_action_28 = 2131296293;
    public static int accessibility_custom_action_29 = 2131296294;
    public static int accessibility_custom_action_3 = 2131296295;
    public static int accessibility_custom_action_30 = 2131296296;
    public static int accessibility_custom_action_31 = 2131296297;
    public static int accessibility_custom_action_4 = 2131296298;
    public static int accessibility_custom_action_5 = 2131296299;
    public static int accessibility_custom_action_6 = 2131296300;
    public static int accessibility_custom_action_7 = 2131296301;
    public static int accessibility_custom_action_8 = 2131296302;
    public static int accessibility_custom_action_9 = 2131296303;
    public static int action_container = 2131296315;
    public static int action_divider = 2131296317;
    public static int action_image = 2131296318;
    public static int action_text = 2131296324;
    public static int actions = 2131296325;
    public static int async = 2131296695;
    public static int blocking = 2131296705;
    public static int chronometer = 2131296729;
    public static int dialog_button = 2131296753;
    public static int forever = 2131296781;
    public static int fragment_container_view_tag = 2131296782;
    public static int icon = 2131296827;
    public static int icon_group = 2131296828;
    public static int info = 2131296836;
    public static int italic = 2131296849;
    public static int line1 = 2131296859;
    public static int line3 = 2131296860;
    public static int normal = 2131296878;
    public static int notification_background = 2131296880;
    public static int notification_main_column = 2131296881;
    public static int notification_main_column_container = 2131296882;
    public static int right_icon = 2131296906;
    public static int right_side = 2131296907;
    public static int tag_accessibility_actions = 2131296958;
    public static int tag_accessibility_clickable_spans = 2131296959;
    public static int tag_accessibility_heading = 2131296960;
    public static int tag_accessibility_pane_title = 2131296961;
    public static int tag_screen_reader_focusable = 2131296965;
    public static int tag_transition_group = 2131296967;
    public static int tag_unhandled_key_event_manager = 2131296968;
    public static int tag_unhandled_key_listeners = 2131296969;
    public static int text = 2131296971;
    public static int text2 = 2131296972;
    public static int time = 2131296975;
    public static int title = 2131296976;
    public static int visible_removing_fragment_view_tag = 2131296996;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131361800;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog = 2131493024;
    public static int notification_action = 2131493034;
    public static int notification_action_tombstone = 2131493035;
    public static int notification_template_custom_big = 2131493042;
    public static int notification_template_icon_group = 2131493043;
    public static int notification_template_part_chronometer = 2131493047;
    public static int notification_template_part_time = 2131493048;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131689727;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2131755251;
    public static int TextAppearance_Compat_Notification_Info = 2131755252;
    public static int TextAppearance_Compat_Notification_Line2 = 2131755254;
    public static int TextAppearance_Compat_Notification_Time = 2131755257;
    public static int TextAppearance_Compat_Notification_Title = 2131755259;
    public static int Widget_Compat_NotificationActionContainer = 2131755369;
    public static int Widget_Compat_NotificationActionText = 2131755370;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968622, 2130968858 };

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = { 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823 };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFetchStrategy = 2;

    public static int FontFamily_fontProviderFetchTimeout = 3;

    public static int FontFamily_fontProviderPackage = 4;

    public static int FontFamily_fontProviderQuery = 5;

    public static int FontFamily_fontProviderSystemFontFamily = 6;

    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968815, 2130968824, 2130968825, 2130968826, 2130969157 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] Fragment = { 16842755, 16842960, 16842961 };

    public static int Fragment_android_name = 0;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_tag = 2;

    public static int[] FragmentContainerView = { 16842755, 16842961 };

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;

    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_type = 2;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int[] GradientColorItem = { 16843173, 16844052 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;
  }
}
