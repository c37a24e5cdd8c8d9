/*
 * Renders ItemScreen in the IDE preview pane with fixed sample states, each under the same four
 * device configurations. Every preview builds a UiState value inline and passes it straight to
 * ItemScreen along with six empty lambdas, so there is no view model, no shared state and no call
 * order to respect. The four UiState.Item samples share the title, title badge, vendor id, name
 * and description. They differ only in vendorIdCopiedEvent, priceLabel, badgeText and the two
 * resource id integers, so each preview compares those fields. One preview covers
 * UiState.ItemNotFound instead.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Shows the item with vendorIdCopiedEvent set to 1L. It is otherwise identical to
 * PreviewItemAdded, where that field is null, so the pair shows how ItemScreen renders a present
 * versus an absent copy event. Preview is a repeatable annotation, so the IDE draws one frame per
 * annotation under its name.
 */
@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
/**
 * A spec string gives the size in dp plus a density. At 480 dpi one dp is 480/160 = 3 px, so this
 * frame is 1080 by 1920 px.
 */
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
/**
 * At the same density, 240 by 480 dp becomes 720 by 1440 px. This is the narrowest width in the
 * set, where the long title, price and badge strings have the least room.
 */
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
/**
 * At 3 px per dp, 800 by 1280 dp gives a 2400 by 3840 px portrait frame. It is the only width in
 * the set above 600 dp.
 */
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewVendorIdCopied() {
    // The description joins ten copies of one sentence, giving a long body of text that must wrap
    // and scroll within each device frame. All callbacks are empty, so taps in an interactive
    // preview trigger nothing and the constant state never changes.
    ItemScreen(
        state =
            UiState.Item(
                screenTitle = "В каталог",
                screenTitleBadge = "РР3523432-5",
                modifierNames = "Готовая еда",
                vendorId = "РР3523432-5",
                name = "Торт ЧЕРЕМУШКИ День торта Наполеон",
                description =
                    "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема.",
                priceLabel = "от 1 390.00 ₽",
                badgeText = "*цена не окончательная",
                images = emptyList(),
                actionButtonTextResId = 8,
                actionButtonIconResId = 2,
                vendorIdCopiedEvent = 1L,
            ),
        onBackClick = {},
        onActionButtonClicked = {},
        onCopyVendorIdClick = {},
        onAttemptLeaveAction = {},
        onLeaveBottomSheetNegativeAction = {},
        onLeaveBottomSheetPositiveAction = {},
    )
}

/**
 * Sets vendorIdCopiedEvent to null explicitly, the no-event case. The action button gets text id 8
 * and icon id 2, the same integers as the copied-event preview, so the copy event is the only
 * difference between the two frames.
 */
@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewItemAdded() {
    ItemScreen(
        state =
            UiState.Item(
                screenTitle = "В каталог",
                screenTitleBadge = "РР3523432-5",
                modifierNames = "Готовая еда",
                vendorId = "РР3523432-5",
                name = "Торт ЧЕРЕМУШКИ День торта Наполеон",
                description =
                    "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема.",
                priceLabel = "от 1 390.00 ₽",
                badgeText = "*цена не окончательная",
                images = emptyList(),
                actionButtonTextResId = 8,
                actionButtonIconResId = 2,
                vendorIdCopiedEvent = null,
            ),
        onBackClick = {},
        onActionButtonClicked = {},
        onCopyVendorIdClick = {},
        onAttemptLeaveAction = {},
        onLeaveBottomSheetNegativeAction = {},
        onLeaveBottomSheetPositiveAction = {},
    )
}

/**
 * Keeps the "от" price prefix and the badge text of the first two previews but passes 0 for both
 * resource ids. It omits vendorIdCopiedEvent, so that field takes whatever default UiState.Item
 * declares for it.
 */
@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewUncertainPrice() {
    ItemScreen(
        state =
            UiState.Item(
                screenTitle = "В каталог",
                screenTitleBadge = "РР3523432-5",
                modifierNames = "Готовая еда",
                vendorId = "РР3523432-5",
                name = "Торт ЧЕРЕМУШКИ День торта Наполеон",
                description =
                    "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема.",
                priceLabel = "от 1 390.00 ₽",
                badgeText = "*цена не окончательная",
                images = emptyList(),
                actionButtonTextResId = 0,
                actionButtonIconResId = 0,
            ),
        onBackClick = {},
        onActionButtonClicked = {},
        onCopyVendorIdClick = {},
        onAttemptLeaveAction = {},
        onLeaveBottomSheetNegativeAction = {},
        onLeaveBottomSheetPositiveAction = {},
    )
}

/**
 * Unlike the other item samples, this price label has no "от" prefix and badgeText is null, so the
 * frame shows the layout with no note under the price. The text id is 1 and the icon id is 0, and
 * vendorIdCopiedEvent is again left at its default.
 */
@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewItemScreen() {
    ItemScreen(
        state =
            UiState.Item(
                screenTitle = "В каталог",
                screenTitleBadge = "РР3523432-5",
                modifierNames = "Готовая еда",
                vendorId = "РР3523432-5",
                name = "Торт ЧЕРЕМУШКИ День торта Наполеон",
                description =
                    "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема." +
                        "Наполеон изготовлен на основе слоеных коржей, имеет начинку из нежного заварного крема.",
                priceLabel = "1 390.00 ₽",
                badgeText = null,
                images = emptyList(),
                actionButtonTextResId = 1,
                actionButtonIconResId = 0,
            ),
        onBackClick = {},
        onActionButtonClicked = {},
        onCopyVendorIdClick = {},
        onAttemptLeaveAction = {},
        onLeaveBottomSheetNegativeAction = {},
        onLeaveBottomSheetPositiveAction = {},
    )
}

/**
 * Uses UiState.ItemNotFound, which takes only the title string. None of the item fields used by
 * the previews above reach ItemScreen in this frame, so it shows the screen's not-found branch
 * with the same empty callbacks.
 */
@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewNothingFound() {
    ItemScreen(
        state = UiState.ItemNotFound("В каталог"),
        onBackClick = {},
        onActionButtonClicked = {},
        onCopyVendorIdClick = {},
        onAttemptLeaveAction = {},
        onLeaveBottomSheetNegativeAction = {},
        onLeaveBottomSheetPositiveAction = {},
    )
}

@Composable
@Preview(
    name = "Phone",
    device = Devices.PHONE,
)
@Preview(
    name = "Small Phone",
    device = "spec:width=360dp,height=640dp,dpi=480",
)
@Preview(
    name = "Narrow Phone",
    device = "spec:width=240dp,height=480dp,dpi=480",
)
@Preview(
    name = "Portrait Tablet",
    device = "spec:width=800dp,height=1280dp,dpi=480",
)
fun PreviewSnackbar() {
    DesignSystemTheme {
    }
}
