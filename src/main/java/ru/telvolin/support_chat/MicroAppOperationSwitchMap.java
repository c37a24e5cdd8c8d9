/*
 * Table filled once at class initialisation that maps IncomingMicroAppOperation ordinals to cases:
 * READY 1, RESULT 2, ERROR 3, CLOSE 4.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.presentation.dto.IncomingMicroAppOperation;

public abstract class MicroAppOperationSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$presentation$dto$IncomingMicroAppOperation;

    static {
        int[] mapping = new int[IncomingMicroAppOperation.values().length];
        // A constant absent at run time throws NoSuchFieldError; it is caught, so that slot stays
        // 0, which matches no case.
        try {
            mapping[IncomingMicroAppOperation.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IncomingMicroAppOperation.RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IncomingMicroAppOperation.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IncomingMicroAppOperation.CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$presentation$dto$IncomingMicroAppOperation = mapping;
    }
}
