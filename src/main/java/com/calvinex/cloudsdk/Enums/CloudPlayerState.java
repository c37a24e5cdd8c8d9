package com.calvinex.cloudsdk.Enums;

/**
 * State of a cloud or local player.
 */
public enum CloudPlayerState {
    CONNECTING,
    CONNECTED,
    STARTED,
    PAUSED,
    EOS,
    CLOSED
}
