/*
 * Two-entry lookup from MessageType ordinal to case number, built when the class loads.
 */
package ru.telvolin.support_chat;

public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$MessageType;

    static {
        // Only ordinals 4 and 1 receive cases 1 and 2; every other slot stays 0.
        int[] mapping = new int[MessageType.values().length];
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$MessageType = mapping;
    }
}
