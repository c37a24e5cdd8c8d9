/*
 * Composable entry point that shows the access flow for a given Type and reports a back press or
 * completion through callbacks.
 */
package ru.telvolin.vdome.resident.access.interactor

import androidx.compose.runtime.Composable

interface BuildAccessRoute {

    @Composable
    operator fun invoke(
        type: Type,
        onBackClick: () -> Unit,
        onComplete: () -> Unit,
    )

    enum class Type {
        Individual,
        Vehicle,
    }
}
