/*
 * Holds a public lookup table from SupportSection ordinal to a small case number, filled once when
 * the class is first loaded.
 */
package ru.telvolin.support_chat;

public abstract class AppealTypeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$SupportSection;

    static {
        // The array is sized to the enum's constant count, and slots never written keep 0. Each
        // store has its own try, so a NoSuchFieldError skips only that slot; mapping[2] = 1, for
        // example, sends ordinal 2 to case 1.
        int[] mapping = new int[SupportSection.values().length];
        try {
            SupportSection section = SupportSection.APPEALS;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SupportSection section = SupportSection.APPEALS;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SupportSection section = SupportSection.APPEALS;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SupportSection section = SupportSection.APPEALS;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SupportSection section = SupportSection.APPEALS;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$SupportSection = mapping;
    }
}
