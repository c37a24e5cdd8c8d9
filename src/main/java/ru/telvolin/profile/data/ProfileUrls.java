package ru.telvolin.profile.data;

/**
 * Urls for backend
 */
public abstract class ProfileUrls {

    /**
     * Both bases are mutable statics read on every getter call, so changing one affects every URL
     * built afterwards. Bases have no trailing slash because each path starts with "/".
     * The system property "profile.baseUrl", when set, points the API calls at another server (the stand-in).
     */
    public static String loginBaseUrl = System.getProperty("profile.baseUrl", "https://login.provider.example");
    public static String idBaseUrl = "https://id.provider.example";

    //Url for account page
    public static String getAccountUrl() {
        return idBaseUrl + "/account";
    }

    //Url for SSO
    public static String getSsoUrl() {
        return loginBaseUrl + "/amserver/oauth2/sso";
    }

    //Url for user info
    public static String getUserInfoUrl() {
        return loginBaseUrl + "/amserver/oauth2/userinfo";
    }

    //Url for profile changes (alias, avatar)
    public static String getProfileUrl() {
        return loginBaseUrl + "/amserver/oauth2/profile";
    }

    //Url for access token validation
    public static String getValidateTokenUrl() {
        return loginBaseUrl + "/amserver/oauth2/tokeninfo";
    }

    //Url for number confirmation
    public static String getConfirmationUrl() {
        return idBaseUrl + "/account/personal/podtverzdenie";
    }

    //Url for payment page
    public static String getPaymentsUrl() {
        return idBaseUrl + "/account/payments";
    }

    //Url for adding new alias to account
    public static String getAddAliasUrl() {
        return idBaseUrl + "/account/personal/add-alias";
    }

    //Url for change avatar, choose picture from list
    public static String getChangeAvatarChooseUrl() {
        return idBaseUrl + "/account/personal/change-avatar/choose";
    }

    //Url for personal info
    public static String getPersonalUrl() {
        return idBaseUrl + "/account/personal";
    }

    //url for safety page
    public static String getSafetyUrl() {
        return idBaseUrl + "/account/safety";
    }

    //Url for links page
    public static String getLinksUrl() {
        return idBaseUrl + "/account/links";
    }

    //Url for avatarUpload
    public static String getChangeAvatarUploadUrl() {
        return idBaseUrl + "/account/personal/change-avatar/upload";
    }
}
