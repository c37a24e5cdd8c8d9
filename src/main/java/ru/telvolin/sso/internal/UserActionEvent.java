/*
 * Event built from caller-supplied click, place, content, identifier and category values,
 * forwarded to AuthorizationEvent with a fixed "non_interactions" value.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class UserActionEvent extends AuthorizationEvent {
    public UserActionEvent(String elementClick, String elementPlace, String elementContent, String eventIdentifier, SSOLogCategory category) {
        // The identifier goes first and the click value second, an order different from this
        // constructor's parameter order.
        super(eventIdentifier, elementClick, elementPlace, elementContent, category, "non_interactions", 184);
    }
}
