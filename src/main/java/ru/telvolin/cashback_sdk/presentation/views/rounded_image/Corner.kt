package ru.telvolin.cashback_sdk.presentation.views.rounded_image

/**
 * Used to identify each corner by its numeric index.
 */
enum class Corner(val index: Int) {
    TopLeft(0),
    TopRight(1),
    /**
     * The index is the slot in RoundedDrawable's four-element corner array, so values must stay 0
     * to 3 and unique.
     */
    BottomRight(2),
    BottomLeft(3),
}
