/*
 * Dagger scope: a component marked with it keeps one instance per scoped binding.
 */
package ru.telvolin.cashback_sdk.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DataScope
