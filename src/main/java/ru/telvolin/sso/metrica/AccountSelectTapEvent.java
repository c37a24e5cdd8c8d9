/*
 * Builds a USER-category 'element_tap' authorization event in the 'interactions' group, carrying
 * caller-supplied content and no label.
 */
package ru.telvolin.sso.metrica;

import ru.telvolin.sso.internal.AuthorizationEvent;
import ru.telvolin.sso.logger.SSOLogCategory;

public final class AccountSelectTapEvent extends AuthorizationEvent {
  public AccountSelectTapEvent(String eventContent) {
    super("element_tap", "vybor_akkaunta", null, eventContent, SSOLogCategory.USER, "interactions", 188);
  }
}
