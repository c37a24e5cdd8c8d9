/*
 * Gives each CurrentApp constant a case number by ordinal: Music gives 1, Stroki gives 2, and any
 * other constant stays 0.
 */
package ru.telvolin.profile.view;

import ru.telvolin.profile.MtsProfile;

public abstract class CurrentAppSwitchMap {

    public static final int[] $SwitchMap$ru$mts$profile$MtsProfile$CurrentApp;

    static {
        int[] appMap = new int[MtsProfile.CurrentApp.values().length];
        try {
            appMap[MtsProfile.CurrentApp.Music.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            appMap[MtsProfile.CurrentApp.Stroki.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$profile$MtsProfile$CurrentApp = appMap;
    }
}
