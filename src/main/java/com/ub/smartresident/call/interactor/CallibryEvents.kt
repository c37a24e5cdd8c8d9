/*
 * Dagger qualifier that marks bindings injected as Callibry events.
 */
package com.ub.smartresident.call.interactor

import javax.inject.Qualifier

@Qualifier
annotation class CallibryEvents
