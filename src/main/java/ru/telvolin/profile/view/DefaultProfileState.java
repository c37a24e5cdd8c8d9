/*
 * Offers one shared ProfileState, reached through instance, that carries no data.
 */
package ru.telvolin.profile.view;

public final class DefaultProfileState extends ProfileState {

    public static final DefaultProfileState instance = new DefaultProfileState();

}
