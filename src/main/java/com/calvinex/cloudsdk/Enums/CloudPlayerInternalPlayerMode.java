/*
 * Stream-kind bit values for the player, combined by OR, e.g. VIDEO|AUDIO gives 3; ALL sets all 31
 * low bits.
 */
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerInternalPlayerMode {
    ALL(0x7FFFFFFF),
    VIDEO(0x01),
    AUDIO(0x02),
    SUBTITLE(0x04),
    RECORD(0x08),
    DATA(0x10);

    public final int value;

    CloudPlayerInternalPlayerMode(int val){
        value = val;
    }

    public static int forType(CloudPlayerInternalPlayerMode val){
        return val.value;
    }
}
