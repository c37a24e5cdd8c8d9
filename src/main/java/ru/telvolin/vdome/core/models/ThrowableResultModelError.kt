/*
 * Wraps a ResultDataModel.Error in a Throwable so it can be thrown.
 */
package ru.telvolin.vdome.core.models

class ThrowableResultModelError(val error: ResultDataModel.Error) : Throwable()
