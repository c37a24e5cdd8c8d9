/*
 * Appends a string and then a char to the given builder, mutating it, and returns its full
 * contents.
 */
package ru.telvolin.support_chat;

public abstract class StringBuilderUtils {
    public static String appendWithChar(StringBuilder sb, String str, char c) {
        return sb.append(str).append(c).toString();
    }
}
