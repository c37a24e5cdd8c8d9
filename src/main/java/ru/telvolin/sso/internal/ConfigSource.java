/*
 * Interface with no members; it marks implementing types only.
 */
package ru.telvolin.sso.internal;

public interface ConfigSource {}
