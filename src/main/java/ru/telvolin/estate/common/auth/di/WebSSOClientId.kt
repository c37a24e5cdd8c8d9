/*
 * Qualifier that marks the String client id passed into SSOSettings.
 */
package ru.telvolin.estate.common.auth.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebSSOClientId
