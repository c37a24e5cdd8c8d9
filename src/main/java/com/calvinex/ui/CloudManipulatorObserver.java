/*
 * Relays Boolean results from an Rx stream to a listener that is told whether a camera can be
 * manipulated. An error is reported as false, completion reports nothing, and a null listener
 * turns every event into a no-op.
 */
package com.calvinex.ui;

import io.reactivex.observers.DisposableObserver;

public class CloudManipulatorObserver extends DisposableObserver<Boolean> {

    private CloudManipulatorListener cloudManipulatorListener;

    public CloudManipulatorObserver(CloudManipulatorListener cloudManipulatorListener) {
        this.cloudManipulatorListener = cloudManipulatorListener;
    }

    @Override
    public void onNext(Boolean isManipulableCamera) {
        if (cloudManipulatorListener != null)
            cloudManipulatorListener.onCameraManipulable(isManipulableCamera);
    }

    @Override
    public void onError(Throwable e) {
        // A failed check is treated as "not manipulable", so the listener always gets an answer,
        // even when the stream errors.
        if (cloudManipulatorListener != null)
            cloudManipulatorListener.onCameraManipulable(false);
    }

    @Override
    public void onComplete() {

    }

    public interface CloudManipulatorListener {
        void onCameraManipulable(boolean isManipulableCamera);
    }
}
