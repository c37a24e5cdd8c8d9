/*
 * Defines a fixed USER-category 'confirmed' authorization event in the 'interactions' group, with
 * no label or content.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.logger.SSOLogCategory;

public final class AccountDeletionConfirmedEvent extends AuthorizationEvent {
  public AccountDeletionConfirmedEvent() {
    super("confirmed", "udalenie_akkaunta", null, null, SSOLogCategory.USER, "interactions", 252);
  }
}
