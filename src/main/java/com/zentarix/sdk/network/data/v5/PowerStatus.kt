/*
 * Power state: on, off permanently, or off temporarily until untilMs.
 */
package com.zentarix.sdk.network.data.v5

interface PowerStatus {

    object TurnedOn : PowerStatus

    interface TurnedOff : PowerStatus {
        object Permanently : TurnedOff

        data class Temporarily(val untilMs: Long) : TurnedOff
    }
}
