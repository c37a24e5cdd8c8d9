/*
 * Scope annotation: bindings marked with it exist once per subcomponent instance.
 */
package ru.telvolin.push.unc.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UncScope
