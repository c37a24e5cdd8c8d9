package com.calvinex.ui.listeners;

public interface CameraManipulatorListener {
    void onLeft();

    void onRight();

    void onUp();

    void onDown();

    void onZoomIn();

    void onZoomOut();

    void onStop();
}
