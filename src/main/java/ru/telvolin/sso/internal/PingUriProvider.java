/*
 * Builds the ping endpoint URI by appending "/ping" to the base URL that SsoUrlBuilder derives
 * from the given string.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

public final class PingUriProvider {

    public final Context context;

    public PingUriProvider(Context context) {
        this.context = context;
    }

    public static Uri pingUri(@NonNull String str) {
        return Uri.parse(SsoUrlBuilder.buildBaseUrl(str) + "/ping");
    }
}
