/*
 * Defines a suspending, argument-free callable for handling an ignored call.
 */
package com.ub.smartresident.call.service.messaging.handler

interface HandleIgnoredCall {
	suspend operator fun invoke()
}
