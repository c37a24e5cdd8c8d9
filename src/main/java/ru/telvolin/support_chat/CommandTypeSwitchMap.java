/*
 * Lookup table from CommandType ordinals to case numbers 1 to 5 for five command types; every
 * other constant keeps 0 and matches no case.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.CommandType;

public abstract class CommandTypeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType;

    static {
        // The array is sized to the enum's constant count, so indexing with any ordinal stays
        // within bounds.
        int[] mapping = new int[CommandType.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught, its slot stays 0 and
        // class initialisation still completes.
        try {
            mapping[CommandType.DEBUG_MODE_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.DEBUG_MODE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.OPERATOR_CONNECTED_TO_THE_CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandType.START_SEND_STATUSES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType = mapping;
    }
}
