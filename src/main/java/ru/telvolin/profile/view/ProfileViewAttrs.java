/*
 * Final class with no fields or methods, so it holds no state.
 */
package ru.telvolin.profile.view;

public final class ProfileViewAttrs {

}
