@file:JvmName("IvPlayerKt")

package com.zentarix.sdk.player.iv.core

import android.net.Uri

/**
 * Sets a live stream media built from [url] and [builderAction] on this player.
 */
inline fun IvPlayer.setLiveStreamMedia(url: Uri, builderAction: Media.LiveStream.Builder.() -> Unit = {}) {
    // A failing validator throws while the media is being built, before setMedia runs, so the
    // player keeps its previous media.
    this.setMedia(
        buildLiveStreamMedia(url) {
            builderAction()
        }
    )
}

/**
 * Sets an on-demand stream media built from [url] and [builderAction] on this player.
 */
inline fun IvPlayer.setOnDemandStreamMedia(url: Uri, builderAction: Media.OnDemandStream.Builder.() -> Unit = {}) {
    this.setMedia(
        buildOnDemandStreamMedia(url) {
            builderAction()
        }
    )
}
