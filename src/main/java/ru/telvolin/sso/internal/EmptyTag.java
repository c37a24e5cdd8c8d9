/*
 * Empty final class with no members, serving only as its own type.
 */
package ru.telvolin.sso.internal;

public final class EmptyTag {
}
