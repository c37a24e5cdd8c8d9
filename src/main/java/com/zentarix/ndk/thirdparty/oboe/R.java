package com.zentarix.ndk.thirdparty.oboe;

public final class R {
    private R() {
    }
}
