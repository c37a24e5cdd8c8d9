package com.ub.smartresident.call.interactor

import javax.inject.Qualifier

/**
 * Qualifier of the Callibry signalling WebSocket address.
 */
@Qualifier
annotation class WsUri
