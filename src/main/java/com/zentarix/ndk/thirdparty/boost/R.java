package com.zentarix.ndk.thirdparty.boost;

public final class R {
    private R() {
    }
}
