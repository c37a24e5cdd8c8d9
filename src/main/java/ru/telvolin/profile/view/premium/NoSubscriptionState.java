/*
 * Single PremiumState instance, reached through instance, carrying no fields.
 */
package ru.telvolin.profile.view.premium;

public final class NoSubscriptionState extends PremiumState {

    public static final NoSubscriptionState instance = new NoSubscriptionState();

}
