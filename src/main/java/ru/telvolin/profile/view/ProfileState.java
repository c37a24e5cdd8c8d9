/*
 * Abstract base with no members; DefaultProfileState is its only subclass shown here.
 */
package ru.telvolin.profile.view;

public abstract class ProfileState {

}
