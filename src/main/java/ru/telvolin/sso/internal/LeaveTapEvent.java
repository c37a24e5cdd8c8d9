/*
 * Passes fixed values to AuthorizationEvent: element_tap, ostavit, two nulls, the USER category,
 * "interactions" and 252.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class LeaveTapEvent extends AuthorizationEvent {

    public LeaveTapEvent() {
        super("element_tap",
                "ostavit",
                null,
                null,
                SSOLogCategory.USER,
                "interactions",
                252);
    }
}
