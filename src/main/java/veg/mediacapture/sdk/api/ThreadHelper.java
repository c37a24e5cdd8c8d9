package veg.mediacapture.sdk.api;

/**
 * The capture SDK's worker thread: the cloud SDK's ThreadHelper.
 */
public abstract class ThreadHelper extends com.calvinex.cloudsdk.Helpers.ThreadHelper {
}
