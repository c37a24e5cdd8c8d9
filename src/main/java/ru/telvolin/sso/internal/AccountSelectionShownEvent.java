/*
 * Analytics event with no parameters whose every value is fixed: it passes constant identifiers,
 * the USER category and "non_interactions" to AuthorizationEvent.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class AccountSelectionShownEvent extends AuthorizationEvent {
    public AccountSelectionShownEvent() {
        super("element_show", "vybor_akkaunta", null, null, SSOLogCategory.USER, "non_interactions", 252);
    }
}
