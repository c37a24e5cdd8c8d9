/*
 * Preset AuthorizationEvent: every instance passes the same constant arguments, including the
 * ACCOUNT_MANAGER log category and two null values.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class AccountAddedEvent extends AuthorizationEvent {
    public AccountAddedEvent() {
        super("confirmed", "akkaunt_dobavlen", null, null, SSOLogCategory.ACCOUNT_MANAGER, "conversions", 252);
    }
}
