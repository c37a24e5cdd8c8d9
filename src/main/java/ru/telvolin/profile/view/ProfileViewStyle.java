/*
 * Final class with no fields or methods; it adds no behavior.
 */
package ru.telvolin.profile.view;

public final class ProfileViewStyle {

}
