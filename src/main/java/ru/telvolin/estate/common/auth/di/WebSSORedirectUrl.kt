/*
 * Qualifier that marks the String redirect URL passed into SSOSettings.
 */
package ru.telvolin.estate.common.auth.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebSSORedirectUrl
