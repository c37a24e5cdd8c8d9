package com.zentarix.sdk.player.iv.core;

public final class R {
    private R() {
        // this class cannot be instantiated
    }
}
