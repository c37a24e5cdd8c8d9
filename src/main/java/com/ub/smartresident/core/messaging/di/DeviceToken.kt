/*
 * Dagger qualifier that marks the shared flow and the read-only flow that carry device tokens.
 */
package com.ub.smartresident.core.messaging.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceToken
