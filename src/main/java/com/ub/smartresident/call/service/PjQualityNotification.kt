/*
 * Carries the show flag that BroadcastEventReceiver reads from the quality-notification broadcast.
 */
package com.ub.smartresident.call.service

class PjQualityNotification(
    val show: Boolean,
) : PjEvent()
