/*
 * AuthorizationEvent preset with the constants "rejected", "login", "error_webview_authorize" and
 * "non_interactions". The caller supplies the msisdn, user id, masked value, origin and log
 * category.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class RejectedLoginEvent extends AuthorizationEvent {
    public RejectedLoginEvent(String msisdn, String userId, String masked, String origin, SSOLogCategory logCategory) {
        super("rejected", "login", msisdn, userId, masked, "error_webview_authorize", origin, null, logCategory, "non_interactions");
    }

    // Bit 2 of defaultsMask leaves userId at its default (null).
    public RejectedLoginEvent(String msisdn, String userId, String origin, SSOLogCategory logCategory, int defaultsMask) {
        // This overload always passes null as the masked value, and every other bit of the mask is
        // ignored.
        this(msisdn, (defaultsMask & 2) != 0 ? null : userId, null, origin, logCategory);
    }
}
