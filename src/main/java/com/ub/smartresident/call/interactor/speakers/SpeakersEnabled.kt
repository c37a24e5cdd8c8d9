/*
 * Declares a javax.inject qualifier, retained at runtime, that tells apart injected bindings of
 * the same type.
 */
package com.ub.smartresident.call.interactor.speakers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SpeakersEnabled
