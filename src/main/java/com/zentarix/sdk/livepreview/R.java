package com.zentarix.sdk.livepreview;

public final class R {
    private R() {
    }
}
