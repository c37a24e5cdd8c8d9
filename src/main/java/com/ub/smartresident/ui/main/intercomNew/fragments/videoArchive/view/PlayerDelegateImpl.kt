/*
 * Adapts the CloudPlayerSDK player to PlayerDelegate. The position property reads and writes the
 * player directly, and seekTo shifts it by a relative amount.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

import com.calvinex.cloudsdk.CloudPlayerSDK

class PlayerDelegateImpl(private val player: CloudPlayerSDK) : PlayerDelegate {

    override var position: Long
        get() = player.position
        set(value) {
            player.position = value
        }

    override fun seekTo(value: Long) {
        // The relative shift does nothing while the player reports a position of zero or less.
        if (player.position <= 0) return
        player.position += value
    }

}
