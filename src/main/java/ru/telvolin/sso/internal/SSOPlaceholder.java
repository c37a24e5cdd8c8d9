/*
 * Declares an empty final class with no fields or methods.
 */
package ru.telvolin.sso.internal;

public final class SSOPlaceholder {
}
