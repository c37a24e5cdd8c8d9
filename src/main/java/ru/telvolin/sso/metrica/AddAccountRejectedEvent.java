/*
 * Builds a 'rejected' authorization event in 'non_interactions' with a caller label and no content
 * or category.
 */
package ru.telvolin.sso.metrica;

import ru.telvolin.sso.internal.AuthorizationEvent;

public final class AddAccountRejectedEvent extends AuthorizationEvent {
  public AddAccountRejectedEvent(String eventLabel) {
    super("rejected", "dobavlenie_akkaunta", eventLabel, null, null, "non_interactions", 504);
  }
}
