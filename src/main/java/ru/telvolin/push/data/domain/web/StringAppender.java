package ru.telvolin.push.data.domain.web;

/**
 * Helper class to append chars to Strings
 */
public abstract class StringAppender {

    /**
     * @param builder StringBuilder instance to append to
     * @param prefix String to append
     * @param suffix Char to append after the string
     * @return the builder's whole content after appending
     */
    public static String appendChar(final StringBuilder builder, final String prefix, final char suffix) {
        // The whole builder is returned, not just the appended part. Example: a builder holding
        // "ab" with prefix "c" and suffix '!' gives "abc!".
        return builder.append(prefix).append(suffix).toString();
    }
}
