package ru.telvolin.components;

public final class R {

    public static final class anim {
        public static final int item_animation_fall_down = 2130772016;
        public static final int layout_animation_fall_down = 2130772017;

        private anim() {
        }
    }

    public static final class array {
        public static final int custom_schemes = 2130903048;
        public static final int deep_link_hosts = 2130903049;
        public static final int web_schemes = 2130903076;

        private array() {
        }
    }

    public static final class attr {
        public static final int cornerRadius = 2130969101;
        public static final int isCircle = 2130969511;
        public static final int shimmer_angle = 2130970172;
        public static final int shimmer_color = 2130970178;
        public static final int shimmer_duration = 2130970184;
        public static final int shimmer_gradient_width_ratio = 2130970187;
        public static final int shimmer_reverse_animation = 2130970196;
        public static final int shimmer_width_ratio = 2130970199;
        public static final int stubColor = 2130970330;

        private attr() {
        }
    }

    public static final class color {
        public static final int comp_gray_100 = 2131099896;
        public static final int comp_gray_150 = 2131099897;
        public static final int comp_gray_200 = 2131099898;
        public static final int comp_gray_400 = 2131099899;
        public static final int comp_gray_450 = 2131099900;
        public static final int comp_gray_500 = 2131099901;
        public static final int comp_gray_550 = 2131099902;
        public static final int comp_gray_600 = 2131099903;
        public static final int comp_gray_700 = 2131099904;
        public static final int comp_red_300 = 2131099905;
        public static final int comp_red_350 = 2131099906;
        public static final int comp_red_400 = 2131099907;
        public static final int comp_red_450 = 2131099908;
        public static final int comp_red_500 = 2131099909;
        public static final int comp_red_550 = 2131099910;
        public static final int comp_red_600 = 2131099911;
        public static final int ds_mts_red = 2131100004;
        public static final int popup_window_background = 2131101029;
        public static final int sdk_progress_bar = 2131101084;
        public static final int stub_card_view_background = 2131101139;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_google_pay = 2131231616;
        public static final int shape_google_pay_logo_background = 2131232463;
        public static final int shape_progress_bar_background = 2131232484;
        public static final int shape_progress_bar_spinner = 2131232485;
        public static final int shape_progress_bar_spinner_legacy = 2131232486;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar = 2131363572;

        private id() {
        }
    }

    public static final class integer {
        public static final int anim_duration_long = 2131427330;
        public static final int anim_duration_medium = 2131427331;
        public static final int anim_duration_turtle = 2131427332;
        public static final int anim_duration_very_long = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int layout_sdk_progress_bar = 2131558852;

        private layout() {
        }
    }

    public static final class string {
        public static final int deep_link_host_onelink_com = 2131952447;
        public static final int deep_link_host_onelink_me = 2131952448;
        public static final int deep_link_scheme_http = 2131952449;
        public static final int deep_link_scheme_https = 2131952450;
        public static final int deep_link_scheme_kion_mobile = 2131952451;
        public static final int deep_link_scheme_mtsbooks = 2131952452;
        public static final int deep_link_scheme_my_mts = 2131952453;
        public static final int deep_link_scheme_pushsdk = 2131952454;
        public static final int deep_link_scheme_pushums = 2131952455;
        public static final int deep_link_scheme_sdk = 2131952456;
        public static final int deep_link_scheme_smart_home = 2131952457;
        public static final int web_view_activity_name = 2131953646;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_WebViewActivity = 2132018542;

        private style() {
        }
    }

    public static final class styleable {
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
        public static final int StubView_cornerRadius = 0;
        public static final int StubView_isCircle = 1;
        public static final int StubView_stubColor = 2;
        public static final int[] ShimmerLayout = {R.attr.shimmer_angle, 2130970173, 2130970174, R.attr.shimmer_color, 2130970179, 2130970181, R.attr.shimmer_duration, R.attr.shimmer_gradient_width_ratio, 2130970192, R.attr.shimmer_reverse_animation, R.attr.shimmer_width_ratio};
        public static final int[] StubView = {R.attr.cornerRadius, R.attr.isCircle, R.attr.stubColor};

        private styleable() {
        }
    }

    private R() {
    }
}
