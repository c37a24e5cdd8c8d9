package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

/**
 * Analytics event for a rejected seamless authorization.
 */
public final class SeamlessRejectedEvent extends AuthorizationEvent {

    /**
     * @param defaultsMask bit 2 replaces {@code errorName} with null, bit 8 replaces {@code screenName} with null
     */
    public SeamlessRejectedEvent(String action, String errorName, String errorDesc, String screenName,
            int defaultsMask) {
        // Masks combine: 10 (2 | 8) nulls both errorName and screenName, while 0 keeps both.
        super("rejected", "login", action, (defaultsMask & 2) != 0 ? null : errorName,
                (defaultsMask & 8) != 0 ? null : screenName, "error_seamless_authorize",
                errorDesc, null, SSOLogCategory.SEAMLESS, "non_interactions");
    }
}
