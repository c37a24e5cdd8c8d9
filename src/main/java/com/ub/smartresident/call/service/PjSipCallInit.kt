/*
 * A single stateless event that BroadcastEventReceiver emits right after PjSipCallTerminated
 * before exiting.
 */
package com.ub.smartresident.call.service

object PjSipCallInit : PjEvent()
