package ru.telvolin.vdome.resident.marketplace.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
fun CheckoutRoute(
    onBackClick: () -> Unit,
    onBasketClick: () -> Unit,
    onCheckoutComplete: () -> Unit,
    viewModel: CheckoutViewModel,
) {
    // Collecting uiState here recomposes the screen on every new state.
    val uiState by viewModel.uiState.collectAsState()
    // Back, basket and completion go straight to the caller. Comment edits, confirm, retry and
    // composition become view-model actions, and composition sends Init rather than Retry.
    CheckoutScreen(
        state = uiState,
        onBackClick = onBackClick,
        onCommentTextChange = {
            viewModel.handleAction(
                CheckoutViewModel.Action.UpdateComment(
                    it
                )
            )
        },
        onConfirmClick = {
            viewModel.handleAction(CheckoutViewModel.Action.ConfirmCheckout)
        },
        onBasketClick = onBasketClick,
        onCheckoutComplete = onCheckoutComplete,
        onRequestRetry = {
            viewModel.handleAction(CheckoutViewModel.Action.Retry)
        },
        onCompositionComplete = {
            viewModel.handleAction(CheckoutViewModel.Action.Init)
        }
    )
}
