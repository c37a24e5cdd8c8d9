package com.zentarix.sdk.ptt;

public final class R {
    private R() {
    }
}
