/*
 * Runtime annotation declaring an activity's layout resource and fragment container id.
 */
package ru.telvolin.lib.base.presentation.utils

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityLayout(val layoutRes: Int = 0, val fragmentContainerId: Int = 0)
