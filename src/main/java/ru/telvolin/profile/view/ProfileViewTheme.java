/*
 * Final class with no members and nothing to configure.
 */
package ru.telvolin.profile.view;

public final class ProfileViewTheme {

}
