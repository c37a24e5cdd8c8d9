/*
 * Abstract class with no members, usable only as a common base type.
 */
package ru.telvolin.sso.internal;

public abstract class BaseMarker {}
