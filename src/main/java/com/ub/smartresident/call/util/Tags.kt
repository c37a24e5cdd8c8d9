/*
 * String constants used as log tags, one for each area of the app such as push, network, SIP and
 * calls.
 */
package com.ub.smartresident.call.util

object Tags {
    const val App = "APPLICATION"
    const val Push = "PUSH"
    const val Network = "NETWORK"
    const val Call = "INCOMING_CALL"
    const val Sip = "SIP"
    const val EchoTest = "ECHO_TEST"
    const val CamView = "CAM_VIEW"
    const val Repository = "Repository"
}
