/*
 * Lookup table in which only SUCCESS maps to case 1; every other ResultCode reads 0.
 */
package ru.telvolin.support_chat;

public abstract class ResultCodeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$ResultCode;

    static {
        int[] mapping = new int[ResultCode.values().length];
        try {
            ResultCode success = ResultCode.SUCCESS;
            // index 0 is the ordinal of SUCCESS
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$ResultCode = mapping;
    }
}
