/*
 * Final class declaring nothing, so it acts purely as a type marker.
 */
package ru.telvolin.sso.internal;

public final class EmptyToken {
}
