/*
 * Maps SSOCookiePolicy ordinals to case numbers: CLEAR_ALL_COOKIES to 1, CLEAR_ONLY_SSO_COOKIES to
 * 2, and any other constant stays 0.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.data.SSOCookiePolicy;

public abstract class CookiePolicyOrdinals {

    public static final int[] $SwitchMap$ru$mts$sso$data$SSOCookiePolicy;

    static {
        int[] ordinals = new int[SSOCookiePolicy.values().length];
        // NoSuchFieldError is swallowed so the table still loads if a named constant is missing
        // from the enum at run time.
        try {
            ordinals[SSOCookiePolicy.CLEAR_ALL_COOKIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$sso$data$SSOCookiePolicy = ordinals;
    }
}
