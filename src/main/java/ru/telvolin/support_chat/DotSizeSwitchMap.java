package ru.telvolin.support_chat;

/** Case numbers of DotSize for the size switch: MEDIUM has none and takes the default. */
public final class DotSizeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$DotSize = new int[DotSize.values().length];

    static {
        $SwitchMap$ru$mts$support_chat$DotSize[DotSize.EXTRA_SMALL.ordinal()] = 1;
        $SwitchMap$ru$mts$support_chat$DotSize[DotSize.SMALL.ordinal()] = 2;
        $SwitchMap$ru$mts$support_chat$DotSize[DotSize.LARGE.ordinal()] = 3;
        $SwitchMap$ru$mts$support_chat$DotSize[DotSize.EXTRA_LARGE.ordinal()] = 4;
    }

    private DotSizeSwitchMap() {
    }
}
