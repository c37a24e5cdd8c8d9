/*
 * A javax.inject qualifier, kept in compiled classes, that tells injected bindings apart.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CompanyId
