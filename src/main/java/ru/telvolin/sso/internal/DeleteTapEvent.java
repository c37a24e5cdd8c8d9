/*
 * Passes fixed values to AuthorizationEvent: element_tap, udalit, two nulls, the USER category,
 * "interactions" and 252.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class DeleteTapEvent extends AuthorizationEvent {

    public DeleteTapEvent() {
        super("element_tap",
                "udalit",
                null,
                null,
                SSOLogCategory.USER,
                "interactions",
                252);
    }
}
