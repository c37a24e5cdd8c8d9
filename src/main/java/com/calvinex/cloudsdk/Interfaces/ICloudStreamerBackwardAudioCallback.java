package com.calvinex.cloudsdk.Interfaces;

/**
 * onBackwardAudioStopped receives no session ID, so it cannot say which session ended if several
 * were started.
 */
public interface ICloudStreamerBackwardAudioCallback {
    /**
     *  Notify api user about starting of backward session
     */
    void onBackwardAudioStarted(String sessionID);
    /**
     * Notify api user about stopping of backward session
     */
    void onBackwardAudioStopped();
}
