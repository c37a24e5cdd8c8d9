/*
 * One shared PremiumState instance with no data of its own.
 */
package ru.telvolin.profile.view.premium;

public final class InactivePremiumState extends PremiumState {

    public static final InactivePremiumState instance = new InactivePremiumState();

}
