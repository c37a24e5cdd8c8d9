/*
 * Qualifier for the Int id of the view container that hosts the SSO form.
 */
package ru.telvolin.estate.common.auth.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionContainerId
