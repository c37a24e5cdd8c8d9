/*
 * Qualifier for the certificate Int values bound through the component builder.
 */
package ru.telvolin.estate.common.auth.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SslCertificates
