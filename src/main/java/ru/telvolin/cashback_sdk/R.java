package ru.telvolin.cashback_sdk;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int alert_content_updated = 2130903040;
        public static final int alert_no_auth = 2130903041;
        public static final int alert_no_connection = 2130903042;
        public static final int alert_no_service = 2130903043;
        public static final int badge_shimmer_locations = 2130903044;
        public static final int cashback_sdk_badge_shimmer_colors = 2130903045;
        public static final int cta_button_gradient = 2130903046;
        public static final int cta_button_gradient_positions = 2130903047;
        public static final int default_shimmer_locations = 2130903050;
        public static final int story_style_dark = 2130903074;
        public static final int story_style_light = 2130903075;
        public static final int web_view_shimmer_locations = 2130903077;

        private array() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2130968672;
        public static final int bottom_left_rounded = 2130968743;
        public static final int bottom_right_rounded = 2130968744;
        public static final int corner_radius = 2130969107;
        public static final int progressColor = 2130970050;
        public static final int scale_type = 2130970118;
        public static final int shimmer_angle = 2130970172;
        public static final int shimmer_animation_duration = 2130970173;
        public static final int shimmer_auto_start = 2130970174;
        public static final int shimmer_color_locations = 2130970179;
        public static final int shimmer_colors = 2130970181;
        public static final int shimmer_mask_width = 2130970192;
        public static final int shimmer_reverse_animation = 2130970196;
        public static final int tile_mode = 2130970508;
        public static final int top_left_rounded = 2130970548;
        public static final int top_right_rounded = 2130970549;

        private attr() {
        }
    }

    public static final class color {
        public static final int cashback_sdk_alert_background_color = 2131099771;
        public static final int cashback_sdk_alert_button_background = 2131099772;
        public static final int cashback_sdk_alert_button_text_color = 2131099773;
        public static final int cashback_sdk_alert_description_color = 2131099774;
        public static final int cashback_sdk_alert_title_color = 2131099775;
        public static final int cashback_sdk_alert_window_background = 2131099776;
        public static final int cashback_sdk_badge_shimmer_center_color = 2131099777;
        public static final int cashback_sdk_badge_shimmer_color = 2131099778;
        public static final int cashback_sdk_badge_shimmer_edge_color = 2131099779;
        public static final int cashback_sdk_bottom_sheet_background_color = 2131099780;
        public static final int cashback_sdk_chevron_not_enabled_color = 2131099781;
        public static final int cashback_sdk_drag_grey = 2131099782;
        public static final int cashback_sdk_dragger_color = 2131099783;
        public static final int cashback_sdk_error_description_color = 2131099784;
        public static final int cashback_sdk_error_title_color = 2131099785;
        public static final int cashback_sdk_main_layout_background = 2131099786;
        public static final int cashback_sdk_mtsCashback_black = 2131099787;
        public static final int cashback_sdk_mtsCashback_different_black = 2131099788;
        public static final int cashback_sdk_mtsCashback_red = 2131099789;
        public static final int cashback_sdk_navy = 2131099790;
        public static final int cashback_sdk_no_connection_background = 2131099791;
        public static final int cashback_sdk_no_connection_text_color = 2131099792;
        public static final int cashback_sdk_popup_text_color = 2131099793;
        public static final int cashback_sdk_pure_web_view_color = 2131099794;
        public static final int cashback_sdk_pure_white_black = 2131099795;
        public static final int cashback_sdk_purple_200 = 2131099796;
        public static final int cashback_sdk_purple_500 = 2131099797;
        public static final int cashback_sdk_purple_700 = 2131099798;
        public static final int cashback_sdk_refresh_state_black_color = 2131099799;
        public static final int cashback_sdk_refresh_state_color = 2131099800;
        public static final int cashback_sdk_refresh_state_color_dark = 2131099801;
        public static final int cashback_sdk_refresh_state_color_light = 2131099802;
        public static final int cashback_sdk_roaming_disabled = 2131099803;
        public static final int cashback_sdk_roaming_enabled = 2131099804;
        public static final int cashback_sdk_roaming_sheet_color = 2131099805;
        public static final int cashback_sdk_roaming_title_color = 2131099806;
        public static final int cashback_sdk_roaming_title_color_redesign = 2131099807;
        public static final int cashback_sdk_shimmer_background_color = 2131099808;
        public static final int cashback_sdk_shimmer_color = 2131099809;
        public static final int cashback_sdk_shimmer_color_dark = 2131099810;
        public static final int cashback_sdk_shimmer_color_light = 2131099811;
        public static final int cashback_sdk_shimmer_dark_color = 2131099812;
        public static final int cashback_sdk_shimmer_edge_color = 2131099813;
        public static final int cashback_sdk_shimmer_light_color = 2131099814;
        public static final int cashback_sdk_story_banner_background_color = 2131099815;
        public static final int cashback_sdk_story_dark_background_bottom = 2131099816;
        public static final int cashback_sdk_story_dark_background_top = 2131099817;
        public static final int cashback_sdk_story_dark_button_background = 2131099818;
        public static final int cashback_sdk_story_dark_button_text = 2131099819;
        public static final int cashback_sdk_story_dark_indicator = 2131099820;
        public static final int cashback_sdk_story_dark_placeholder = 2131099821;
        public static final int cashback_sdk_story_dark_text_primary = 2131099822;
        public static final int cashback_sdk_story_dark_text_secondary = 2131099823;
        public static final int cashback_sdk_story_dark_track = 2131099824;
        public static final int cashback_sdk_story_light_background_bottom = 2131099825;
        public static final int cashback_sdk_story_light_background_top = 2131099826;
        public static final int cashback_sdk_story_light_button_background = 2131099827;
        public static final int cashback_sdk_story_light_button_text = 2131099828;
        public static final int cashback_sdk_story_light_indicator = 2131099829;
        public static final int cashback_sdk_story_light_placeholder = 2131099830;
        public static final int cashback_sdk_story_light_text_primary = 2131099831;
        public static final int cashback_sdk_story_light_text_secondary = 2131099832;
        public static final int cashback_sdk_story_light_track = 2131099833;
        public static final int cashback_sdk_teal_200 = 2131099834;
        public static final int cashback_sdk_teal_700 = 2131099835;
        public static final int cashback_sdk_web_view_black_white = 2131099836;
        public static final int cashback_sdk_web_view_shimmer_color = 2131099837;
        public static final int chevron_selector = 2131099870;
        public static final int light_only_cashback_sdk_almost_black = 2131100083;
        public static final int light_only_cashback_sdk_almost_white = 2131100084;
        public static final int light_only_cashback_sdk_apple_3 = 2131100085;
        public static final int light_only_cashback_sdk_black = 2131100086;
        public static final int light_only_cashback_sdk_dirty_white = 2131100087;
        public static final int light_only_cashback_sdk_pure_black = 2131100088;
        public static final int light_only_cashback_sdk_pure_white = 2131100089;
        public static final int light_only_cashback_sdk_story_background = 2131100090;
        public static final int light_only_cashback_sdk_transparent_white = 2131100091;
        public static final int light_only_cashback_sdk_white_smoke = 2131100092;
        public static final int shimmer_color = 2131101098;
        public static final int transparent = 2131101196;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cashback_sdk_badge_height = 2131165279;
        public static final int cashback_sdk_badge_width = 2131165280;
        public static final int cashback_sdk_story_background_round = 2131165281;
        public static final int cashback_sdk_story_cta_button_height = 2131165282;
        public static final int cashback_sdk_story_cta_button_round = 2131165283;
        public static final int cashback_sdk_story_cta_button_text_size = 2131165284;
        public static final int cornerRadius = 2131165330;
        public static final int counterHoleRadius = 2131165339;
        public static final int counterMargin = 2131165340;
        public static final int counterRadius = 2131165341;
        public static final int cta_button_gradient_angle_degree = 2131165342;
        public static final int story_button_cornerRadius = 2131166806;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int cashback_sdk_alert_background_with_top_corners_20 = 2131231208;
        public static final int cashback_sdk_alert_button_background = 2131231209;
        public static final int cashback_sdk_alert_no_auth = 2131231210;
        public static final int cashback_sdk_alert_no_connection = 2131231211;
        public static final int cashback_sdk_alert_no_service = 2131231212;
        public static final int cashback_sdk_alert_update_required = 2131231213;
        public static final int cashback_sdk_background_counter_badge = 2131231214;
        public static final int cashback_sdk_badge_animation_list_background = 2131231215;
        public static final int cashback_sdk_badge_gradient_background = 2131231216;
        public static final int cashback_sdk_badge_shimmer = 2131231217;
        public static final int cashback_sdk_badge_shining_background = 2131231218;
        public static final int cashback_sdk_button_activate_background = 2131231219;
        public static final int cashback_sdk_button_no_connection = 2131231220;
        public static final int cashback_sdk_default_background = 2131231221;
        public static final int cashback_sdk_gift_horizontal_gradient = 2131231222;
        public static final int cashback_sdk_gray_rectangle_with_top_corners_16 = 2131231223;
        public static final int cashback_sdk_gray_rectangle_with_top_corners_32 = 2131231224;
        public static final int cashback_sdk_kion_background_badge = 2131231225;
        public static final int cashback_sdk_music_background_badge = 2131231226;
        public static final int cashback_sdk_popup_background = 2131231227;
        public static final int cashback_sdk_prem_to_kion_background_badge = 2131231228;
        public static final int cashback_sdk_premium_background = 2131231229;
        public static final int cashback_sdk_premium_default = 2131231230;
        public static final int cashback_sdk_premium_full = 2131231231;
        public static final int cashback_sdk_premium_full_transparent = 2131231232;
        public static final int cashback_sdk_primary_active_button = 2131231233;
        public static final int cashback_sdk_rectangle_with_corners_20 = 2131231234;
        public static final int cashback_sdk_rectangle_with_corners_32 = 2131231235;
        public static final int cashback_sdk_rectangle_with_top_corners_20 = 2131231236;
        public static final int cashback_sdk_refresh_badge = 2131231237;
        public static final int cashback_sdk_roaming_disabled = 2131231238;
        public static final int cashback_sdk_roaming_enabled = 2131231239;
        public static final int cashback_sdk_rounded_corners_progress_bar = 2131231240;
        public static final int cashback_sdk_shimmer_gradient_color = 2131231241;
        public static final int cashback_sdk_shimmer_rectangle_with_top_corners_20 = 2131231242;
        public static final int cashback_sdk_story_button_background_premium = 2131231243;
        public static final int cashback_sdk_transparent_background = 2131231244;
        public static final int cashback_sdk_urent_background_badge = 2131231245;
        public static final int cashback_sdk_white_rectangle_with_top_corners_20 = 2131231246;
        public static final int cashback_story_banner_background = 2131231247;
        public static final int cashback_story_btn_background = 2131231248;
        public static final int ic_cashback_sdk_badge_cashback = 2131231495;
        public static final int ic_cashback_sdk_badge_kion = 2131231496;
        public static final int ic_cashback_sdk_badge_music = 2131231497;
        public static final int ic_cashback_sdk_badge_premium = 2131231498;
        public static final int ic_cashback_sdk_badge_urent = 2131231499;
        public static final int ic_cashback_sdk_cashback_premium_icon = 2131231500;
        public static final int ic_cashback_sdk_chevronleft = 2131231501;
        public static final int ic_cashback_sdk_chevronright = 2131231502;
        public static final int ic_cashback_sdk_close_story_button = 2131231503;
        public static final int ic_cashback_sdk_cross = 2131231504;
        public static final int ic_cashback_sdk_drag = 2131231505;
        public static final int ic_cashback_sdk_gift_cashback = 2131231506;
        public static final int ic_cashback_sdk_launcher_foreground = 2131231507;
        public static final int ic_cashback_sdk_no_connection = 2131231508;
        public static final int ic_cashback_sdk_non_connection_error = 2131231509;
        public static final int ic_cashback_sdk_open_in_browser = 2131231510;
        public static final int ic_cashback_sdk_premium = 2131231511;
        public static final int ic_cashback_sdk_premium_logo = 2131231512;
        public static final int ic_cashback_sdk_share = 2131231513;
        public static final int ic_cashback_sdk_story_close_button_dark = 2131231514;
        public static final int ic_cashback_sdk_story_close_button_light = 2131231515;
        public static final int ic_cashback_sdk_story_placeholder_dark = 2131231516;
        public static final int ic_cashback_sdk_story_placeholder_light = 2131231517;
        public static final int ic_cashback_sdk_web_view_update = 2131231518;
        public static final int ic_launcher_cashback_sdk_background = 2131231639;
        public static final int ic_mts_cashback_refresh = 2131231709;
        public static final int premium_background = 2131232377;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font_family_alert_button = 2131296262;
        public static final int font_family_alert_text = 2131296263;
        public static final int font_family_alert_title = 2131296264;
        public static final int font_family_story_button = 2131296265;
        public static final int font_family_story_text = 2131296266;
        public static final int font_family_story_title = 2131296267;
        public static final int mts_bold = 2131296269;
        public static final int mts_compact_medium = 2131296272;
        public static final int mts_compact_regular = 2131296273;
        public static final int mts_medium = 2131296278;
        public static final int mts_regular = 2131296279;
        public static final int mts_wide_bold = 2131296297;
        public static final int mts_wide_medium = 2131296299;

        private font() {
        }
    }

    public static final class id {
        public static final int backgroundImage = 2131361990;
        public static final int badgeImage = 2131361994;
        public static final int balanceView = 2131361999;
        public static final int cancelButton = 2131362239;
        public static final int cb_sdk_alert_action_button = 2131362249;
        public static final int cb_sdk_alert_container = 2131362250;
        public static final int cb_sdk_alert_description = 2131362251;
        public static final int cb_sdk_alert_image = 2131362252;
        public static final int cb_sdk_alert_title = 2131362253;
        public static final int cb_sdk_back_layer_view = 2131362254;
        public static final int cb_sdk_drag_view = 2131362255;
        public static final int cb_sdk_main_container = 2131362256;
        public static final int cb_sdk_shimmer = 2131362257;
        public static final int cb_sdk_shimmer_view = 2131362258;
        public static final int cb_sdk_view_pager = 2131362259;
        public static final int cb_sdk_webview = 2131362260;
        public static final int cb_sdk_webview_container = 2131362261;
        public static final int center = 2131362272;
        public static final int centerCrop = 2131362273;
        public static final int centerInside = 2131362274;
        public static final int clamp = 2131362330;
        public static final int closeButton = 2131362337;
        public static final int contentBadge = 2131362401;
        public static final int cta_button = 2131362448;
        public static final int decal = 2131362476;
        public static final int description = 2131362493;
        public static final int fitCenter = 2131362652;
        public static final int fitEnd = 2131362653;
        public static final int fitStart = 2131362654;
        public static final int fitXY = 2131362656;
        public static final int goToSettingsButton = 2131362700;
        public static final int lLContainer = 2131362965;
        public static final int laterButton = 2131362970;
        public static final int list = 2131363002;
        public static final int loading = 2131363036;
        public static final int matrix = 2131363089;
        public static final int mirror = 2131363106;
        public static final int navigateBack = 2131363219;
        public static final int navigateForward = 2131363220;
        public static final int navigationPanel = 2131363222;
        public static final int onboardingText = 2131363297;
        public static final int onboardingTitle = 2131363298;
        public static final int openInBrowser = 2131363301;
        public static final int placeholder_image = 2131363513;
        public static final int progress = 2131363562;
        public static final int progressView = 2131363570;
        public static final int refreshButton = 2131363662;
        public static final int refreshLayout = 2131363663;
        public static final int repeat = 2131363675;
        public static final int request_title = 2131363681;
        public static final int share = 2131363857;
        public static final int shiningBackground = 2131363863;
        public static final int storyContainer = 2131363941;
        public static final int story_main_text = 2131363942;
        public static final int story_secondary_text = 2131363943;
        public static final int story_title = 2131363944;
        public static final int textBalance = 2131364021;
        public static final int title_bar = 2131364114;
        public static final int webTitle = 2131364382;

        private id() {
        }
    }

    public static final class layout {
        public static final int cashback_sdk_contact_list_item = 2131558445;
        public static final int cashback_sdk_contacts_list_view = 2131558446;
        public static final int cashback_sdk_layout_alert = 2131558447;
        public static final int cashback_sdk_layout_badge_image = 2131558448;
        public static final int cashback_sdk_layout_balance = 2131558449;
        public static final int cashback_sdk_layout_cashback_pure_web_view = 2131558450;
        public static final int cashback_sdk_layout_empty_stories = 2131558451;
        public static final int cashback_sdk_layout_refresh_badge = 2131558452;
        public static final int cashback_sdk_layout_roaming_warning = 2131558453;
        public static final int cashback_sdk_layout_settings_popup = 2131558454;
        public static final int cashback_sdk_layout_shimmer = 2131558455;
        public static final int cashback_sdk_layout_stories = 2131558456;
        public static final int cashback_sdk_layout_stories_container = 2131558457;
        public static final int cashback_sdk_layout_story = 2131558458;
        public static final int cashback_sdk_layout_web_view = 2131558459;

        private layout() {
        }
    }

    public static final class raw {
        public static final int chain_25_mts_class2_root_ca = 2131886080;
        public static final int chain_25_winca_g2 = 2131886081;
        public static final int chain_26_mts_external_tls_ca = 2131886082;
        public static final int chain_26_mts_root_ca = 2131886083;
        public static final int chain_33_mts_class2_root_ca_g2 = 2131886084;
        public static final int chain_33_mts_external_tls_ca_g2 = 2131886085;
        public static final int chain_33_mts_winca_g3 = 2131886086;
        public static final int digital_gov_ru_root_ca = 2131886090;
        public static final int digital_gov_ru_sub_ca = 2131886091;
        public static final int freecom_app = 2131886095;
        public static final int freecom_app_dev = 2131886096;

        private raw() {
        }
    }

    public static final class string {
        public static final int EXTERNAL_BROWSER = 2131951618;
        public static final int INNER_BROWSER = 2131951619;
        public static final int IN_APP = 2131951620;
        public static final int PDF = 2131951627;
        public static final int WEB_VIEW = 2131951636;
        public static final int app_name = 2131951950;
        public static final int balance_event_name = 2131951968;
        public static final int cashbackDefaultContentDescription = 2131952079;
        public static final int cashbackSpendersPart = 2131952080;
        public static final int cashback_badge_image = 2131952081;
        public static final int cashback_sdk_alert_action_agree = 2131952082;
        public static final int cashback_sdk_alert_action_refresh = 2131952083;
        public static final int cashback_sdk_alert_action_return = 2131952084;
        public static final int cashback_sdk_alert_description_content_updated = 2131952085;
        public static final int cashback_sdk_alert_description_no_auth = 2131952086;
        public static final int cashback_sdk_alert_description_no_connection = 2131952087;
        public static final int cashback_sdk_alert_description_no_service = 2131952088;
        public static final int cashback_sdk_alert_title_content_updated = 2131952089;
        public static final int cashback_sdk_alert_title_no_auth = 2131952090;
        public static final int cashback_sdk_alert_title_no_connection = 2131952091;
        public static final int cashback_sdk_alert_title_no_service = 2131952092;
        public static final int cashback_sdk_contacts_uri = 2131952093;
        public static final int cashback_sdk_later = 2131952094;
        public static final int cashback_sdk_package = 2131952095;
        public static final int cashback_sdk_popup_description = 2131952096;
        public static final int cashback_sdk_popup_title = 2131952097;
        public static final int cashback_sdk_refresh_later = 2131952098;
        public static final int cashback_sdk_setup = 2131952099;
        public static final int cashback_sdk_share_with = 2131952100;
        public static final int cashback_sdk_stories_dark_style_tag = 2131952101;
        public static final int cashback_sdk_text_premium = 2131952102;
        public static final int cashback_sdk_text_type = 2131952103;
        public static final int config = 2131952305;
        public static final int dark_theme_add = 2131952372;
        public static final int light_theme_add = 2131952711;
        public static final int marketHost = 2131952801;
        public static final int roaming_warning_button = 2131953479;
        public static final int roaming_warning_button_redesign = 2131953480;
        public static final int roaming_warning_cancel = 2131953481;
        public static final int roaming_warning_cancel_redesign = 2131953482;
        public static final int roaming_warning_description = 2131953483;
        public static final int roaming_warning_title = 2131953484;
        public static final int sdk_cashback = 2131953486;
        public static final int sdk_premium = 2131953487;
        public static final int sdk_refresh_translit = 2131953488;
        public static final int story_event_name = 2131953557;
        public static final int webView_scroll_event_name = 2131953644;
        public static final int web_view_event_name = 2131953647;

        private string() {
        }
    }

    public static final class style {
        public static final int SdkCashbackCustomBottomSheet = 2132018105;
        public static final int SdkCashbackCustomBottomSheetDialog = 2132018106;
        public static final int SdkCashbackCustomShapeAppearanceBottomSheetDialog = 2132018107;
        public static final int SdkCashbackFullscreenDialog = 2132018108;
        public static final int SdkCashbackFullscreenDialogDark = 2132018109;
        public static final int SdkCashbackFullscreenDialogLight = 2132018110;
        public static final int TextAppearance_Sdk_Alert_Button = 2132018404;
        public static final int TextAppearance_Sdk_Alert_Description = 2132018405;
        public static final int TextAppearance_Sdk_Alert_Title = 2132018406;
        public static final int TextAppearance_Sdk_Story_Button = 2132018407;
        public static final int TextAppearance_Sdk_Story_Text = 2132018408;
        public static final int TextAppearance_Sdk_Story_Title = 2132018409;
        public static final int Theme_SDK_test = 2132018533;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CashbackLinearProgressBar_backgroundColor = 0;
        public static final int CashbackLinearProgressBar_progressColor = 1;
        public static final int[] CashbackLinearProgressBar = {2130968672, 2130970050};
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_bottom_left_rounded = 1;
        public static final int RoundedImageView_bottom_right_rounded = 2;
        public static final int RoundedImageView_corner_radius = 3;
        public static final int RoundedImageView_riv_border_color = 4;
        public static final int RoundedImageView_riv_border_width = 5;
        public static final int RoundedImageView_riv_corner_radius = 6;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 7;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 8;
        public static final int RoundedImageView_riv_corner_radius_top_left = 9;
        public static final int RoundedImageView_riv_corner_radius_top_right = 10;
        public static final int RoundedImageView_riv_mutate_background = 11;
        public static final int RoundedImageView_riv_oval = 12;
        public static final int RoundedImageView_riv_tile_mode = 13;
        public static final int RoundedImageView_riv_tile_mode_x = 14;
        public static final int RoundedImageView_riv_tile_mode_y = 15;
        public static final int RoundedImageView_scale_type = 16;
        public static final int RoundedImageView_tile_mode = 17;
        public static final int RoundedImageView_top_left_rounded = 18;
        public static final int RoundedImageView_top_right_rounded = 19;
        public static final int[] RoundedImageView = {16843037, 2130968743, 2130968744, 2130969107, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970118, 2130970508, 2130970548, 2130970549};
        public static final int ShimmerLayout_shimmer_angle = 0;
        public static final int ShimmerLayout_shimmer_animation_duration = 1;
        public static final int ShimmerLayout_shimmer_auto_start = 2;
        public static final int ShimmerLayout_shimmer_color = 3;
        public static final int ShimmerLayout_shimmer_color_locations = 4;
        public static final int ShimmerLayout_shimmer_colors = 5;
        public static final int ShimmerLayout_shimmer_duration = 6;
        public static final int ShimmerLayout_shimmer_gradient_width_ratio = 7;
        public static final int ShimmerLayout_shimmer_mask_width = 8;
        public static final int ShimmerLayout_shimmer_reverse_animation = 9;
        public static final int ShimmerLayout_shimmer_width_ratio = 10;
        public static final int[] ShimmerLayout = {2130970172, 2130970173, 2130970174, 2130970178, 2130970179, 2130970181, 2130970184, 2130970187, 2130970192, 2130970196, 2130970199};

        private styleable() {
        }
    }
}
