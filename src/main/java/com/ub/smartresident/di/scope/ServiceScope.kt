package com.ub.smartresident.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Скоуп на время жизни Service
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
