/*
 * Declares PjSipCallTerminated as a singleton, stateless PjEvent subtype, compared by identity.
 */
package com.ub.smartresident.call.service

object PjSipCallTerminated : PjEvent()
