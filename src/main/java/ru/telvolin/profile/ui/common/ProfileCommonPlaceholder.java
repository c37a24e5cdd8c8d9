/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ru.telvolin.profile.ui.common;

public final class ProfileCommonPlaceholder {
}
