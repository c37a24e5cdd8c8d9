package ru.telvolin.sso;

public final class R {

    public static final class animator {
        public static final int anim_press = 2130837504;

        private animator() {
        }
    }

    public static final class array {
        public static final int sdk_sso_scope_account = 2130903054;
        public static final int sdk_sso_scope_autoconvergent = 2130903055;
        public static final int sdk_sso_scope_dbo = 2130903056;
        public static final int sdk_sso_scope_documents = 2130903057;
        public static final int sdk_sso_scope_email = 2130903058;
        public static final int sdk_sso_scope_gr_personal_data = 2130903059;
        public static final int sdk_sso_scope_gr_user_address = 2130903060;
        public static final int sdk_sso_scope_identity_doc = 2130903061;
        public static final int sdk_sso_scope_identitydoc = 2130903062;
        public static final int sdk_sso_scope_info = 2130903063;
        public static final int sdk_sso_scope_junior = 2130903064;
        public static final int sdk_sso_scope_lbsv = 2130903065;
        public static final int sdk_sso_scope_mgts = 2130903066;
        public static final int sdk_sso_scope_personal_data = 2130903067;
        public static final int sdk_sso_scope_phone = 2130903068;
        public static final int sdk_sso_scope_profile = 2130903069;
        public static final int sdk_sso_scope_slaves_all = 2130903070;
        public static final int sdk_sso_scope_slavesall = 2130903071;
        public static final int sdk_sso_scope_user_address = 2130903072;
        public static final int sdk_sso_white_list = 2130903073;

        private array() {
        }
    }

    public static final class attr {
        public static final int ssoAvatarBackgroundColor = 2130970279;
        public static final int ssoAvatarIsPremium = 2130970280;
        public static final int ssoAvatarPlaceholder = 2130970281;
        public static final int ssoAvatarSize = 2130970282;
        public static final int ssoAvatarText = 2130970283;
        public static final int ssoBlurOverlayColor = 2130970284;
        public static final int ssoGender = 2130970285;
        public static final int ssoShowBySecondary = 2130970286;

        private attr() {
        }
    }

    public static final class color {
        public static final int sso_account_done = 2131101102;
        public static final int sso_account_done_accent = 2131101103;
        public static final int sso_account_progress = 2131101104;
        public static final int sso_add_account_icon_bg_color = 2131101105;
        public static final int sso_add_pure_white = 2131101106;
        public static final int sso_background_secondary = 2131101109;
        public static final int sso_brand = 2131101110;
        public static final int sso_ds_accent_active = 2131101113;
        public static final int sso_ds_accent_negative = 2131101114;
        public static final int sso_ds_background_bottom_sheet_line = 2131101115;
        public static final int sso_ds_background_hover = 2131101116;
        public static final int sso_ds_background_mts_id_badge = 2131101118;
        public static final int sso_ds_control_inactive = 2131101119;
        public static final int sso_ds_control_tertiary_active = 2131101120;
        public static final int sso_ds_mts_red = 2131101121;
        public static final int sso_ds_mts_red_pressed = 2131101122;
        public static final int sso_ds_scrollbar = 2131101123;
        public static final int sso_ds_text_headline = 2131101124;
        public static final int sso_ds_text_negative = 2131101125;
        public static final int sso_ds_text_primary = 2131101126;
        public static final int sso_ds_text_secondary = 2131101127;
        public static final int sso_icon_primary = 2131101130;
        public static final int sso_icon_secondary = 2131101131;
        public static final int sso_text_inverted = 2131101133;
        public static final int sso_text_primary_link = 2131101134;
        public static final int sso_color_primary = 2131101111;
        public static final int sso_control_blur = 2131101112;
        public static final int sso_accent_negative_inverted = 2131101101;
        public static final int sso_background_overlay = 2131101108;
        public static final int sso_background_inverted = 2131101107;
        public static final int sso_ds_background_modal = 2131101117;
        public static final int sso_ds_transparent = 2131101128;
        public static final int sso_greyscale_0 = 2131101129;
        public static final int sso_icon_tertiary = 2131101132;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mts_avatar_corner_radius_large;
        public static final int mts_avatar_diameter_large;
        public static final int mts_avatar_padding_premium;
        public static final int mts_avatar_padding_premium_extra_size;
        public static final int sdk_sso_button_radius = 2131166786;
        public static final int sdk_sso_dialog_padding = 2131166787;
        public static final int sdk_sso_dialog_radius = 2131166788;

        private dimen() {
        }

        static {
            mts_avatar_corner_radius_large = 2131166382;
            mts_avatar_diameter_large = 2131166388;
            mts_avatar_padding_premium = 2131166391;
            mts_avatar_padding_premium_extra_size = 2131166392;
        }
    }

    public static final class drawable {
        public static final int bg_mts_premium_rounded_large;
        public static final int bg_mts_premium_rounded_medium = 2131231168;
        public static final int mask_premium;
        public static final int sdk_sso_avatar_outline = 2131232400;
        public static final int sdk_sso_badge_pay = 2131232401;
        public static final int sdk_sso_badge_premium = 2131232402;
        public static final int sdk_sso_bg_round_avatar = 2131232403;
        public static final int sdk_sso_border = 2131232404;
        public static final int sdk_sso_bottom_sheet_line = 2131232405;
        public static final int sdk_sso_ic_add_user = 2131232406;
        public static final int sdk_sso_ic_bullet = 2131232407;
        public static final int sdk_sso_ic_done = 2131232408;
        public static final int sdk_sso_ic_egg = 2131232409;
        public static final int sdk_sso_ic_error = 2131232410;
        public static final int sdk_sso_ic_switch_account = 2131232411;
        public static final int sdk_sso_ic_three_dots = 2131232412;
        public static final int sdk_sso_ic_trash = 2131232413;
        public static final int sdk_sso_ic_warning = 2131232414;
        public static final int sdk_sso_mts_id_badge = 2131232415;
        public static final int sdk_sso_mts_logo = 2131232416;
        public static final int sdk_sso_selector_bg_account = 2131232417;
        public static final int sdk_sso_selector_delete = 2131232418;
        public static final int sdk_sso_selector_gray_button = 2131232419;
        public static final int sdk_sso_selector_red_button = 2131232420;
        public static final int sdk_sso_shape_bg_account_normal = 2131232421;
        public static final int sdk_sso_shape_bg_account_pressed = 2131232422;
        public static final int sdk_sso_shape_bottom_sheet_bg = 2131232423;
        public static final int sdk_sso_shape_button = 2131232424;
        public static final int sdk_sso_shape_button_disabled = 2131232425;
        public static final int sdk_sso_shape_button_pressed = 2131232426;
        public static final int sdk_sso_shape_button_red = 2131232427;
        public static final int sdk_sso_shape_button_red_pressed = 2131232428;
        public static final int sdk_sso_shape_delete_normal = 2131232429;
        public static final int sdk_sso_shape_delete_pressed = 2131232430;
        public static final int sdk_sso_shape_dialog_delete = 2131232431;
        public static final int sdk_sso_shape_progress = 2131232432;
        public static final int sdk_sso_shape_scrollbar = 2131232433;
        public static final int sdk_sso_spinner = 2131232434;
        public static final int sdk_sso_toast_background = 2131232435;
        public static final int sso_ic_avatar_gender_business_large;
        public static final int sso_ic_avatar_gender_female_large;
        public static final int sso_ic_avatar_gender_male_large;
        public static final int sso_ic_avatar_gender_unknown_large;

        private drawable() {
        }

        static {
            bg_mts_premium_rounded_large = 2131231167;
            mask_premium = 2131232016;
            sso_ic_avatar_gender_business_large = 2131232522;
            sso_ic_avatar_gender_female_large = 2131232523;
            sso_ic_avatar_gender_male_large = 2131232524;
            sso_ic_avatar_gender_unknown_large = 2131232525;
        }
    }

    public static final class font {
        public static final int mts_compact_black = 2131296270;
        public static final int mts_compact_bold = 2131296271;
        public static final int mts_compact_medium = 2131296272;
        public static final int mts_compact_regular = 2131296273;
        public static final int mts_wide_bold = 2131296297;
        public static final int mts_wide_medium = 2131296299;
        public static final int sso_font_bold = 2131296301;
        public static final int sso_font_medium = 2131296302;
        public static final int sso_font_regular = 2131296303;

        private font() {
        }
    }

    public static final class id {
        public static final int btnSdkSsoIcon = 2131362167;
        public static final int btnSdkSsoText = 2131362168;
        public static final int business = 2131362202;
        public static final int female = 2131362641;
        public static final int male = 2131363063;
        public static final int sdkSsoId = 2131363785;
        public static final int gender = 2131362690;
        public static final int avatarOutline = 2131361982;
        public static final int avatarFrameWrapper = 2131361981;
        public static final int title = 2131364103;
        public static final int description = 2131362493;
        public static final int cardLayout = 2131362245;
        public static final int itemName = 2131362848;
        public static final int sdkSsoAvatarLoadJobKey = 2131363778;
        public static final int text = 2131364019;
        public static final int avatarTextView = 2131361985;
        public static final int badgeContainer = 2131361992;
        public static final int extraSmall = 2131362631;
        public static final int small = 2131363882;
        public static final int medium = 2131363094;
        public static final int large = 2131362969;
        public static final int extraLarge = 2131362630;
        public static final int unknown = 2131364324;
        public static final int authFormInternalUseOnly = 2131361970;
        public static final int avatarPlaceholderImageView = 2131361983;
        public static final int avatarPremiumBackground = 2131361984;
        public static final int badgePay = 2131361995;
        public static final int badgePremium = 2131361996;
        public static final int btnSdkSsoAddAccount = 2131362163;
        public static final int btnSdkSsoCancel = 2131362164;
        public static final int btnSdkSsoDel = 2131362165;
        public static final int btnSdkSsoDelete = 2131362166;
        public static final int icon = 2131362754;
        public static final int progress = 2131363562;
        public static final int progressBar = 2131363563;
        public static final int sdkSSOCancelText = 2131363774;
        public static final int sdkSSODeleteText = 2131363775;
        public static final int sdkSsoAccounts = 2131363777;
        public static final int sdkSsoDialogHeader = 2131363781;
        public static final int sdkSsoProfileAvatar = 2131363786;
        public static final int sdkSsoProgress = 2131363787;
        public static final int sdkSsoProgressForm = 2131363788;
        public static final int sdkSsoRvSwipeId = 2131363789;
        public static final int sdkSsoThreeDots = 2131363790;
        public static final int sdkSsoUserName = 2131363791;
        public static final int sdkSsoUserPhone = 2131363792;
        public static final int sdkSsoWebLoginForm = 2131363793;
        public static final int ssoСontainer = 2131363914;
        public static final int ssoAuthForm = 2131363912;
        public static final int sdkssoDialogRoot = 2131363795;
        public static final int borderSdkSso = 2131362111;
        public static final int rootLayout = 2131363709;
        public static final int sdkSsoAccountItemRoot = 2131363776;
        public static final int sdkSsoBadge = 2131363779;
        public static final int sdkSsoContentBarrier = 2131363780;
        public static final int sdkSsoDialogLine = 2131363782;
        public static final int sdkSsoErrorMessage = 2131363783;
        public static final int sdkSsoHeader = 2131363784;
        public static final int sdkssoSnackbar = 2131363796;

        private id() {
        }
    }

    public static final class layout {
        public static final int sdk_sso_activity_seamless;
        public static final int sdk_sso_dialog_delete;
        public static final int sdk_sso_fragment_auth;
        public static final int sdk_sso_fragment_mts_toast;
        public static final int sdk_sso_itm_acc_account;
        public static final int sdk_sso_itm_acc_button;
        public static final int sdk_sso_layout_passp_auth;
        public static final int sdk_sso_mts_avatar;
        public static final int sdk_sso_rv_list_item = 2131559074;
        public static final int sdk_sso_fragment_main = 2131559066;
        public static final int sdk_sso_layout_acc_dialog = 2131559070;
        public static final int sdk_sso_loader_fragment = 2131559072;

        private layout() {
        }

        static {
            sdk_sso_activity_seamless = 2131559063;
            sdk_sso_dialog_delete = 2131559064;
            sdk_sso_fragment_auth = 2131559065;
            sdk_sso_fragment_mts_toast = 2131559067;
            sdk_sso_itm_acc_account = 2131559068;
            sdk_sso_itm_acc_button = 2131559069;
            sdk_sso_layout_passp_auth = 2131559071;
            sdk_sso_mts_avatar = 2131559073;
        }
    }

    public static final class string {
        public static final int SDK_VERSION = 2131951628;
        public static final int sdk_sso_add_account = 2131953491;
        public static final int sdk_sso_authenticator_label = 2131953492;
        public static final int sdk_sso_cancel = 2131953493;
        public static final int sdk_sso_delete = 2131953494;
        public static final int sdk_sso_login = 2131953497;
        public static final int sdk_sso_login_with = 2131953499;
        public static final int sdk_sso_remove_account_dialog_cancel = 2131953502;
        public static final int sdk_sso_remove_account_dialog_confirm = 2131953503;
        public static final int sdk_sso_select_account = 2131953505;
        public static final int avatar_photo_without_description = 2131951965;
        public static final int avatar_text_value_description = 2131951966;
        public static final int avatar_default_value_description = 2131951961;
        public static final int avatar_default_value_male_description = 2131951963;
        public static final int avatar_default_value_female_description = 2131951962;
        public static final int avatar_default_value_business_description = 2131951960;
        public static final int avatar_default_value_no_gender_description = 2131951964;
        public static final int sdk_sso_account_deleted = 2131953489;
        public static final int sdk_sso_adapter_tag = 2131953490;
        public static final int sdk_sso_delete_account_error = 2131953495;
        public static final int sdk_sso_lbsv_mask = 2131953496;
        public static final int sdk_sso_login_error = 2131953498;
        public static final int sdk_sso_notification_deeplink_text = 2131953500;
        public static final int sdk_sso_notification_deeplink_title = 2131953501;
        public static final int sdk_sso_remove_account_dialog_message = 2131953504;

        private string() {
        }
    }

    public static final class style {
        public static final int SDKSSOBaseRoundedBottomSheetDialog;
        public static final int SDKSSOBottomSheet = 2132018082;
        public static final int SDKSSOCustomDialog;
        public static final int SDKSSOText = 2132018084;
        public static final int SDKSSOText_C1 = 2132018085;
        public static final int SDKSSOText_C1_Bold = 2132018086;
        public static final int SDKSSOText_C1_Bold_Uppercase = 2132018087;
        public static final int SDKSSOText_C1_MediumComp = 2132018088;
        public static final int SDKSSOText_Error = 2132018089;
        public static final int SDKSSOText_H3 = 2132018090;
        public static final int SDKSSOText_H4 = 2132018091;
        public static final int SDKSSOText_H4_Wide = 2132018092;
        public static final int SDKSSOText_Header = 2132018093;
        public static final int SDKSSOText_P2 = 2132018094;
        public static final int SDKSSOText_P2_Medium = 2132018095;
        public static final int SDKSSOText_P3 = 2132018096;
        public static final int SDKSSOText_P3_Medium = 2132018097;
        public static final int SDKSSOText_P3_MediumCompact;
        public static final int SDKSSOText_P3_Regular = 2132018099;
        public static final int SDKSSOText_P3_RegularCompact = 2132018100;
        public static final int SDKSSOText_P4 = 2132018101;
        public static final int SDKSSOText_P4_RegularCompact = 2132018102;
        public static final int SDKSSOVerticalList = 2132018103;
        public static final int SdkSsoProgressFormRedNew;

        private style() {
        }

        static {
            SDKSSOBaseRoundedBottomSheetDialog = 2132018081;
            SDKSSOCustomDialog = 2132018083;
            SDKSSOText_P3_MediumCompact = 2132018098;
            SdkSsoProgressFormRedNew = 2132018120;
        }
    }

    public static final class styleable {
        public static final int[] SSOAvatar;
        public static final int SSOAvatar_ssoAvatarBackgroundColor = 0;
        public static final int SSOAvatar_ssoAvatarIsPremium = 1;
        public static final int SSOAvatar_ssoAvatarPlaceholder = 2;
        public static final int SSOAvatar_ssoAvatarSize = 3;
        public static final int SSOAvatar_ssoAvatarText = 4;
        public static final int SSOAvatar_ssoGender = 5;
        public static final int SSOAvatar_ssoShowBySecondary = 6;
        public static final int[] SSOBlurView;
        public static final int SSOBlurView_ssoBlurOverlayColor = 0;

        private styleable() {
        }

        static {
            SSOAvatar = new int[]{R.attr.ssoAvatarBackgroundColor, R.attr.ssoAvatarIsPremium, R.attr.ssoAvatarPlaceholder, R.attr.ssoAvatarSize, R.attr.ssoAvatarText, R.attr.ssoGender, R.attr.ssoShowBySecondary};
            SSOBlurView = new int[]{R.attr.ssoBlurOverlayColor};
        }
    }

    public static final class xml {
        public static final int authenticator = 2132148225;

        private xml() {
        }
    }

    private R() {
    }
}
