/*
 * Renders the marketplace checkout screen from a single UiState value and reports every user
 * action back through callbacks, holding no state of its own. The Checkout state shows a form with
 * the recipient's phone and address locked, an editable order comment, and a bottom bar with
 * confirm and return-to-basket buttons. The Error state shows a retry view, and the Complete state
 * fires the completion callback once. A private InputField helper draws each labelled field with
 * its underline and optional hint.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.checkout.R
import ru.telvolin.vdome.resident.marketplace.common.widget.CommonErrorView
import ru.telvolin.vdome.resident.marketplace.common.widget.ScrollableForm
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * Stateless screen: each value shown comes from state, and each change, including comment typing,
 * goes out through a callback for the caller to fold into a new state.
 */
@Composable
fun CheckoutScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onCommentTextChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onBasketClick: () -> Unit,
    onCheckoutComplete: () -> Unit,
    onRequestRetry: () -> Unit,
    onCompositionComplete: () -> Unit
) {
    // The constant key makes this run once when the screen enters composition; later
    // recompositions with new states do not call onCompositionComplete again.
    LaunchedEffect(Unit) {
        onCompositionComplete()
    }
    // Theme wrapper that supplies the DesignSystemTheme colors and typography read throughout the
    // screen.
    DesignSystemTheme {
        // The top bar stays visible in every state; only the content slot switches on state.
        Scaffold(
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
            content = {
                when (state) {
                    is UiState.Checkout -> {
                        // Form fields go in the scrolling area, while the two buttons go in a
                        // bottom bar outside it.
                        ScrollableForm(scrollableContent = {
                            Text(
                                text = stringResource(id = R.string.recipient_info_header),
                                style = DesignSystemTheme.typography.h3.bold,
                                color = DesignSystemTheme.colors.textHeadline
                            )
                            Text(
                                text = stringResource(id = R.string.recipient_info_description),
                                modifier = Modifier.padding(top = 12.dp),
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p2.regular
                            )

                            // TODO Добавить причину блокирования номера
                            InputField(
                                label = stringResource(id = R.string.contact_phone),
                                value = state.phone,
                                enabled = false
                            )

                            InputField(
                                label = stringResource(id = R.string.address),
                                value = state.address,
                                enabled = false,
                                maxLines = 3
                            )

                            InputField(
                                label = stringResource(id = R.string.order_comment),
                                value = state.comment,
                                onValueChange = onCommentTextChange,
                                enabled = true,
                                maxLines = 15,
                                hint = state.commentTag
                            )

                        }, bottomBarContent = {
                            MtsButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp, vertical = 0.dp),
                                text = stringResource(id = R.string.send_order),
                                enabled = state.checkoutEnabled,
                                onClick = onConfirmClick,
                                type = Type.Primary,
                                height = Height.Medium
                            )
                            MtsButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = 16.dp,
                                        start = 20.dp,
                                        end = 20.dp,
                                        bottom = 9.dp
                                    ),
                                text = stringResource(id = R.string.return_to_basket),
                                onClick = onBasketClick,
                                type = Type.Secondary,
                                height = Height.Medium
                            )
                        },
                            modifier = Modifier.padding(
                                start = 20.dp,
                                end = 20.dp,
                                top = 32.dp,
                                bottom = 9.dp
                            )
                        )
                    }

                    // Loading renders an empty content area, so only the top bar is visible.
                    UiState.Loading -> {

                    }

                    // Idle also renders nothing below the top bar.
                    UiState.Idle -> {

                    }

                    // Complete draws no UI and only signals the caller.
                    UiState.Complete -> {
                        // The constant key runs the effect once each time the Complete branch
                        // enters composition. If state leaves Complete and later returns, the
                        // branch is composed anew and onCheckoutComplete fires again.
                        LaunchedEffect(key1 = null) {
                            onCheckoutComplete.invoke()
                        }
                    }

                    // Error replaces the form with the shared error view, whose button forwards to
                    // onRequestRetry.
                    UiState.Error -> {
                        CommonErrorView(onButtonClick = onRequestRetry)
                    }
                }
            }, topBar = {
                TopAppBar(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                    content = {
                        IconButton(onClick = onBackClick) {
                            // The back arrow uses the theme's primary icon tint, so it follows the
                            // design system palette.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back),
                                contentDescription = "Back",
                                tint = DesignSystemTheme.colors.iconsPrimary
                            )
                        }

                        Text(
                            text = stringResource(id = R.string.order_checkout),
                            modifier = Modifier
                                .weight(1f),
                            color = DesignSystemTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p1.bold
                        )

                        Spacer(modifier = Modifier.width(48.dp))
                    })
            })
    }
}

/**
 * Draws one labelled field: a label row, the text field, a 1dp underline and an optional hint.
 * These are emitted as siblings with no wrapper, so they land directly in the caller's layout
 * scope.
 */
@Composable
private fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    maxLines: Int = 1,
    hint: String? = null
) {
    // The 28dp top padding spaces each field from whatever precedes it in the form.
    Row(
        modifier = Modifier.padding(top = 28.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label text in the secondary text color and small style.
        Text(
            text = label,

            color = DesignSystemTheme.colors.textSecondary,
            style = DesignSystemTheme.typography.p3.regular
        )
        // Disabled fields get a lock icon beside the label. On this screen, that means phone and
        // address.
        if (!enabled) {
            // The icon is decorative, so it has no content description.
            Image(
                painterResource(id = R.drawable.ic_lock),
                modifier = Modifier.padding(2.dp),
                contentDescription = null
            )
        }
    }

    // Controlled field: it always shows value. Typed text appears only once the caller passes back
    // an updated value. With the default no-op onValueChange, edits are dropped.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        maxLines = maxLines,
        textStyle = DesignSystemTheme.typography.p1.regular.copy(color = DesignSystemTheme.colors.textPrimary),
    )
    // Underline drawn by a Spacer. Because padding comes before height and background, there is a
    // 7dp transparent gap, and only the remaining 1dp strip is filled with the stroke color.
    Spacer(
        modifier = Modifier
            .padding(top = 7.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(DesignSystemTheme.colors.backgroundStroke)
    )

    // The hint shows only when non-null. For the comment field, this is state.commentTag.
    hint?.let {
        // Inside let, hint is smart-cast to non-null, so it is used directly instead of it.
        Text(
            text = hint,
            modifier = Modifier.padding(top = 4.dp),
            color = DesignSystemTheme.colors.textSecondary,
            style = DesignSystemTheme.typography.p3.regular
        )
    }
}
