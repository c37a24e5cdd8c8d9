/*
 * Integer codes for local recording statistics, numbered 0 to 4; forType returns the code, e.g.
 * SIZE gives 2.
 */
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerLocalRecordStat {
    LASTERROR           (0),
    DURATION			(1),
    SIZE			    (2),
    DURATION_TOTAL		(3),
    SIZE_TOTAL		    (4);

    public final int value;

    CloudPlayerLocalRecordStat(int val){
        value = val;
    }

    public static int forType(CloudPlayerLocalRecordStat val){
        return val.value;
    }
}
