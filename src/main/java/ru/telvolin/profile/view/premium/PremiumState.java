/*
 * Abstract base with no members; ActivePremiumState, InactivePremiumState and NoSubscriptionState
 * extend it, and each exposes one shared instance.
 */
package ru.telvolin.profile.view.premium;

public abstract class PremiumState {

}
