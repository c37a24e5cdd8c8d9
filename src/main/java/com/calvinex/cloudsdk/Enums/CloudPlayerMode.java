/*
 * Integer constants for the two player modes: live is 1, playback is 2.
 */
package com.calvinex.cloudsdk.Enums;

public class CloudPlayerMode{
    public static final int PLAYER_MODE_LIVE = 1;
    public static final int PLAYER_MODE_PLAYBACK = 2;
}
