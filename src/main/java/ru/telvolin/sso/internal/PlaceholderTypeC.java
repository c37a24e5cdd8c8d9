/*
 * Empty final class with no members, carrying no state or behavior.
 */
package ru.telvolin.sso.internal;

public final class PlaceholderTypeC {
}
