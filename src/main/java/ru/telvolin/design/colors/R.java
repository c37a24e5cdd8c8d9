package ru.telvolin.design.colors;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int accent_active = 2131099673;

    public static final int accent_active_inverted = 2131099674;

    public static final int accent_negative = 2131099677;

    public static final int accent_negative_inverted = 2131099678;

    public static final int accent_notification = 2131099679;

    public static final int accent_positive = 2131099680;

    public static final int accent_positive_inverted = 2131099681;

    public static final int accent_warning = 2131099682;

    public static final int accent_warning_inverted = 2131099683;

    public static final int active = 2131099684;

    public static final int background_active_soft = 2131099697;

    public static final int background_bar = 2131099698;

    public static final int background_disabled = 2131099699;

    public static final int background_highlight_soft = 2131099702;

    public static final int background_hover = 2131099703;

    public static final int background_inverted = 2131099704;

    public static final int background_lower = 2131099705;

    public static final int background_modal = 2131099708;

    public static final int background_negative_soft = 2131099710;

    public static final int background_overlay = 2131099711;

    public static final int background_overlay_alternative = 2131099712;

    public static final int background_positive_soft = 2131099713;

    public static final int background_primary = 2131099714;

    public static final int background_primary_elevated = 2131099715;

    public static final int background_secondary = 2131099717;

    public static final int background_secondary_elevated = 2131099718;

    public static final int background_stroke = 2131099719;

    public static final int background_stroke_disabled = 2131099720;

    public static final int background_warning_soft = 2131099721;

    public static final int brand = 2131099741;

    public static final int brand_primary = 2131099743;

    public static final int control_active_tab_bar = 2131099912;

    public static final int control_alternative = 2131099913;

    public static final int control_blur = 2131099915;

    public static final int control_inactive = 2131099916;

    public static final int control_inactive_tab_bar = 2131099917;

    public static final int control_primary_active = 2131099918;

    public static final int control_secondary_active = 2131099919;

    public static final int control_stroke = 2131099920;

    public static final int control_tertiary_active = 2131099921;

    public static final int dark_apple = 2131099926;

    public static final int dark_banana = 2131099927;

    public static final int dark_blackberry = 2131099928;

    public static final int dark_blueberry = 2131099929;

    public static final int dark_cranberry = 2131099930;

    public static final int dark_lime = 2131099931;

    public static final int dark_mint = 2131099932;

    public static final int dark_orange = 2131099933;

    public static final int dark_plum = 2131099934;

    public static final int dark_raspberry = 2131099935;

    public static final int darkest_apple = 2131099937;

    public static final int darkest_banana = 2131099938;

    public static final int darkest_blackberry = 2131099939;

    public static final int darkest_blueberry = 2131099940;

    public static final int darkest_cranberry = 2131099941;

    public static final int darkest_lime = 2131099942;

    public static final int darkest_mint = 2131099943;

    public static final int darkest_orange = 2131099944;

    public static final int darkest_plum = 2131099945;

    public static final int darkest_raspberry = 2131099946;

    public static final int greyscale_0 = 2131100052;

    public static final int greyscale_100 = 2131100053;

    public static final int greyscale_200 = 2131100054;

    public static final int greyscale_300 = 2131100055;

    public static final int greyscale_400 = 2131100056;

    public static final int greyscale_500 = 2131100057;

    public static final int greyscale_600 = 2131100058;

    public static final int greyscale_700 = 2131100059;

    public static final int greyscale_800 = 2131100060;

    public static final int greyscale_900 = 2131100061;

    public static final int hover_alternative = 2131100066;

    public static final int hover_primary = 2131100067;

    public static final int icon_inverted = 2131100069;

    public static final int icon_primary = 2131100070;

    public static final int icon_secondary = 2131100071;

    public static final int icon_tertiary = 2131100072;

    public static final int light_apple = 2131100076;

    public static final int light_banana = 2131100077;

    public static final int light_blackberry = 2131100078;

    public static final int light_blueberry = 2131100079;

    public static final int light_cranberry = 2131100080;

    public static final int light_lime = 2131100081;

    public static final int light_mint = 2131100082;

    public static final int light_orange = 2131100093;

    public static final int light_plum = 2131100094;

    public static final int light_raspberry = 2131100095;

    public static final int lightest_apple = 2131100096;

    public static final int lightest_banana = 2131100097;

    public static final int lightest_blackberry = 2131100098;

    public static final int lightest_blueberry = 2131100099;

    public static final int lightest_cranberry = 2131100100;

    public static final int lightest_lime = 2131100101;

    public static final int lightest_mint = 2131100102;

    public static final int lightest_orange = 2131100103;

    public static final int lightest_plum = 2131100104;

    public static final int lightest_raspberry = 2131100105;

    public static final int negative = 2131100954;

    public static final int normal_apple = 2131100958;

    public static final int normal_banana = 2131100959;

    public static final int normal_blackberry = 2131100960;

    public static final int normal_blueberry = 2131100961;

    public static final int normal_cranberry = 2131100962;

    public static final int normal_lime = 2131100963;

    public static final int normal_mint = 2131100964;

    public static final int normal_orange = 2131100965;

    public static final int normal_plum = 2131100966;

    public static final int normal_raspberry = 2131100967;

    public static final int positive = 2131101030;

    public static final int text_active_strong = 2131101174;

    public static final int text_headline = 2131101175;

    public static final int text_highlight_strong = 2131101176;

    public static final int text_inactive_tab_bar = 2131101177;

    public static final int text_inverted = 2131101178;

    public static final int text_negative = 2131101179;

    public static final int text_negative_strong = 2131101180;

    public static final int text_positive = 2131101181;

    public static final int text_positive_strong = 2131101182;

    public static final int text_primary = 2131101183;

    public static final int text_primary_link = 2131101184;

    public static final int text_primary_link_hover = 2131101185;

    public static final int text_primary_link_inverted = 2131101186;

    public static final int text_secondary = 2131101187;

    public static final int text_secondary_link = 2131101188;

    public static final int text_secondary_link_hover = 2131101189;

    public static final int text_tertiary = 2131101190;

    public static final int text_visited_link = 2131101191;

    public static final int text_warning_strong = 2131101192;

    public static final int warning = 2131101243;

    private color() {
    }
  }

  public static final class drawable {
    public static final int bg_mts_premium = 2131231164;

    public static final int bg_mts_premium_rounded_extra_large = 2131231165;

    public static final int bg_mts_premium_rounded_extra_small = 2131231166;

    public static final int bg_mts_premium_rounded_large = 2131231167;

    public static final int bg_mts_premium_rounded_medium = 2131231168;

    public static final int bg_mts_premium_rounded_small = 2131231169;

    public static final int mask_premium = 2131232016;

    private drawable() {
    }
  }
}
