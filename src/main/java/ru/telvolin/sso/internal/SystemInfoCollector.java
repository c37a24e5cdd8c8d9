/*
 * Fills the platform, device, locale, time zone, SDK and OS fields of a DeviceInfoBuilder from
 * Android system settings and the Build constants.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

public final class SystemInfoCollector implements ContextAction {

    @Override
    public final void bindContext(Context context, DeviceInfoBuilder builder) {
        context.getClass();
        builder.platform = "Android";
        builder.manufacturer = Build.MANUFACTURER;
        builder.model = Build.MODEL;
        String deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
        // A missing device name setting becomes "unknown" instead of null.
        builder.deviceName = deviceName == null ? "unknown" : deviceName;
        // Only the first, highest-priority locale is used; the stored language is its language
        // code, for example "en".
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        builder.language = locale.getLanguage();
        builder.timeZone = TimeZone.getDefault().getID();
        builder.sdkVersion = "6.2.0-api35";
        builder.osVersion = "Android " + Build.VERSION.RELEASE;
    }
}
