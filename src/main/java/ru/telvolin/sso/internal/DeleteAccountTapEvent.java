/*
 * Passes fixed values to AuthorizationEvent: element_tap, udalenie_akkaunta, two nulls, the USER
 * category, "interactions" and 252.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class DeleteAccountTapEvent extends AuthorizationEvent {

    public DeleteAccountTapEvent() {
        super("element_tap",
                "udalenie_akkaunta",
                null,
                null,
                SSOLogCategory.USER,
                "interactions",
                252);
    }
}
