/*
 * Runtime-retained javax.inject qualifier for telling apart bindings of one type.
 */
package ru.telvolin.resident.auth.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Sso
