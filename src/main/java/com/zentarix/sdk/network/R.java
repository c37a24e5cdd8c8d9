package com.zentarix.sdk.network;

public final class R {
    private R() {
    }
}
