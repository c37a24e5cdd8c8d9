package com.zentarix.sdk.player.vlc;

/**
 * The view VlcVideoLayout renders video into.
 */
public enum LayoutType {
    SURFACE,
    TEXTURE
}
