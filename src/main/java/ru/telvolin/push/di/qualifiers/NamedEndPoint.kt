/*
 * Runtime-retained injection qualifier that tells bindings apart by a string value, which is empty
 * by default.
 */
package ru.telvolin.push.di.qualifiers

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NamedEndPoint(val value: String = "")
