/*
 * Holds a lookup table built once at class load, giving seven CommandType constants the case
 * numbers 1 to 7 in the order listed here.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.CommandType;

// Maps CommandType ordinals to the case indices used by switch statements.
public abstract class CommandTypeSwitchMap2 {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType;

    static {
        // Sized by the current enum length, so constants not listed here keep the default 0, which
        // matches no case.
        int[] mapping = new int[CommandType.values().length];
        // Each assignment is wrapped separately so that a constant absent at run time, which
        // raises NoSuchFieldError, leaves only its own entry at 0.
        try {
            mapping[CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.OPERATOR_CONNECTED_TO_THE_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.START_SEND_STATUSES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.DEBUG_MODE_ON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.DEBUG_MODE_OFF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.TYPING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.SET_INTERACTION_ID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType = mapping;
    }
}
