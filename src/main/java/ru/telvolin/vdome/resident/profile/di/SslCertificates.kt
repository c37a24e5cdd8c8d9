/*
 * Dagger qualifier for the certificate integer array passed to the profile SDK.
 */
package ru.telvolin.vdome.resident.profile.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SslCertificates
