/*
 * Builds a 'confirmed' authorization event in the 'conversions' group whose label, content and log
 * category all come from the caller.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class SuccessfulSeamlessLoginEvent extends AuthorizationEvent {
  public SuccessfulSeamlessLoginEvent(String eventLabel, String eventContent, SSOLogCategory category) {
    super("confirmed", "uspeshnyi_besshovnyi_vhod", eventLabel, eventContent, category, "conversions", 56);
  }
}
