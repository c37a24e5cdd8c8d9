package com.zentarix.network.util;

public final class R {
    private R() { /* Don't need an instance */ }
}
