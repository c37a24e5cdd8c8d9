/*
 * Shared constants: a media notification id, the channel id, name and description, a start action
 * name, and an animation duration.
 */
package ru.telvolin.push.player.utils

internal const val MEDIA_NOTIFICATION_ID = 1001
internal const val MEDIA_CHANNEL_ID = "Media channel ID"
internal const val MEDIA_CHANNEL_NAME = "Media channel"
internal const val MEDIA_CHANNEL_DESCRIPTION = "Interesting media"
internal const val ACTION_START = "action_start"
internal const val ANIMATION_DURATION = 300L
