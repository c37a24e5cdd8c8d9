package ru.telvolin.sso.internal;

import ru.telvolin.sso.R;

/**
 * Color resource id of the SSO primary color.
 */
public abstract class ColorRes {
    /**
     * Resource id only; the color is resolved by whoever uses it.
     */
    public static final int primaryColorRes = R.color.sso_color_primary;
}
