/*
 * Declares a runtime-retained javax.inject scope annotation with no members.
 */
package ru.telvolin.push.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BrowserScope
