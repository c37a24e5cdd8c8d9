/*
 * Lookup table from MessageType ordinal to case numbers 1 through 7, filled once in the static
 * initializer.
 */
package ru.telvolin.support_chat;

public abstract class MessageKindSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$MessageType;

    static {
        // The length equals the number of MessageType constants, and unwritten slots remain 0.
        // Each write is wrapped separately, so a NoSuchFieldError skips only that slot. Traced:
        // mapping[6] = 1 sends ordinal 6 to case 1, and mapping[0] = 2 sends ordinal 0 to case 2.
        int[] mapping = new int[MessageType.values().length];
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MessageType type = MessageType.OPERATOR_TEXT;
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$MessageType = mapping;
    }
}
