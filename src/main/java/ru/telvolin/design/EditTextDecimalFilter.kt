/*
 * Holds a private default edit-text length of 10, visible only inside this file.
 */
package ru.telvolin.design

private const val EDIT_TEXT_DEFAULT_LENGTH = 10
