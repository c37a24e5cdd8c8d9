/*
 * Declares an empty public class with no members or behavior.
 */
package ru.telvolin.support_chat.publicapi

public class SupportSdkKt
