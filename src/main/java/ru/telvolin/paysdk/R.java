package ru.telvolin.paysdk;

public final class R {

    public static final class plurals {
        public static final int plurals_day = 2131820550;
        public static final int plurals_day_more_than_1 = 2131820551;
        public static final int plurals_day_with_date = 2131820552;
        public static final int plurals_day_with_date_more_than_1 = 2131820553;
        public static final int plurals_month = 2131820555;
        public static final int plurals_month_more_than_1 = 2131820556;
        public static final int plurals_month_with_date = 2131820557;
        public static final int plurals_month_with_date_12 = 2131820558;
        public static final int plurals_month_with_date_more_than_1 = 2131820559;
        public static final int plurals_week = 2131820560;
        public static final int plurals_week_more_than_1 = 2131820561;
        public static final int plurals_week_with_date = 2131820562;
        public static final int plurals_week_with_date_more_than_1 = 2131820563;
        public static final int plurals_year = 2131820564;
        public static final int plurals_year_more_than_1 = 2131820565;
        public static final int plurals_year_with_date = 2131820566;
        public static final int plurals_year_with_date_more_than_1 = 2131820567;

        private plurals() {
        }
    }

    public static final class string {
        public static final int pay_sdk_auto_payment_balance_amount_edit_description = 2131953195;
        public static final int pay_sdk_auto_payment_balance_amount_limits_edit_description = 2131953196;
        public static final int pay_sdk_auto_payment_balance_description = 2131953197;
        public static final int pay_sdk_auto_payment_balance_description_part_1 = 2131953198;
        public static final int pay_sdk_auto_payment_balance_description_part_2 = 2131953199;
        public static final int pay_sdk_auto_payment_balance_description_part_3 = 2131953200;
        public static final int pay_sdk_auto_payment_balance_description_part_4 = 2131953201;
        public static final int pay_sdk_auto_payment_balance_name = 2131953202;
        public static final int pay_sdk_auto_payment_balance_threshold_edit_description = 2131953203;
        public static final int pay_sdk_auto_payment_schedule_amount_edit_description = 2131953204;
        public static final int pay_sdk_auto_payment_schedule_date_edit_description = 2131953205;
        public static final int pay_sdk_auto_payment_schedule_description = 2131953206;
        public static final int pay_sdk_auto_payment_schedule_description_part_1 = 2131953207;
        public static final int pay_sdk_auto_payment_schedule_description_part_2 = 2131953208;
        public static final int pay_sdk_auto_payment_schedule_name = 2131953209;
        public static final int pay_sdk_auto_payment_title_desc_new_card = 2131953210;
        public static final int pay_sdk_auto_payment_title_desc_part_1 = 2131953211;
        public static final int pay_sdk_auto_payment_title_desc_part_2_bill = 2131953212;
        public static final int pay_sdk_auto_payment_title_desc_part_2_phone = 2131953213;
        public static final int pay_sdk_auto_payment_title_desc_part_2_unknown = 2131953214;
        public static final int pay_sdk_auto_payment_title_desc_part_3 = 2131953215;
        public static final int pay_sdk_auto_payment_title_desc_part_4_single_balance = 2131953216;
        public static final int pay_sdk_auto_payment_title_desc_part_4_single_schedule = 2131953217;
        public static final int pay_sdk_button_pay_text = 2131953219;
        public static final int pay_sdk_button_pay_text_connect = 2131953220;
        public static final int pay_sdk_button_pay_text_save = 2131953221;
        public static final int pay_sdk_button_pay_text_trial = 2131953222;
        public static final int pay_sdk_mts_pay_3ds_proceed_description = 2131953223;
        public static final int pay_sdk_mts_pay_3ds_proceed_title = 2131953224;
        public static final int pay_sdk_mts_pay_auto_pay_amount = 2131953225;
        public static final int pay_sdk_mts_pay_auto_pay_amount_limits = 2131953226;
        public static final int pay_sdk_mts_pay_auto_pay_balance_limit_help = 2131953227;
        public static final int pay_sdk_mts_pay_auto_pay_balance_threshold = 2131953228;
        public static final int pay_sdk_mts_pay_auto_pay_balance_threshold_help = 2131953229;
        public static final int pay_sdk_mts_pay_auto_pay_first_date = 2131953230;
        public static final int pay_sdk_mts_pay_auto_pay_payment_tools_name = 2131953231;
        public static final int pay_sdk_mts_pay_auto_pay_register_error = 2131953232;
        public static final int pay_sdk_mts_pay_auto_pay_service = 2131953233;
        public static final int pay_sdk_mts_pay_auto_pay_service_bill = 2131953234;
        public static final int pay_sdk_mts_pay_auto_pay_service_phone = 2131953235;
        public static final int pay_sdk_mts_pay_auto_pay_service_unknown = 2131953236;
        public static final int pay_sdk_mts_pay_auto_pay_type = 2131953237;
        public static final int pay_sdk_mts_pay_density_image_type = 2131953238;
        public static final int pay_sdk_mts_pay_description_vh_error_code = 2131953239;
        public static final int pay_sdk_mts_pay_description_vh_error_session_date = 2131953240;
        public static final int pay_sdk_mts_pay_description_vh_error_session_id = 2131953241;
        public static final int pay_sdk_mts_pay_fragment_bill_bottom_text = 2131953242;
        public static final int pay_sdk_mts_pay_fragment_bill_description = 2131953243;
        public static final int pay_sdk_mts_pay_fragment_bill_title = 2131953244;
        public static final int pay_sdk_mts_pay_fragment_phone_description = 2131953245;
        public static final int pay_sdk_mts_pay_fragment_phone_title = 2131953246;
        public static final int pay_sdk_mts_pay_fragment_title_pay = 2131953247;
        public static final int pay_sdk_mts_pay_fragment_title_pay_tool_update = 2131953248;
        public static final int pay_sdk_mts_pay_in_progress_create_token = 2131953249;
        public static final int pay_sdk_mts_pay_init_fragment_phone_bill = 2131953250;
        public static final int pay_sdk_mts_pay_init_fragment_phone_name = 2131953251;
        public static final int pay_sdk_mts_pay_network_connection_error = 2131953252;
        public static final int pay_sdk_mts_pay_night_mode_path_image = 2131953253;
        public static final int pay_sdk_mts_pay_payment_tool_balance = 2131953254;
        public static final int pay_sdk_mts_pay_recycler_bill_subtitle = 2131953255;
        public static final int pay_sdk_mts_pay_recycler_bill_title = 2131953256;
        public static final int pay_sdk_mts_pay_recycler_master_account = 2131953257;
        public static final int pay_sdk_mts_pay_recycler_phone_title = 2131953258;
        public static final int pay_sdk_mts_pay_result_create_token_details = 2131953259;
        public static final int pay_sdk_mts_pay_result_create_token_in_progress = 2131953260;
        public static final int pay_sdk_mts_pay_result_create_token_in_progress_details = 2131953261;
        public static final int pay_sdk_mts_pay_result_create_token_title_save = 2131953262;
        public static final int pay_sdk_mts_pay_result_create_token_with_verify_in_progress = 2131953263;
        public static final int pay_sdk_mts_pay_result_create_token_with_verify_in_progress_details = 2131953264;
        public static final int pay_sdk_mts_pay_result_description_auto_payment_title = 2131953265;
        public static final int pay_sdk_mts_pay_result_description_error_params_title = 2131953266;
        public static final int pay_sdk_mts_pay_result_details = 2131953267;
        public static final int pay_sdk_mts_pay_result_in_progress = 2131953268;
        public static final int pay_sdk_mts_pay_result_subscription_details = 2131953269;
        public static final int pay_sdk_mts_pay_result_subscription_details_tool_update = 2131953270;
        public static final int pay_sdk_mts_pay_result_title_success = 2131953271;
        public static final int pay_sdk_mts_pay_round_button_auto_pay_open_action = 2131953272;
        public static final int pay_sdk_mts_pay_round_button_auto_pay_settings = 2131953273;
        public static final int pay_sdk_mts_pay_round_button_call_support = 2131953274;
        public static final int pay_sdk_mts_pay_round_button_check = 2131953275;
        public static final int pay_sdk_mts_pay_round_button_copy_error = 2131953276;
        public static final int pay_sdk_mts_pay_round_button_copy_error_pressed = 2131953277;
        public static final int pay_sdk_mts_pay_round_button_new_pay = 2131953278;
        public static final int pay_sdk_mts_pay_round_button_repeat = 2131953279;
        public static final int pay_sdk_mts_pay_ruble_symbol = 2131953280;
        public static final int pay_sdk_mts_pay_sbp_fragment_sub_title = 2131953281;
        public static final int pay_sdk_mts_pay_sbp_fragment_title = 2131953282;
        public static final int pay_sdk_mts_pay_spb_fragment_header = 2131953283;
        public static final int pay_sdk_mts_pay_spb_title = 2131953284;
        public static final int pay_sdk_mts_pay_unknown_error = 2131953285;
        public static final int pay_sdk_pay_create_token_description = 2131953286;
        public static final int pay_sdk_pay_title_create_token = 2131953287;
        public static final int pay_sdk_period_day_few = 2131953288;
        public static final int pay_sdk_period_day_many = 2131953289;
        public static final int pay_sdk_period_day_one = 2131953290;
        public static final int pay_sdk_period_day_one_more_than_1 = 2131953291;
        public static final int pay_sdk_period_day_other = 2131953292;
        public static final int pay_sdk_period_day_two = 2131953293;
        public static final int pay_sdk_period_day_zero = 2131953294;
        public static final int pay_sdk_period_month_few = 2131953295;
        public static final int pay_sdk_period_month_many = 2131953296;
        public static final int pay_sdk_period_month_one = 2131953297;
        public static final int pay_sdk_period_month_one_more_than_1 = 2131953298;
        public static final int pay_sdk_period_month_other = 2131953299;
        public static final int pay_sdk_period_month_two = 2131953300;
        public static final int pay_sdk_period_month_zero = 2131953301;
        public static final int pay_sdk_period_type_unknown = 2131953302;
        public static final int pay_sdk_period_week_few = 2131953303;
        public static final int pay_sdk_period_week_many = 2131953304;
        public static final int pay_sdk_period_week_one = 2131953305;
        public static final int pay_sdk_period_week_one_more_than_1 = 2131953306;
        public static final int pay_sdk_period_week_other = 2131953307;
        public static final int pay_sdk_period_week_two = 2131953308;
        public static final int pay_sdk_period_week_zero = 2131953309;
        public static final int pay_sdk_period_with_date_day_few = 2131953310;
        public static final int pay_sdk_period_with_date_day_many = 2131953311;
        public static final int pay_sdk_period_with_date_day_one = 2131953312;
        public static final int pay_sdk_period_with_date_day_one_more_than_1 = 2131953313;
        public static final int pay_sdk_period_with_date_day_other = 2131953314;
        public static final int pay_sdk_period_with_date_day_two = 2131953315;
        public static final int pay_sdk_period_with_date_day_zero = 2131953316;
        public static final int pay_sdk_period_with_date_month_few = 2131953317;
        public static final int pay_sdk_period_with_date_month_many = 2131953318;
        public static final int pay_sdk_period_with_date_month_one = 2131953319;
        public static final int pay_sdk_period_with_date_month_one_than_1 = 2131953320;
        public static final int pay_sdk_period_with_date_month_other = 2131953321;
        public static final int pay_sdk_period_with_date_month_two = 2131953322;
        public static final int pay_sdk_period_with_date_month_zero = 2131953323;
        public static final int pay_sdk_period_with_date_week_few = 2131953324;
        public static final int pay_sdk_period_with_date_week_many = 2131953325;
        public static final int pay_sdk_period_with_date_week_one = 2131953326;
        public static final int pay_sdk_period_with_date_week_one_more_than_1 = 2131953327;
        public static final int pay_sdk_period_with_date_week_other = 2131953328;
        public static final int pay_sdk_period_with_date_week_two = 2131953329;
        public static final int pay_sdk_period_with_date_week_zero = 2131953330;
        public static final int pay_sdk_period_with_date_year_few = 2131953331;
        public static final int pay_sdk_period_with_date_year_many = 2131953332;
        public static final int pay_sdk_period_with_date_year_one = 2131953333;
        public static final int pay_sdk_period_with_date_year_one_more_than_1 = 2131953334;
        public static final int pay_sdk_period_with_date_year_other = 2131953335;
        public static final int pay_sdk_period_with_date_year_two = 2131953336;
        public static final int pay_sdk_period_with_date_year_zero = 2131953337;
        public static final int pay_sdk_period_year_few = 2131953338;
        public static final int pay_sdk_period_year_many = 2131953339;
        public static final int pay_sdk_period_year_one = 2131953340;
        public static final int pay_sdk_period_year_one_more_than_1 = 2131953341;
        public static final int pay_sdk_period_year_other = 2131953342;
        public static final int pay_sdk_period_year_two = 2131953343;
        public static final int pay_sdk_period_year_zero = 2131953344;
        public static final int pay_sdk_refill_another_pay_methods = 2131953345;
        public static final int pay_sdk_refill_auto_payment_title = 2131953346;
        public static final int pay_sdk_refill_bill_description = 2131953347;
        public static final int pay_sdk_refill_button_result_screen_close = 2131953348;
        public static final int pay_sdk_refill_check_cancel = 2131953349;
        public static final int pay_sdk_refill_check_message_email = 2131953350;
        public static final int pay_sdk_refill_check_message_sms = 2131953351;
        public static final int pay_sdk_refill_check_message_without_check = 2131953352;
        public static final int pay_sdk_refill_check_save = 2131953353;
        public static final int pay_sdk_refill_check_title = 2131953354;
        public static final int pay_sdk_refill_critical_error_title = 2131953355;
        public static final int pay_sdk_refill_details_description = 2131953356;
        public static final int pay_sdk_refill_email_input_hint = 2131953357;
        public static final int pay_sdk_refill_error_button_exit = 2131953358;
        public static final int pay_sdk_refill_error_button_retry = 2131953359;
        public static final int pay_sdk_refill_error_support = 2131953360;
        public static final int pay_sdk_refill_error_title = 2131953361;
        public static final int pay_sdk_refill_fragment_title_personal_account = 2131953362;
        public static final int pay_sdk_refill_fragment_title_phone = 2131953363;
        public static final int pay_sdk_refill_new_card = 2131953364;
        public static final int pay_sdk_refill_pay_auto_error = 2131953365;
        public static final int pay_sdk_refill_pay_auto_error_description = 2131953366;
        public static final int pay_sdk_refill_pay_auto_error_subtitle = 2131953367;
        public static final int pay_sdk_refill_pay_auto_success = 2131953368;
        public static final int pay_sdk_refill_pay_auto_success_subtitle = 2131953369;
        public static final int pay_sdk_refill_pay_change_service = 2131953370;
        public static final int pay_sdk_refill_pay_details_with_auto_pay = 2131953371;
        public static final int pay_sdk_refill_pay_error = 2131953372;
        public static final int pay_sdk_refill_pay_error_description = 2131953373;
        public static final int pay_sdk_refill_pay_in_progress_description = 2131953374;
        public static final int pay_sdk_refill_pay_payment_tools_header = 2131953375;
        public static final int pay_sdk_refill_phone_input_hint = 2131953376;
        public static final int pay_sdk_refill_radio_button_email = 2131953377;
        public static final int pay_sdk_refill_radio_button_sms = 2131953378;
        public static final int pay_sdk_refill_radio_button_without_check = 2131953379;
        public static final int pay_sdk_refill_text_agreement = 2131953380;
        public static final int pay_sdk_refill_title_balance = 2131953381;
        public static final int pay_sdk_refill_title_init = 2131953382;
        public static final int pay_sdk_refill_title_new_pay = 2131953383;
        public static final int pay_sdk_refill_web_view_three_d_secure = 2131953384;
        public static final int pay_sdk_refill_webview_js_result_secure = 2131953385;

        private string() {
        }
    }

    public static final class layout {
        public static final int pay_sdk_mts_pay_custom_tab_view = 2131558976;
        public static final int pay_sdk_mts_pay_fragment_auto_pay = 2131558977;
        public static final int pay_sdk_mts_pay_fragment_otp = 2131558978;
        public static final int pay_sdk_mts_pay_fragment_sbp_status = 2131558979;
        public static final int pay_sdk_mts_pay_recycler_auto_payment_params_item = 2131558980;
        public static final int pay_sdk_mts_pay_tab_item = 2131558981;
        public static final int pay_sdk_refill_activity = 2131558982;
        public static final int pay_sdk_refill_confirm_3ds = 2131558983;
        public static final int pay_sdk_refill_fragment_check = 2131558984;
        public static final int pay_sdk_refill_fragment_error = 2131558985;
        public static final int pay_sdk_refill_fragment_pay = 2131558986;
        public static final int pay_sdk_refill_fragment_result = 2131558987;
        public static final int pay_sdk_refill_fragment_service_root = 2131558988;
        public static final int pay_sdk_refill_fragment_simple_bill = 2131558989;
        public static final int pay_sdk_refill_fragment_simple_init = 2131558990;
        public static final int pay_sdk_refill_fragment_simple_phone = 2131558991;
        public static final int pay_sdk_refill_recycler_accounts_item = 2131558992;
        public static final int pay_sdk_refill_recycler_payment_method_item = 2131558993;
        public static final int pay_sdk_refill_recycler_prepared_item = 2131558994;
        public static final int pay_sdk_refill_recycler_simple_item = 2131558995;

        private layout() {
        }
    }

    public static final class id {
        public static final int paySdkAmountContainer = 2131363348;
        public static final int paySdkAmountTextView = 2131363349;
        public static final int paySdkAmountTextViewDescription = 2131363350;
        public static final int paySdkAutoPaymentView = 2131363351;
        public static final int paySdkCreateTokenDescription = 2131363352;
        public static final int paySdkImageViewLogo = 2131363353;
        public static final int paySdkMtsPayAccountItemProgressBar = 2131363354;
        public static final int paySdkMtsPayAccountsRecycler = 2131363355;
        public static final int paySdkMtsPayAmountBarrier = 2131363356;
        public static final int paySdkMtsPayAutoAmountLimit = 2131363357;
        public static final int paySdkMtsPayAutoBalanceAmount = 2131363358;
        public static final int paySdkMtsPayAutoBalanceGroup = 2131363359;
        public static final int paySdkMtsPayAutoBalanceThreshold = 2131363360;
        public static final int paySdkMtsPayAutoCancel = 2131363361;
        public static final int paySdkMtsPayAutoPayBalanceDescription = 2131363362;
        public static final int paySdkMtsPayAutoPayParamsItemLeft = 2131363363;
        public static final int paySdkMtsPayAutoPayParamsItemRight = 2131363364;
        public static final int paySdkMtsPayAutoPayScheduleDescription = 2131363365;
        public static final int paySdkMtsPayAutoPayTitle = 2131363366;
        public static final int paySdkMtsPayAutoSave = 2131363367;
        public static final int paySdkMtsPayAutoScheduleAmount = 2131363368;
        public static final int paySdkMtsPayAutoScheduleDate = 2131363369;
        public static final int paySdkMtsPayAutoScheduleGroup = 2131363370;
        public static final int paySdkMtsPayAutoTabs = 2131363371;
        public static final int paySdkMtsPayButtonBottom = 2131363372;
        public static final int paySdkMtsPayButtonRepeatOpenLink = 2131363373;
        public static final int paySdkMtsPayChangeService = 2131363374;
        public static final int paySdkMtsPayEditsContainer = 2131363375;
        public static final int paySdkMtsPayLineSeparator = 2131363376;
        public static final int paySdkMtsPayMasterAccount = 2131363377;
        public static final int paySdkMtsPayPhoneInput = 2131363378;
        public static final int paySdkMtsPayResultDescriptionContainer = 2131363379;
        public static final int paySdkMtsPayResultScrollView = 2131363380;
        public static final int paySdkMtsPayRightImageView = 2131363381;
        public static final int paySdkMtsPayTextViewDescription = 2131363382;
        public static final int paySdkMtsPayTextViewDescription2 = 2131363383;
        public static final int paySdkMtsPayTextViewSubTitle = 2131363384;
        public static final int paySdkMtsPayTextViewTitle = 2131363385;
        public static final int paySdkMtsPayUiTitlePayDescription = 2131363386;
        public static final int paySdkRefillButtonCancel = 2131363387;
        public static final int paySdkRefillButtonContainer = 2131363388;
        public static final int paySdkRefillCheckRadioEmail = 2131363389;
        public static final int paySdkRefillCheckRadioGroup = 2131363390;
        public static final int paySdkRefillCheckRadioNone = 2131363391;
        public static final int paySdkRefillCheckRadioPhone = 2131363392;
        public static final int paySdkRefillDummyView = 2131363393;
        public static final int paySdkRefillEditTextCheckEmail = 2131363394;
        public static final int paySdkRefillEmptyView = 2131363395;
        public static final int paySdkRefillFullScreenErrorView = 2131363396;
        public static final int paySdkRefillImageViewResult = 2131363397;
        public static final int paySdkRefillImageViewSourceLogo = 2131363398;
        public static final int paySdkRefillInputCardView = 2131363399;
        public static final int paySdkRefillInputDescription = 2131363400;
        public static final int paySdkRefillMethodItemCheckBox = 2131363401;
        public static final int paySdkRefillPaymentToolsHeader = 2131363402;
        public static final int paySdkRefillProgressBar = 2131363403;
        public static final int paySdkRefillRightImageView = 2131363404;
        public static final int paySdkRefillTextViewTitle = 2131363405;
        public static final int paySdkRefillUiAmountView = 2131363406;
        public static final int paySdkRefillUiAnotherMethods = 2131363407;
        public static final int paySdkRefillUiBillEditText = 2131363408;
        public static final int paySdkRefillUiBottomButtonPayContainer = 2131363409;
        public static final int paySdkRefillUiButtonPay = 2131363410;
        public static final int paySdkRefillUiContainer = 2131363411;
        public static final int paySdkRefillUiImageViewCheck = 2131363412;
        public static final int paySdkRefillUiOTP = 2131363413;
        public static final int paySdkRefillUiPaymentToolsRecyclerVew = 2131363414;
        public static final int paySdkRefillUiPreparedAmountRecyclerView = 2131363415;
        public static final int paySdkRefillUiPreparedAmountText = 2131363416;
        public static final int paySdkRefillUiScrollView = 2131363417;
        public static final int paySdkRefillUiSimpleBillRecycler = 2131363418;
        public static final int paySdkRefillUiSimpleItemImageView = 2131363419;
        public static final int paySdkRefillUiSimpleItemTextViewHeader = 2131363420;
        public static final int paySdkRefillUiSimplePhoneRecycler = 2131363421;
        public static final int paySdkRefillUiTextViewAgreement = 2131363422;
        public static final int paySdkRefillUiTitle = 2131363423;
        public static final int paySdkRefillWebView3DSecure = 2131363424;
        public static final int paySdkRootContainer = 2131363425;
        public static final int paySdkTextViewSubTitle = 2131363426;
        public static final int paySdkUIKitPhoneEditText = 2131363465;
        public static final int paySdkUIKitPhoneInputContainer = 2131363466;
        public static final int paySdkUIKitPhonePrefix = 2131363467;
        public static final int paySdkUIKitTabBadge = 2131363473;
        public static final int paySdkUIKitTabText = 2131363474;

        private id() {
        }
    }

    public static final class drawable {
        public static final int pay_sdk_mts_pay_avatar = 2131232249;
        public static final int pay_sdk_mts_pay_bg_input_error = 2131232250;
        public static final int pay_sdk_mts_pay_bg_input_selector = 2131232251;
        public static final int pay_sdk_mts_pay_circle_bg = 2131232252;
        public static final int pay_sdk_mts_pay_ic_arrow_right = 2131232253;
        public static final int pay_sdk_mts_pay_ic_box_open = 2131232254;
        public static final int pay_sdk_mts_pay_ic_call_support = 2131232255;
        public static final int pay_sdk_mts_pay_ic_check_small = 2131232256;
        public static final int pay_sdk_mts_pay_ic_copy = 2131232257;
        public static final int pay_sdk_mts_pay_ic_error_pay = 2131232258;
        public static final int pay_sdk_mts_pay_ic_in_progress_pay = 2131232259;
        public static final int pay_sdk_mts_pay_ic_in_progress_warning = 2131232260;
        public static final int pay_sdk_mts_pay_ic_new_card = 2131232261;
        public static final int pay_sdk_mts_pay_ic_new_pay = 2131232262;
        public static final int pay_sdk_mts_pay_ic_repeat = 2131232263;
        public static final int pay_sdk_mts_pay_ic_sbp = 2131232264;
        public static final int pay_sdk_mts_pay_ic_success_pay = 2131232265;
        public static final int pay_sdk_mts_pay_ic_unknown_credit_card = 2131232266;
        public static final int pay_sdk_mts_pay_service_account_bill = 2131232267;
        public static final int pay_sdk_mts_pay_service_account_phone = 2131232268;

        private drawable() {
        }
    }

    public static final class color {
        public static final int pay_sdk_mts_pay_controls_tertiary_active = 2131100983;
        public static final int pay_sdk_mts_pay_text_negative = 2131100984;
        public static final int pay_sdk_mts_pay_text_secondary = 2131100985;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pay_sdk_auto_payment_margin_bottom = 2131166742;
        public static final int pay_sdk_auto_payment_margin_left = 2131166743;
        public static final int pay_sdk_auto_payment_margin_right = 2131166744;
        public static final int pay_sdk_auto_payment_margin_separation = 2131166745;
        public static final int pay_sdk_auto_payment_margin_top = 2131166746;
        public static final int pay_sdk_toast_bottom_margin = 2131166747;
        public static final int pay_sdk_toast_bottom_margin_result = 2131166748;

        private dimen() {
        }
    }

    public static final class style {
        public static final int AppTabLayout = 2132017166;
        public static final int AppTabTextAppearance = 2132017167;
        public static final int MTSPayResultTextAppearance = 2132017944;
        public static final int PAY_SDK_MTS_Typography_H1_Wide = 2132018024;
        public static final int PAY_SDK_MTS_Typography_H3_Wide = 2132018025;
        public static final int PAY_SDK_MTS_Typography_P1_Medium = 2132018026;
        public static final int PAY_SDK_MTS_Typography_P1_Regular = 2132018027;
        public static final int PaymentSDKV2_Theme_Transparent = 2132018038;

        private style() {
        }
    }

    private R() {
    }
}
