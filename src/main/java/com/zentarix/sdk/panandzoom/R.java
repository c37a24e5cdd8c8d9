package com.zentarix.sdk.panandzoom;

public final class R {

    private R() {
    }
}
