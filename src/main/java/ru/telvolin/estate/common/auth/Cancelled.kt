/*
 * A single shared Throwable instance that stands for cancellation wherever a failure cause is
 * expected.
 */
package ru.telvolin.estate.common.auth

object Cancelled : Throwable()
