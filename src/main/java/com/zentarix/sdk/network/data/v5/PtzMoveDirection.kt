package com.zentarix.sdk.network.data.v5

/**
 * Pan and tilt direction; value is what the PTZ body sends as "move".
 */
enum class PtzMoveDirection(val value: String) {
    UP("up"),
    DOWN("down"),
    LEFT("left"),
    RIGHT("right")
}
