package ru.telvolin.paysdkuikit;

public final class R {

    public static final class attr {
        public static final int cellToggleState = 2130968864;
        public static final int imageDrawable = 2130969478;
        public static final int paySdkAdditionalDescriptionText = 2130969996;
        public static final int paySdkButtonEnabledColor = 2130969997;
        public static final int paySdkButtonEnabledTextColor = 2130969998;
        public static final int paySdkButtonStyle = 2130969999;
        public static final int paySdkCheckBoxType = 2130970000;
        public static final int paySdkDescriptionText = 2130970001;
        public static final int paySdkErrorState = 2130970002;
        public static final int paySdkLoaderViewType = 2130970003;
        public static final int paySdkMask = 2130970004;
        public static final int paySdkMaskCharPlaceholder = 2130970005;
        public static final int paySdkMaskCharRepresentation = 2130970006;
        public static final int paySdkMaskType = 2130970007;
        public static final int paySdkMaterialButtonStyleGray = 2130970008;
        public static final int paySdkMaterialButtonStyleRed = 2130970009;
        public static final int paySdkShowInfoButton = 2130970010;
        public static final int paySdkSmsCodeEditText = 2130970011;
        public static final int paySdkSmsViewCodeLength = 2130970012;
        public static final int paySdkSmsViewNeedToSetFocus = 2130970013;
        public static final int textRes = 2130970470;

        private attr() {
        }
    }

    public static final class color {
        public static final int accent_active = 2131099673;
        public static final int accent_negative = 2131099677;
        public static final int accent_positive = 2131099680;
        public static final int accent_warning = 2131099682;
        public static final int active = 2131099684;
        public static final int background_hover = 2131099703;
        public static final int background_inverted = 2131099704;
        public static final int background_modal = 2131099708;
        public static final int background_navbar_ios = 2131099709;
        public static final int background_overlay = 2131099711;
        public static final int background_primary = 2131099714;
        public static final int background_primary_elevated = 2131099715;
        public static final int background_primary_elevated_transparent = 2131099716;
        public static final int background_secondary = 2131099717;
        public static final int background_secondary_elevated = 2131099718;
        public static final int background_stroke = 2131099719;
        public static final int brand = 2131099741;
        public static final int control_active_tab_bar = 2131099912;
        public static final int control_alternative = 2131099913;
        public static final int control_inactive = 2131099916;
        public static final int control_inactive_tab_bar = 2131099917;
        public static final int control_primary_active = 2131099918;
        public static final int control_secondary_active = 2131099919;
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
        public static final int mts_red = 2131100947;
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
        public static final int pay_sdk_uikit_black = 2131100986;
        public static final int pay_sdk_uikit_black_80_percent = 2131100987;
        public static final int pay_sdk_uikit_blackout = 2131100988;
        public static final int pay_sdk_uikit_blue = 2131100989;
        public static final int pay_sdk_uikit_common_transparent = 2131100990;
        public static final int pay_sdk_uikit_common_white = 2131100991;
        public static final int pay_sdk_uikit_error_light_accent_orange = 2131100992;
        public static final int pay_sdk_uikit_gray = 2131100993;
        public static final int pay_sdk_uikit_gray_button_text_color = 2131100994;
        public static final int pay_sdk_uikit_green = 2131100995;
        public static final int pay_sdk_uikit_inactive_gray_50_percent = 2131100996;
        public static final int pay_sdk_uikit_mtr_gray_button = 2131100997;
        public static final int pay_sdk_uikit_mtr_red_button = 2131100998;
        public static final int pay_sdk_uikit_neutral_100 = 2131100999;
        public static final int pay_sdk_uikit_neutral_200 = 2131101000;
        public static final int pay_sdk_uikit_neutral_300 = 2131101001;
        public static final int pay_sdk_uikit_neutral_400 = 2131101002;
        public static final int pay_sdk_uikit_neutral_500 = 2131101003;
        public static final int pay_sdk_uikit_neutral_600 = 2131101004;
        public static final int pay_sdk_uikit_neutral_700 = 2131101005;
        public static final int pay_sdk_uikit_orange_100 = 2131101006;
        public static final int pay_sdk_uikit_otp_code_text_color = 2131101007;
        public static final int pay_sdk_uikit_otp_timer_message = 2131101008;
        public static final int pay_sdk_uikit_primary_black = 2131101009;
        public static final int pay_sdk_uikit_red_100 = 2131101010;
        public static final int pay_sdk_uikit_red_300 = 2131101011;
        public static final int pay_sdk_uikit_red_button_text_color = 2131101012;
        public static final int pay_sdk_uikit_red_dark = 2131101013;
        public static final int pay_sdk_uikit_tab_item_text = 2131101014;
        public static final int pay_sdk_uikit_tab_item_text_badge = 2131101015;
        public static final int pay_sdk_uikit_text_blue_gray = 2131101016;
        public static final int pay_sdk_uikit_white = 2131101017;
        public static final int pay_sdk_uikit_white_50_percent = 2131101018;
        public static final int positive = 2131101030;
        public static final int text_headline = 2131101175;
        public static final int text_inverted = 2131101178;
        public static final int text_negative = 2131101179;
        public static final int text_positive = 2131101181;
        public static final int text_primary = 2131101183;
        public static final int text_primary_link = 2131101184;
        public static final int text_primary_link_hover = 2131101185;
        public static final int text_secondary = 2131101187;
        public static final int text_secondary_link = 2131101188;
        public static final int text_secondary_link_hover = 2131101189;
        public static final int text_tertiary = 2131101190;
        public static final int warning = 2131101243;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pay_sdk_uikit_button_corner_radius = 2131166749;
        public static final int pay_sdk_uikit_code_digit_text_size = 2131166750;
        public static final int pay_sdk_uikit_confirmation_code_digit_bottom_padding = 2131166751;
        public static final int pay_sdk_uikit_confirmation_code_digit_left_and_right_padding = 2131166752;
        public static final int pay_sdk_uikit_confirmation_code_digit_right_and_left_margin = 2131166753;
        public static final int pay_sdk_uikit_confirmation_code_digit_top_padding = 2131166754;
        public static final int pay_sdk_uikit_confirmation_loader_margin_top = 2131166755;
        public static final int pay_sdk_uikit_default_edge_margin = 2131166756;
        public static final int pay_sdk_uikit_otp_code_edit_text_height = 2131166757;
        public static final int pay_sdk_uikit_otp_code_edit_text_width = 2131166758;
        public static final int pay_sdk_uikit_switch_bg_width = 2131166759;
        public static final int pay_sdk_uikit_switch_height = 2131166760;
        public static final int pay_sdk_uikit_toast_view_corner_radius = 2131166761;
        public static final int uikit_input_money_cell_ruble_symbol_margin_start = 2131166825;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int pay_sdk_uikit_avatar = 2131232269;
        public static final int pay_sdk_uikit_badge_bg = 2131232270;
        public static final int pay_sdk_uikit_badge_bg_selected = 2131232271;
        public static final int pay_sdk_uikit_badge_bg_unselected = 2131232272;
        public static final int pay_sdk_uikit_bg_gray_corner_12dp = 2131232273;
        public static final int pay_sdk_uikit_bg_gray_corner_8dp = 2131232274;
        public static final int pay_sdk_uikit_bg_message_gray_corner_12dp = 2131232275;
        public static final int pay_sdk_uikit_bg_whit_corner_16dp = 2131232276;
        public static final int pay_sdk_uikit_button = 2131232277;
        public static final int pay_sdk_uikit_button_default_mtrl_shape = 2131232278;
        public static final int pay_sdk_uikit_card_bg_whit_corner_16dp = 2131232279;
        public static final int pay_sdk_uikit_checkbox_checked = 2131232280;
        public static final int pay_sdk_uikit_checkbox_default_unchecked = 2131232281;
        public static final int pay_sdk_uikit_checkbox_disabled_checked = 2131232282;
        public static final int pay_sdk_uikit_checkbox_disabled_unchecked = 2131232283;
        public static final int pay_sdk_uikit_checkbox_error_unchecked = 2131232284;
        public static final int pay_sdk_uikit_checkbox_selector = 2131232285;
        public static final int pay_sdk_uikit_circle_bg = 2131232286;
        public static final int pay_sdk_uikit_gradient_white_left_to_right = 2131232287;
        public static final int pay_sdk_uikit_gradient_white_right_to_left = 2131232288;
        public static final int pay_sdk_uikit_gradient_white_top_to_bottom = 2131232289;
        public static final int pay_sdk_uikit_ic_arrow_left = 2131232290;
        public static final int pay_sdk_uikit_ic_arrow_right = 2131232291;
        public static final int pay_sdk_uikit_ic_box_open = 2131232292;
        public static final int pay_sdk_uikit_ic_button_right_arrow = 2131232293;
        public static final int pay_sdk_uikit_ic_calendar_gray = 2131232294;
        public static final int pay_sdk_uikit_ic_calendar_negative = 2131232295;
        public static final int pay_sdk_uikit_ic_card_american_small = 2131232296;
        public static final int pay_sdk_uikit_ic_card_jcb_small = 2131232297;
        public static final int pay_sdk_uikit_ic_card_maestro_small = 2131232298;
        public static final int pay_sdk_uikit_ic_card_mastercard_small = 2131232299;
        public static final int pay_sdk_uikit_ic_card_mir_small = 2131232300;
        public static final int pay_sdk_uikit_ic_card_union_pay = 2131232301;
        public static final int pay_sdk_uikit_ic_card_unknown_small = 2131232302;
        public static final int pay_sdk_uikit_ic_card_visa_small = 2131232303;
        public static final int pay_sdk_uikit_ic_check = 2131232304;
        public static final int pay_sdk_uikit_ic_check_old = 2131232305;
        public static final int pay_sdk_uikit_ic_check_small = 2131232306;
        public static final int pay_sdk_uikit_ic_chevrone_down = 2131232307;
        public static final int pay_sdk_uikit_ic_chevrone_up = 2131232308;
        public static final int pay_sdk_uikit_ic_clear = 2131232309;
        public static final int pay_sdk_uikit_ic_close_button = 2131232310;
        public static final int pay_sdk_uikit_ic_copy = 2131232311;
        public static final int pay_sdk_uikit_ic_face_palm_backspace_clear = 2131232312;
        public static final int pay_sdk_uikit_ic_google_pay = 2131232313;
        public static final int pay_sdk_uikit_ic_google_pay_button = 2131232314;
        public static final int pay_sdk_uikit_ic_help = 2131232315;
        public static final int pay_sdk_uikit_ic_in_progress = 2131232316;
        public static final int pay_sdk_uikit_ic_in_progress_warning = 2131232317;
        public static final int pay_sdk_uikit_ic_input_clear = 2131232318;
        public static final int pay_sdk_uikit_ic_mts_logo_red = 2131232319;
        public static final int pay_sdk_uikit_ic_new_card = 2131232320;
        public static final int pay_sdk_uikit_ic_new_pay = 2131232321;
        public static final int pay_sdk_uikit_ic_pay_error = 2131232322;
        public static final int pay_sdk_uikit_ic_pay_success = 2131232323;
        public static final int pay_sdk_uikit_ic_repeat = 2131232324;
        public static final int pay_sdk_uikit_ic_sbp = 2131232325;
        public static final int pay_sdk_uikit_ic_service_account_bill = 2131232326;
        public static final int pay_sdk_uikit_ic_service_account_phone = 2131232327;
        public static final int pay_sdk_uikit_ic_service_bill_24dp = 2131232328;
        public static final int pay_sdk_uikit_ic_service_home = 2131232329;
        public static final int pay_sdk_uikit_ic_service_home_moscow = 2131232330;
        public static final int pay_sdk_uikit_ic_service_phone_24dp = 2131232331;
        public static final int pay_sdk_uikit_ic_service_satillite = 2131232332;
        public static final int pay_sdk_uikit_ic_service_sim = 2131232333;
        public static final int pay_sdk_uikit_ic_service_tv = 2131232334;
        public static final int pay_sdk_uikit_ic_support = 2131232335;
        public static final int pay_sdk_uikit_ic_toast_error = 2131232336;
        public static final int pay_sdk_uikit_ic_toast_error2 = 2131232337;
        public static final int pay_sdk_uikit_ic_toast_info = 2131232338;
        public static final int pay_sdk_uikit_ic_toast_info2 = 2131232339;
        public static final int pay_sdk_uikit_ic_toast_success = 2131232340;
        public static final int pay_sdk_uikit_ic_toast_success2 = 2131232341;
        public static final int pay_sdk_uikit_ic_toast_warning = 2131232342;
        public static final int pay_sdk_uikit_ic_toast_warning2 = 2131232343;
        public static final int pay_sdk_uikit_ic_unknown_card_small = 2131232344;
        public static final int pay_sdk_uikit_ic_unknown_credit_card = 2131232345;
        public static final int pay_sdk_uikit_info_icon_disabled = 2131232346;
        public static final int pay_sdk_uikit_info_icon_enabled = 2131232347;
        public static final int pay_sdk_uikit_info_icon_pressed = 2131232348;
        public static final int pay_sdk_uikit_info_icon_selector = 2131232349;
        public static final int pay_sdk_uikit_input_bg = 2131232350;
        public static final int pay_sdk_uikit_input_bg_error = 2131232351;
        public static final int pay_sdk_uikit_input_bg_focused = 2131232352;
        public static final int pay_sdk_uikit_input_bg_selector = 2131232353;
        public static final int pay_sdk_uikit_input_cursor = 2131232354;
        public static final int pay_sdk_uikit_modal_background = 2131232355;
        public static final int pay_sdk_uikit_otp_edit_bg_stroke = 2131232356;
        public static final int pay_sdk_uikit_otp_empty_edit_bg_stroke = 2131232357;
        public static final int pay_sdk_uikit_otp_error_edit_bg_stroke = 2131232358;
        public static final int pay_sdk_uikit_otp_input_bg_selector = 2131232359;
        public static final int pay_sdk_uikit_radio_checked = 2131232360;
        public static final int pay_sdk_uikit_radio_disabled = 2131232361;
        public static final int pay_sdk_uikit_radio_selector = 2131232362;
        public static final int pay_sdk_uikit_radio_unchecked = 2131232363;
        public static final int pay_sdk_uikit_switch_off = 2131232364;
        public static final int pay_sdk_uikit_switch_on = 2131232365;
        public static final int pay_sdk_uikit_switch_selector = 2131232366;
        public static final int pay_sdk_uikit_switch_thumb = 2131232367;
        public static final int pay_sdk_uikit_switch_thumb_off = 2131232368;
        public static final int pay_sdk_uikit_switch_thumb_on = 2131232369;
        public static final int pay_sdk_uikit_switch_thumb_selector = 2131232370;
        public static final int pay_sdk_uikit_tab_indicator = 2131232371;
        public static final int pay_sdk_uikit_text_view_bg_gray_corner_20dp = 2131232372;
        public static final int pay_sdk_uikit_title_background = 2131232373;

        private drawable() {
        }
    }

    public static final class font {
        public static final int mts_sans_black = 2131296280;
        public static final int mts_sans_bold = 2131296281;
        public static final int mts_sans_medium = 2131296282;
        public static final int mts_sans_regular = 2131296283;
        public static final int mts_sans_ultrawide = 2131296284;
        public static final int mts_sans_wide = 2131296285;

        private font() {
        }
    }

    public static final class id {
        public static final int bill = 2131362062;
        public static final int card = 2131362243;
        public static final int cardDate = 2131362244;
        public static final int checked = 2131362323;
        public static final int confirmationCellChangePhoneNumber = 2131362390;
        public static final int date = 2131362469;
        public static final int disabled = 2131362512;
        public static final int disabledChecked = 2131362513;
        public static final int disabledUnchecked = 2131362516;
        public static final int enabled = 2131362567;
        public static final int error = 2131362579;
        public static final int paySdkUIKitAutoPayRecyclerView = 2131363427;
        public static final int paySdkUIKitAutoPaymentDescriptionTextView = 2131363428;
        public static final int paySdkUIKitAutoPaymentSettingsTextView = 2131363429;
        public static final int paySdkUIKitAutoPaymentSwitch = 2131363430;
        public static final int paySdkUIKitBgSwitchOff = 2131363431;
        public static final int paySdkUIKitBgSwitchOn = 2131363432;
        public static final int paySdkUIKitBillEditText = 2131363433;
        public static final int paySdkUIKitBottomTextView = 2131363434;
        public static final int paySdkUIKitButtonBottom = 2131363435;
        public static final int paySdkUIKitButtonEmptyView = 2131363436;
        public static final int paySdkUIKitButtonSendCode = 2131363437;
        public static final int paySdkUIKitButtonTop = 2131363438;
        public static final int paySdkUIKitCardCvcDescription = 2131363439;
        public static final int paySdkUIKitCardDateDescription = 2131363440;
        public static final int paySdkUIKitCardNumberDescription = 2131363441;
        public static final int paySdkUIKitCardTypeImage = 2131363442;
        public static final int paySdkUIKitCardTypeName = 2131363443;
        public static final int paySdkUIKitCheckBox = 2131363444;
        public static final int paySdkUIKitCodeContainer = 2131363445;
        public static final int paySdkUIKitContainer = 2131363446;
        public static final int paySdkUIKitEditTextAmount = 2131363447;
        public static final int paySdkUIKitEditTextCardCVC = 2131363448;
        public static final int paySdkUIKitEditTextCardExpireDate = 2131363449;
        public static final int paySdkUIKitEditTextCardNumber = 2131363450;
        public static final int paySdkUIKitEditTextDate = 2131363451;
        public static final int paySdkUIKitErrorImageView = 2131363452;
        public static final int paySdkUIKitHelpImageView = 2131363453;
        public static final int paySdkUIKitImageViewClearCardDate = 2131363454;
        public static final int paySdkUIKitImageViewClearCardNumber = 2131363455;
        public static final int paySdkUIKitImageViewInfo = 2131363456;
        public static final int paySdkUIKitImageViewRightIcon = 2131363457;
        public static final int paySdkUIKitImageViewToastIcon = 2131363458;
        public static final int paySdkUIKitInputCardContainer = 2131363459;
        public static final int paySdkUIKitLoaderView = 2131363460;
        public static final int paySdkUIKitMessageViewText = 2131363461;
        public static final int paySdkUIKitOTPDescription = 2131363462;
        public static final int paySdkUIKitOTPError = 2131363463;
        public static final int paySdkUIKitOTPTitle = 2131363464;
        public static final int paySdkUIKitPhoneEditText = 2131363465;
        public static final int paySdkUIKitPhoneInputContainer = 2131363466;
        public static final int paySdkUIKitPhonePrefix = 2131363467;
        public static final int paySdkUIKitResendCode = 2131363468;
        public static final int paySdkUIKitRoundButtonTop = 2131363469;
        public static final int paySdkUIKitSaveCardCheckBox = 2131363470;
        public static final int paySdkUIKitSwitchTextView = 2131363471;
        public static final int paySdkUIKitSwitchThumb = 2131363472;
        public static final int paySdkUIKitTabBadge = 2131363473;
        public static final int paySdkUIKitTabText = 2131363474;
        public static final int paySdkUIKitTextViewAdditionalDescription = 2131363475;
        public static final int paySdkUIKitTextViewBottom = 2131363476;
        public static final int paySdkUIKitTextViewDescriptionContent = 2131363477;
        public static final int paySdkUIKitTextViewError = 2131363478;
        public static final int paySdkUIKitTextViewHeader = 2131363479;
        public static final int paySdkUIKitTextViewMessage = 2131363480;
        public static final int paySdkUIKitTextViewMessageDescription = 2131363481;
        public static final int paySdkUIKitTextViewMessageTitle = 2131363482;
        public static final int paySdkUIKitTextViewTop = 2131363483;
        public static final int paySdkUIKitTimerTitle = 2131363484;
        public static final int paySdkUIKitToastViewContainer = 2131363485;
        public static final int paySdkUIKitTopTextView = 2131363486;
        public static final int paySdkUiKitTitleBack = 2131363487;
        public static final int paySdkUiKitTitleClose = 2131363488;
        public static final int paySdkUiKitTitleText = 2131363489;
        public static final int phone = 2131363499;
        public static final int transparentBlack = 2131364160;
        public static final int transparentWhite = 2131364161;
        public static final int unchecked = 2131364321;

        private id() {
        }
    }

    public static final class layout {
        public static final int pay_sdk_uikit_amount_input_view = 2131558996;
        public static final int pay_sdk_uikit_auto_pay_result_view = 2131558997;
        public static final int pay_sdk_uikit_auto_payment_view = 2131558998;
        public static final int pay_sdk_uikit_checkbox_view = 2131558999;
        public static final int pay_sdk_uikit_custom_tab_view = 2131559000;
        public static final int pay_sdk_uikit_edit_text_amount_input_view = 2131559001;
        public static final int pay_sdk_uikit_edit_text_bill_input_view = 2131559002;
        public static final int pay_sdk_uikit_edit_text_date_input_view = 2131559003;
        public static final int pay_sdk_uikit_edit_text_input_view = 2131559004;
        public static final int pay_sdk_uikit_edit_text_phone_input_view = 2131559005;
        public static final int pay_sdk_uikit_empty_view = 2131559006;
        public static final int pay_sdk_uikit_full_screen_error_view = 2131559007;
        public static final int pay_sdk_uikit_input_card = 2131559008;
        public static final int pay_sdk_uikit_message_view = 2131559009;
        public static final int pay_sdk_uikit_otp_view = 2131559010;
        public static final int pay_sdk_uikit_otp_view2 = 2131559011;
        public static final int pay_sdk_uikit_round_button = 2131559012;
        public static final int pay_sdk_uikit_switch = 2131559013;
        public static final int pay_sdk_uikit_tab_item = 2131559014;
        public static final int pay_sdk_uikit_title = 2131559015;
        public static final int pay_sdk_uikit_toast_view = 2131559016;

        private layout() {
        }
    }

    public static final class string {
        public static final int pay_sdk_uikit_auto_payment_settings = 2131953386;
        public static final int pay_sdk_uikit_auto_payment_switch_text = 2131953387;
        public static final int pay_sdk_uikit_bill_hint = 2131953388;
        public static final int pay_sdk_uikit_card_cvc_description = 2131953389;
        public static final int pay_sdk_uikit_card_cvc_error = 2131953390;
        public static final int pay_sdk_uikit_card_date_error = 2131953391;
        public static final int pay_sdk_uikit_card_number_error = 2131953392;
        public static final int pay_sdk_uikit_confirmation_description = 2131953393;
        public static final int pay_sdk_uikit_confirmation_resend_code = 2131953394;
        public static final int pay_sdk_uikit_confirmation_resend_code2 = 2131953395;
        public static final int pay_sdk_uikit_confirmation_send_code = 2131953396;
        public static final int pay_sdk_uikit_confirmation_timer_title = 2131953397;
        public static final int pay_sdk_uikit_confirmation_timer_title2 = 2131953398;
        public static final int pay_sdk_uikit_error_empty_date = 2131953399;
        public static final int pay_sdk_uikit_error_format_date = 2131953400;
        public static final int pay_sdk_uikit_error_max_date = 2131953401;
        public static final int pay_sdk_uikit_error_max_limits = 2131953402;
        public static final int pay_sdk_uikit_error_min_date = 2131953403;
        public static final int pay_sdk_uikit_error_min_limits = 2131953404;
        public static final int pay_sdk_uikit_hint_card_cvc = 2131953405;
        public static final int pay_sdk_uikit_hint_card_expire_date = 2131953406;
        public static final int pay_sdk_uikit_hint_card_number = 2131953407;
        public static final int pay_sdk_uikit_new_card_title = 2131953408;
        public static final int pay_sdk_uikit_pay_title = 2131953409;
        public static final int pay_sdk_uikit_pay_title2 = 2131953410;
        public static final int pay_sdk_uikit_ruble_symbol = 2131953411;
        public static final int pay_sdk_uikit_save_card_checkbox_text = 2131953412;
        public static final int uikit_input_cell_date_hint = 2131953598;
        public static final int uikit_input_cell_email_hint = 2131953599;
        public static final int uikit_input_cell_password_hint = 2131953600;
        public static final int uikit_input_cell_time_hint = 2131953601;

        private string() {
        }
    }

    public static final class style {
        public static final int MTS_Spinner = 2132017727;
        public static final int PAY_SDK_UI_KIT_MTS_Typography_H3_Bold = 2132018028;
        public static final int PAY_SDK_UI_KIT_MTS_Typography_P1_Bold = 2132018029;
        public static final int PaySdkBottomSheetTransparentBackgroundStyle = 2132018030;
        public static final int PaySdkButtonStyle = 2132018031;
        public static final int PaySdkButtonStyle_Base = 2132018032;
        public static final int PaySdkMaterialButtonStyle = 2132018033;
        public static final int PaySdkMaterialButtonStyleGray = 2132018034;
        public static final int PaySdkMaterialButtonStyleRed = 2132018035;
        public static final int PaySdkSmsCodeEditText = 2132018036;
        public static final int PaySdkTransparentBottomSheetDialogTheme = 2132018037;
        public static final int TextAppearance_Mts_V2_H1_Wide = 2132018390;

        private style() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] PaySdkCheckBoxView = {2130969996, 2130970000, 2130970001, 2130970002, 2130970010};
        public static final int PaySdkCheckBoxView_paySdkAdditionalDescriptionText = 0;
        public static final int PaySdkCheckBoxView_paySdkCheckBoxType = 1;
        public static final int PaySdkCheckBoxView_paySdkDescriptionText = 2;
        public static final int PaySdkCheckBoxView_paySdkErrorState = 3;
        public static final int PaySdkCheckBoxView_paySdkShowInfoButton = 4;
        public static final int[] PaySdkCustomEditTextMasked = {2130970004, 2130970005, 2130970006, 2130970007};
        public static final int PaySdkCustomEditTextMasked_paySdkMask = 0;
        public static final int PaySdkCustomEditTextMasked_paySdkMaskCharPlaceholder = 1;
        public static final int PaySdkCustomEditTextMasked_paySdkMaskCharRepresentation = 2;
        public static final int PaySdkCustomEditTextMasked_paySdkMaskType = 3;
        public static final int[] PaySdkLoaderView = {2130970003};
        public static final int PaySdkLoaderView_paySdkLoaderViewType = 0;
        public static final int[] PaySdkSMSView = {2130970012, 2130970013};
        public static final int PaySdkSMSView_paySdkSmsViewCodeLength = 0;
        public static final int PaySdkSMSView_paySdkSmsViewNeedToSetFocus = 1;
        public static final int[] PaySdkUIKitCardButton = {2130969478, 2130970470};
        public static final int PaySdkUIKitCardButton_imageDrawable = 0;
        public static final int PaySdkUIKitCardButton_textRes = 1;
        public static final int[] PaySdkUIKitSwitch = {16842766, 16843014, 2130968864};
        public static final int PaySdkUIKitSwitch_android_checked = 1;
        public static final int PaySdkUIKitSwitch_android_enabled = 0;
        public static final int PaySdkUIKitSwitch_cellToggleState = 2;

        private styleable() {
        }
    }
}
