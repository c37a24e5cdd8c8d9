/*
 * Wraps the design-system Button view for Compose. The height choice sets both the Compose box
 * height and the view's height state, and the type choice sets its style. The view is built once
 * and refreshed on every recomposition.
 */
@file:JvmName("ButtonKt")

package ru.telvolin.vdome.resident.widget.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.telvolin.design.Button
import ru.telvolin.design.ButtonHeightState
import ru.telvolin.design.ButtonTypeState

@Composable
fun MtsButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    type: Type,
    height: Height,
    modifier: Modifier = Modifier,
) {
    // These dp sizes pair with the ButtonHeightState chosen for the same height below, so the box
    // and the view agree.
    val buttonHeight = when (height) {
        Height.Large -> 52.dp
        Height.Medium -> 44.dp
        Height.Small -> 32.dp
    }
    // The caller's modifier is kept with the height added on top, and the wrapped view fills the
    // box.
    Box(
        modifier = modifier.height(buttonHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory runs only when the view is first created, so update repeats every assignment
        // to carry later parameter changes into the existing view.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                Button(context).apply {
                    buttonText = text
                    this.buttonHeight =
                        when (height) {
                            Height.Large -> ButtonHeightState.LARGE
                            Height.Medium -> ButtonHeightState.MEDIUM
                            Height.Small -> ButtonHeightState.SMALL
                        }
                    // Primary has no branch of its own and reaches the else case, which maps to
                    // PRIMARY.
                    buttonType =
                        when (type) {
                            Type.Ghost -> ButtonTypeState.GHOST
                            Type.Secondary -> ButtonTypeState.SECONDARY
                            else -> ButtonTypeState.PRIMARY
                        }
                    setOnClickListener {
                        onClick.invoke()
                    }
                    isEnabled = enabled
                }
            },
            update = {
                it.buttonText = text
                it.buttonHeight =
                    when (height) {
                        Height.Large -> ButtonHeightState.LARGE
                        Height.Medium -> ButtonHeightState.MEDIUM
                        Height.Small -> ButtonHeightState.SMALL
                    }
                it.buttonType =
                    when (type) {
                        Type.Ghost -> ButtonTypeState.GHOST
                        Type.Secondary -> ButtonTypeState.SECONDARY
                        else -> ButtonTypeState.PRIMARY
                    }
                it.setOnClickListener {
                    onClick.invoke()
                }
                it.isEnabled = enabled
            }
        )
    }
}
