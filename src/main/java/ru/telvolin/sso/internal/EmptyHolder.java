/*
 * Final class with no fields or methods beyond the default constructor.
 */
package ru.telvolin.sso.internal;

public final class EmptyHolder {}
