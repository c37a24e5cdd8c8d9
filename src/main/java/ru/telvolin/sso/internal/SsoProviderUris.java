package ru.telvolin.sso.internal;

import android.net.Uri;

public abstract class SsoProviderUris {

    @androidx.annotation.NonNull
    public static String providerAuthority(
        @androidx.annotation.NonNull
        String packageName
    ) {
        // Example: "com.example" becomes "com.example.sso.provider".
        return packageName + ".sso.provider";
    }

    @androidx.annotation.NonNull
    public static Uri buildAccountsUri(
        @androidx.annotation.NonNull
        String packageName
    ) {
        return Uri.parse("content://" + providerAuthority(packageName) + "/accounts");
    }
}
