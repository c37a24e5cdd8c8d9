/*
 * Builds a table at class initialisation that maps CloseAlertOperation ordinals to the case
 * numbers 1 to 4 for switching on that enum; slots left at 0 match no case.
 */
package ru.telvolin.support_chat;

public abstract class CloseAlertOperationSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$CloseAlertOperation;

    static {
        // indices are the constants' ordinals; ordinal 2 has no case
        int[] mapping = new int[CloseAlertOperation.values().length];
        // A NoSuchFieldError is swallowed, so its slot stays 0 and the class still initialises.
        // Index 4 is written, so the enum needs at least five constants; a shorter one throws
        // ArrayIndexOutOfBoundsException, which is not caught.
        try {
            CloseAlertOperation[] values = CloseAlertOperation.values();
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CloseAlertOperation[] values = CloseAlertOperation.values();
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CloseAlertOperation[] values = CloseAlertOperation.values();
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CloseAlertOperation[] values = CloseAlertOperation.values();
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$CloseAlertOperation = mapping;
    }
}
