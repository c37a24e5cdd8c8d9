/*
 * Holds the access screen's composable lambdas as singletons. One is a back icon from ic_back with
 * no content description. The other is a snackbar host whose snackbar slot is snackbarAction.
 */
package ru.telvolin.vdome.resident.access.ui

import androidx.compose.foundation.Image
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.telvolin.vdome.resident.access.R

@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsAccessScreenKt {
    val icon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null
        )
    }

    /**
     * Empty body, so a snackbar shown through snackbarHost draws nothing.
     */
    val snackbarAction: @Composable (SnackbarData) -> Unit = {}

    val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(hostState = it, snackbar = snackbarAction)
    }
}
