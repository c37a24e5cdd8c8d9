/*
 * Joins two strings; a null str throws, while a null str2 appends "null".
 */
package ru.telvolin.support_chat;

public abstract class StringConcatUtils {
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }
}
