package com.sollazo.library_rtsp;

public final class R {
    private R() {
    }
}
