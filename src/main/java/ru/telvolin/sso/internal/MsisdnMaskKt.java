/*
 * Formats an account's number for display. Accounts passing isLbsvType use a string resource,
 * email accounts show the raw value, and other numbers go through PhoneMaskFormatter. A null
 * number would throw at length().
 */
package ru.telvolin.sso.internal;

import android.content.Context;

import ru.telvolin.sso.R;
import ru.telvolin.sso.data.SSOAccount;

public abstract class MsisdnMaskKt {

    public static final String maskMsisdn(SSOAccount receiver, Context context) {

        if (receiver.isLbsvType$smartresident()) {
            return context.getString(R.string.sdk_sso_lbsv_mask, receiver.getMsisdn());
        } else if (receiver.isEmailType$smartresident()) {
            return receiver.getMsisdn();
        }

        String msisdn = receiver.getMsisdn();
        // A 10-character number gets the fixed +7 mask without any table lookup.
        if (msisdn.length() == 10) {
            return PhoneMaskFormatter.formatWithMask(msisdn, "+7 ___ ___-__-__");
        }

        // Use the mask of the shortest leading prefix that has one
        StringBuilder prefix = new StringBuilder();
        String mask = null;
        // For example, "79..." tries "7" and then "79", stopping at the first prefix found in
        // phoneMasks. With no hit, the number is returned unformatted.
        for (int i = 0; i < msisdn.length(); i++) {
            prefix.append(msisdn.charAt(i));
            mask = (String) PhoneMaskFormatter.phoneMasks.get(prefix.toString());
            if (mask != null) {
                break;
            }
        }
        return mask != null ? PhoneMaskFormatter.formatWithMask(msisdn, mask) : msisdn;
    }
}
