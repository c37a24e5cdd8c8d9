/*
 * Holds one eagerly created shared instance; the class declares nothing else.
 */
package ru.telvolin.profile;

public final class ProfileSingleton {

    public static final ProfileSingleton instance = new ProfileSingleton();
}
