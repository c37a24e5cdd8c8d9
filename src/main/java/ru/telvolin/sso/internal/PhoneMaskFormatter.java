package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Maps prefixes to input masks, where '_' marks a digit slot.
 */
public abstract class PhoneMaskFormatter {
    public static final Map phoneMasks = MapsKt.mapOf(TuplesKt.to("", "+7 ___ ___-__-__"), TuplesKt.to("7", "+_ ___ ___-__-__"), TuplesKt.to("994", "+___ __ ___-__-__"), TuplesKt.to("374", "+___ __ __-__-__"), TuplesKt.to("375", "+___ __ ___-__-__"), TuplesKt.to("995", "+___ __ ___-__-__"), TuplesKt.to("996", "+___ __ ___-__-__"), TuplesKt.to("992", "+___ __ ___-__-__"), TuplesKt.to("380", "+___ __ ___-__-__"), TuplesKt.to("998", "+___ __ ___-__-__"), TuplesKt.to("373", "+___ __ __-__-__"), TuplesKt.to("993", "+___ ___ ___-__"));

    /**
     * Fills each '_' in the mask from msisdn in order. msisdn must be non-empty when the mask has
     * a slot.
     */
    public static String formatWithMask(@NonNull String msisdn, @NonNull String mask) {
        StringBuilder sb = new StringBuilder();
        int msisdnIndex = 0;
        for (int maskIndex = 0; maskIndex < mask.length(); maskIndex++) {
            char maskChar = mask.charAt(maskIndex);
            if (maskChar == '_') {
                // Example: "79161234567" with "+_ ___ ___-__-__" gives "+7 916 123-45-67".
                sb.append(msisdn.charAt(msisdnIndex));
                // Stops right after the last char of msisdn, so mask literals after it are dropped.
                // Example: "7916" gives "+7 916". Digits beyond the slots are ignored.
                if (msisdnIndex >= msisdn.length() - 1) {
                    break;
                }
                msisdnIndex++;
            } else {
                sb.append(maskChar);
            }
        }
        return sb.toString();
    }
}
