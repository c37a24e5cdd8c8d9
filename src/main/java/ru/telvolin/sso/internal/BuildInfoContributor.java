/*
 * Writes the device brand, model and an "Android <release>" OS version from the Build constants
 * into the given payload.
 */
package ru.telvolin.sso.internal;

import android.os.Build;

public final class BuildInfoContributor implements SsoResultListener {

    @Override
    public final void onResult(DeviceInfoPayload value) {
        value.brand = Build.BRAND;
        value.model = Build.MODEL;
        value.osVersion = "Android " + Build.VERSION.RELEASE;
    }
}
