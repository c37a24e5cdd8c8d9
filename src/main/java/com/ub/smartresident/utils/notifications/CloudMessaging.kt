/*
 * Runtime-retained injection qualifier that tags cloud-messaging dependency bindings.
 */
package com.ub.smartresident.utils.notifications

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CloudMessaging
