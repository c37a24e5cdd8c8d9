/*
 * Qualifier marking the IntArray of certificates passed through the component builder.
 */
package ru.telvolin.resident.auth.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SslCertificates
