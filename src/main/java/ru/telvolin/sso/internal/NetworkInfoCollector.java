package ru.telvolin.sso.internal;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Sets deviceType from the telephony service: "phone" when the device has a radio, else "tablet".
 */
public final class NetworkInfoCollector implements ContextAction {

    @Override
    public final void bindContext(Context context, DeviceInfoBuilder builder) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean phone = telephony != null && telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        builder.deviceType = phone ? "phone" : "tablet";
    }
}
