package ru.telvolin.push.utils.annotations

/**
 * Версия формата класса данных.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Version(val major: Int, val minor: Int, val patch: Int)
