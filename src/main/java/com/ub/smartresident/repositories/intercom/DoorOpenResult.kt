/*
 * Closed set of door-open outcomes: one singleton object per case.
 */
package com.ub.smartresident.repositories.intercom

sealed interface DoorOpenResult {
    data object Opened : DoorOpenResult
    data object OpenFailed : DoorOpenResult
    data object EquipmentNoResponse : DoorOpenResult
}
