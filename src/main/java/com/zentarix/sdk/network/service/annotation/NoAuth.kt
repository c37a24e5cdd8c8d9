package com.zentarix.sdk.network.service.annotation

/**
 * Marks a Retrofit service method: the request is sent without authorization.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoAuth
