package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

/**
 * Analytics event sent when a page element is shown.
 *
 * @param name Analytic unique name of page element
 * @param category Category page where element was shown
 */
public final class ElementShowEvent extends AuthorizationEvent {
    public ElementShowEvent(String name, SSOLogCategory category) {
        // Passes the name and category through; every other argument is fixed for all element-show
        // events.
        super("element_show", "login", null, name, category, "non_interactions", 188);
    }
}
