/*
 * Pairs a tariffShortId with a reason string, compared by value.
 */
package com.zentarix.sdk.network.data.v5

data class CameraTariffObstacle(val tariffShortId: Int, val reason: String)
