/*
 * Declares a custom javax.inject scope annotation, WidgetScope, retained at runtime.
 */
package com.ub.smartresident.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetScope
