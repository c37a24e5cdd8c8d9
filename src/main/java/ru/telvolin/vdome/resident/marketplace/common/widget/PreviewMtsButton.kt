/*
 * Renders a preview of MtsButton in several types, including a large tertiary text button and a
 * disabled large primary one, inside DesignSystemTheme so theme colours and typography resolve.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xfff,
)
@Composable
fun PreviewMtsButton() {
    DesignSystemTheme {
        // Fields that are not passed fall back to MtsButtonData defaults, so most entries vary
        // only the type.
        val items = listOf(
            MtsButtonData(type = ButtonType.PRIMARY),
            MtsButtonData(type = ButtonType.SECONDARY),
            MtsButtonData(text = "Text button", size = ButtonSize.LARGE, type = ButtonType.TERTIARY),
            MtsButtonData(type = ButtonType.PRIMARY_LIGHT_BACKGROUND),
            MtsButtonData(type = ButtonType.PRIMARY_INVERTED),
            MtsButtonData(
                state = ButtonState.DISABLED,
                size = ButtonSize.LARGE,
                type = ButtonType.PRIMARY
            )
        )
        LazyColumn {
            // The LazyColumn builder calls item once per entry, so each button gets its own row in
            // list order.
            items.forEach {
                item { MtsButton(it) }
            }
        }
    }
}
