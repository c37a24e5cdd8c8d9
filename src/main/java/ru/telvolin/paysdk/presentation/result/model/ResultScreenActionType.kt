/*
 * Names the two actions a result screen can request: close or open.
 */
package ru.telvolin.paysdk.presentation.result.model

internal enum class ResultScreenActionType {
    CLOSE, OPEN
}
