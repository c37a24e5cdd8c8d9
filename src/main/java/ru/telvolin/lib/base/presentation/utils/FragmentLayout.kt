/*
 * Runtime annotation declaring the layout resource that a fragment or dialog inflates.
 */
package ru.telvolin.lib.base.presentation.utils

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentLayout(val value: Int = 0)
