package com.calvinex.ui.listeners;

import com.calvinex.cloudsdk.CloudPlayerSDK;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

public class CameraManipulatorListenerImpl implements CameraManipulatorListener {

    private CloudPlayerSDK cloudPlayerSDK;
    private UserTouchListener userTouchListener;

    public interface UserTouchListener {
        void onUserTouch();
    }

    public void setUserTouchListener(UserTouchListener userTouchListener) {
        this.userTouchListener = userTouchListener;
    }

    public CameraManipulatorListenerImpl(CloudPlayerSDK cloudPlayerSDK) {
        this.cloudPlayerSDK = cloudPlayerSDK;
    }

    private void onTouch(){
        if (userTouchListener != null) {
            userTouchListener.onUserTouch();
        }
    }

    @Override
    public void onLeft() {
        cloudPlayerSDK.setPTZExecute("left", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onRight() {
        cloudPlayerSDK.setPTZExecute("right", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onUp() {
        cloudPlayerSDK.setPTZExecute("top", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onDown() {
        cloudPlayerSDK.setPTZExecute("bottom", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onZoomIn() {
        cloudPlayerSDK.setPTZExecute("zoom_in", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onZoomOut() {
        cloudPlayerSDK.setPTZExecute("zoom_out", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }

    @Override
    public void onStop() {
        cloudPlayerSDK.setPTZExecute("stop", 2000, new ICompletionCallback() {
            @Override
            public int onComplete(Object sender, int requestId) {
                return 0;
            }
        });
        onTouch();
    }
}
