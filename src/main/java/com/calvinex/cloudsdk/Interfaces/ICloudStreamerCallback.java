package com.calvinex.cloudsdk.Interfaces;

/**
 * onConfigUpdated has an empty default, so implementers must provide only onError,
 * onCameraConnected, onStarted and onStopped.
 */
public interface ICloudStreamerCallback {
    /**
     * Called if error was occured.
     * @param code Error code. See ICloudApi error definitions.
     */
    void onError(int code);


    /**
     * Called when an attached camera is actually connected to a VCLoud server.
     */
    void onCameraConnected();
    /**
     * Called when streamer is started. Actual url to a source stream is also returned
     * @param url URL of a created Multicast stream of HLS streaming pipeline.
     */
    void onStarted(String url);
    /**
     * called when streamer is successfully stopped
     */
    void onStopped();

    /**
     * called when streamer config set success
     */
    default void onConfigUpdated(){}
}
