/*
 * Final class with no fields or methods and no behavior of its own.
 */
package ru.telvolin.profile.view;

public final class ProfileViewLayout {

}
