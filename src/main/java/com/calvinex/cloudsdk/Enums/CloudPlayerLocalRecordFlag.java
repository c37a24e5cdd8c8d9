/*
 * Local recording options as bit flags, combined by OR into one int; for example
 * AUTO_START|SPLIT_BY_TIME gives 3.
 */
package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerLocalRecordFlag {
    /**
     * Zero, so it sets no bit and changes nothing when ORed with other flags.
     */
    NO_START            (0x00000000),
    AUTO_START			(0x00000001),
    SPLIT_BY_TIME		(0x00000002),
    SPLIT_BY_SIZE		(0x00000004),
    DISABLE_VIDEO		(0x00000008),
    DISABLE_AUDIO		(0x00000010),
    PTS_CORRECTION		(0x00000020),
    FAST_START          (0x00000040),
    FRAG_KEYFRAME	    (0x00000080),
    SYSTEM_TIME_TO_PTS	(0x00000100),
    DEFINED_DURATION    (0x00000200);

    public final int value;

    CloudPlayerLocalRecordFlag(int val){
        value = val;
    }

    public static int forType(CloudPlayerLocalRecordFlag val){
        return val.value;
    }
}
