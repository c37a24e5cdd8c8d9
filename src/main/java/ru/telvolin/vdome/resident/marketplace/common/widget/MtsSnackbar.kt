/*
 * Draws error-style snackbars: a dark rounded row with an icon, the message, a thin vertical
 * divider and a clickable action label. MtsSnackbar puts this row inside a SnackbarHost, so it
 * appears whenever the given host state shows a snackbar. MtsErrorSnackbar builds the same row
 * from plain arguments, for callers that control visibility themselves.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.colors.palette.greyscale900

@Composable
fun MtsSnackbar(it: SnackbarHostState) {
    // Inside the snackbar lambda, the implicit it is the current SnackbarData and shadows the
    // function parameter of the same name, so message, actionLabel and performAction below come
    // from the snackbar being shown.
    SnackbarHost(
        hostState = it,
        snackbar = {
            Snackbar(
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent,
                elevation = 0.dp
            ) {
                // The Material Snackbar is transparent and has no elevation, so this Row's
                // greyscale900 background with 12dp corners is the only visible surface.
                Row(
                    modifier = Modifier
                        .background(
                            color = greyscale900,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same error icon is drawn for every message, and the null description
                    // leaves it out of accessibility output.
                    Image(
                        painter = painterResource(id = R.drawable.ic_snackbar_error),
                        contentDescription = null,
                    )
                    // Weight with fill set to false lets a short message take only its own width,
                    // so the divider and action sit right after it; a long message is capped to
                    // the space left over.
                    Text(
                        text = it.message,
                        modifier = Modifier
                            .padding(start = 9.dp)
                            .weight(1f, false),
                        color = DesignSystemTheme.colors.textInverted,
                        style = DesignSystemTheme.typography.p1.regular,
                    )
                    Spacer(
                        modifier = Modifier
                            .size(1.dp, 28.dp)
                            .background(DesignSystemTheme.colors.backgroundStroke)
                    )
                    // A null action label becomes an empty string, so the divider is still drawn;
                    // tapping the label calls performAction, which ends the pending showSnackbar
                    // call with an action result.
                    Text(
                        text = it.actionLabel.orEmpty(),
                        modifier = Modifier
                            .padding(start = 9.dp)
                            .clickable(onClick = it::performAction),
                        color = DesignSystemTheme.colors.textInverted,
                        style = DesignSystemTheme.typography.p2.medium,
                    )

                }
            }
        }
    )
}

@Composable
fun MtsErrorSnackbar(
    message: String,
    actionLabel: String,
    onActionClick: () -> Unit,
) = Snackbar(
    backgroundColor = Color.Transparent,
    contentColor = Color.Transparent,
    elevation = 0.dp,
) {
    Row(
        modifier = Modifier
            .background(color = greyscale900, shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_snackbar_error),
            contentDescription = null,
        )
        // Here weight fills the remaining width, so the divider and action label are always pushed
        // to the row's end.
        Text(
            text = message,
            modifier = Modifier
                .padding(start = 9.dp)
                .weight(1f),
            color = DesignSystemTheme.colors.textInverted,
            style = DesignSystemTheme.typography.p1.regular,
        )
        Spacer(
            modifier = Modifier
                .size(1.dp, 28.dp)
                .background(DesignSystemTheme.colors.backgroundStroke)
        )
        // onActionClick is the only behaviour, and nothing here hides the snackbar, so the caller
        // decides when to stop showing it.
        Text(
            text = actionLabel,
            modifier = Modifier
                .padding(start = 9.dp)
                .clickable(onClick = onActionClick),
            color = DesignSystemTheme.colors.textInverted,
            style = DesignSystemTheme.typography.p2.medium,
        )
    }
}
