/*
 * Qualifier that separates one injected binding from others sharing its type.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserId
