/*
 * Empty final class with no members, state or behavior.
 */
package ru.telvolin.profile;

public final class ProfileMarker {
}
