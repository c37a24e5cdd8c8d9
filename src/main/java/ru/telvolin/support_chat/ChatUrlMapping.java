/*
 * Builds a table, once when the class is initialised, that maps each ChatUrl constant's ordinal to
 * a fixed case number from 1 to 5.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.settings.ChatUrl;

public abstract class ChatUrlMapping {
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$settings$ChatUrl;

    static {
        // Missing enum constants are skipped to stay compatible with other ChatUrl versions
        int[] urlMapping = new int[ChatUrl.values().length];
        // The array is sized from the enum at run time, so any constant not listed keeps 0; for
        // example, if DEV had ordinal 1, slot 1 would hold 2.
        try {
            urlMapping[ChatUrl.MOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            urlMapping[ChatUrl.DEV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            urlMapping[ChatUrl.DEMO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            urlMapping[ChatUrl.STAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            urlMapping[ChatUrl.PROD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$publicapi$settings$ChatUrl = urlMapping;
    }
}
