package com.zentarix.sdk.player.iv;

public final class R {
    private R() {
        // this class cannot be instantiated
    }
}
