package com.zentarix.ndk.thirdparty.ffmpeg;

public final class R {
    private R() {
    }
}
