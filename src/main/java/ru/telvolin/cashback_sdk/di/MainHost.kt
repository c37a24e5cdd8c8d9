/*
 * Dagger qualifier that tells apart bindings of the same type.
 */
package ru.telvolin.cashback_sdk.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainHost
