/*
 * Dagger qualifier that keeps the push-message flows apart from other bindings of the same flow
 * types.
 */
package com.ub.smartresident.core.messaging.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Messages
