package com.ub.smartresident.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Скоуп на время жизни Presenter
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterScope
