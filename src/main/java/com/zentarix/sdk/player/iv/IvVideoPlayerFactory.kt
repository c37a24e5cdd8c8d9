/*
 * Builds an IvVideoPlayer tied to the given layout, returning it as an IVideoPlayer.
 */
package com.zentarix.sdk.player.iv

import android.content.Context
import com.zentarix.sdk.player.IVideoPlayer

internal class IvVideoPlayerFactory {
    fun create(context: Context, videoLayout: IvVideoLayout): IVideoPlayer {
        return IvVideoPlayer(context, videoLayout)
    }
}
