package de.jaltara.data;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int font = 2130968764;
    public static final int fontProviderAuthority = 2130968766;
    public static final int fontProviderCerts = 2130968767;
    public static final int fontProviderFetchStrategy = 2130968768;
    public static final int fontProviderFetchTimeout = 2130968769;
    public static final int fontProviderPackage = 2130968770;
    public static final int fontProviderQuery = 2130968771;
    public static final int fontStyle = 2130968772;
    public static final int fontWeight = 2130968773;
  }

  public static final class bool {
    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    private color() {
    }

    public static final int notification_action_color_filter = 2131100114;
    public static final int notification_icon_bg_color = 2131100115;
    public static final int ripple_material_light = 2131100137;
    public static final int secondary_text_default_material_light = 2131100141;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 2131165308;
    public static final int compat_button_inset_vertical_material = 2131165309;
    public static final int compat_button_padding_horizontal_material = 2131165310;
    public static final int compat_button_padding_vertical_material = 2131165311;
    public static final int compat_control_corner_material = 2131165312;
    public static final int notification_action_icon_size = 2131165631;
    public static final int notification_action_text_size = 2131165632;
    public static final int notification_big_circle_margin = 2131165633;
    public static final int notification_content_margin_start = 2131165634;
    public static final int notification_large_icon_height = 2131165635;
    public static final int notification_large_icon_width = 2131165636;
    public static final int notification_main_column_padding_top = 2131165637;
    public static final int notification_media_narrow_margin = 2131165638;
    public static final int notification_right_icon_size = 2131165639;
    public static final int notification_right_side_padding_top = 2131165640;
    public static final int notification_small_icon_background_padding = 2131165641;
    public static final int notification_small_icon_size_as_large = 2131165642;
    public static final int notification_subtext_size = 2131165643;
    public static final int notification_top_pad = 2131165644;
    public static final int notification_top_pad_large_text = 2131165645;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_action_background = 2131230972;
    public static final int notification_bg = 2131230973;
    public static final int notification_bg_low = 2131230974;
    public static final int notification_bg_low_normal = 2131230975;
    public static final int notification_bg_low_pressed = 2131230976;
    public static final int notification_bg_normal = 2131230977;
    public static final int notification_bg_normal_pressed = 2131230978;
    public static final int notification_icon_background = 2131230979;
    public static final int notification_template_icon_bg = 2131230980;
    public static final int notification_template_icon_low_bg = 2131230981;
    public static final int notification_tile_bg = 2131230982;
    public static final int notify_panel_notification_icon_bg = 2131230983;
  }

  public static final class id {
    private id() {
    }

    public static final int action_container = 2131296274;
    public static final int action_divider = 2131296276;
    public static final int action_image = 2131296277;
    public static final int action_text = 2131296283;
    public static final int actions = 2131296284;
    public static final int async = 2131296349;
    public static final int blocking = 2131296353;
    public static final int chronometer = 2131296394;
    public static final int forever = 2131296444;
    public static final int icon = 2131296457;
    public static final int icon_group = 2131296459;
    public static final int info = 2131296469;
    public static final int italic = 2131296502;
    public static final int line1 = 2131296509;
    public static final int line3 = 2131296510;
    public static final int normal = 2131296600;
    public static final int notification_background = 2131296602;
    public static final int notification_main_column = 2131296603;
    public static final int notification_main_column_container = 2131296604;
    public static final int right_icon = 2131296686;
    public static final int right_side = 2131296687;
    public static final int tag_transition_group = 2131296777;
    public static final int text = 2131296778;
    public static final int text2 = 2131296779;
    public static final int time = 2131296789;
    public static final int title = 2131296790;
  }

  public static final class integer {
    private integer() {
    }

    public static final int status_bar_notification_info_maxnum = 2131361804;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_action = 2131427460;
    public static final int notification_action_tombstone = 2131427461;
    public static final int notification_template_custom_big = 2131427468;
    public static final int notification_template_icon_group = 2131427469;
    public static final int notification_template_part_chronometer = 2131427473;
    public static final int notification_template_part_time = 2131427474;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 2131689502;
    public static final int status_bar_notification_info_overflow = 2131689801;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 2131755343;
    public static final int TextAppearance_Compat_Notification_Info = 2131755344;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755346;
    public static final int TextAppearance_Compat_Notification_Time = 2131755349;
    public static final int TextAppearance_Compat_Notification_Title = 2131755351;
    public static final int Widget_Compat_NotificationActionContainer = 2131755471;
    public static final int Widget_Compat_NotificationActionText = 2131755472;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] FontFamily = {2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968764, 2130968772, 2130968773};
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }
}
