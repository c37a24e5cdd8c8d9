/*
 * Final class with no members; it defines no values or behavior.
 */
package ru.telvolin.profile.view;

public final class ProfileViewDefaults {

}
