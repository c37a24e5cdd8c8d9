/*
 * Dagger qualifier that tells the property id string apart from other String bindings.
 */
package ru.telvolin.vdome.resident.access.model

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PropertyId
