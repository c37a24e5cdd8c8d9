/*
 * One shared PremiumState with no fields, reached through instance.
 */
package ru.telvolin.profile.view.premium;

final public class ActivePremiumState extends PremiumState {

    public static final ActivePremiumState instance = new ActivePremiumState();

}
