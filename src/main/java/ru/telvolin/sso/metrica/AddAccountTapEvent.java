/*
 * Builds a USER-category 'element_tap' event in 'interactions' with caller content and no label,
 * like AccountSelectTapEvent.
 */
package ru.telvolin.sso.metrica;

import ru.telvolin.sso.internal.AuthorizationEvent;
import ru.telvolin.sso.logger.SSOLogCategory;

public final class AddAccountTapEvent extends AuthorizationEvent {
  public AddAccountTapEvent(String eventContent) {
    super("element_tap", "dobavit_akkaunt", null, eventContent, SSOLogCategory.USER, "interactions", 188);
  }
}
