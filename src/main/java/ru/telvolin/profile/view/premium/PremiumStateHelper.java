/*
 * Final class with no fields or methods and no behavior.
 */
package ru.telvolin.profile.view.premium;

final public class PremiumStateHelper {

}
