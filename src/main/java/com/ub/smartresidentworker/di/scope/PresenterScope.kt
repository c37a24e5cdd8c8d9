/*
 * Declares a javax.inject scope annotation, kept at runtime for injector lookup.
 */
package com.ub.smartresidentworker.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterScope
