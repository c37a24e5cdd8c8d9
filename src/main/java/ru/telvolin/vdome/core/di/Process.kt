/*
 * Contract for components that can be started and later stopped.
 */
package ru.telvolin.vdome.core.di

interface Process {
    fun start()
    fun stop()
}
