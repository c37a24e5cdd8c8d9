package ru.telvolin.support_chat

import ru.telvolin.design.Chip

/**
 * Sets a score chip's padding in dp: [horizontalDp] left and right, [verticalDp] top and bottom.
 * The chip resets its padding on a state change, so callers apply it again after one.
 */
internal fun setChipDimensions(chip: Chip, horizontalDp: Int, verticalDp: Int) {
    val horizontal = chip.resources.dpToPx(horizontalDp)
    val vertical = chip.resources.dpToPx(verticalDp)
    chip.setPadding(horizontal, vertical, horizontal, vertical)
}

/** Styles the ten-scores chips outside landscape tablets. */
internal object ChipStyler {

    /** [view] is checked for null under [name], then [chip] gets the padding of [setChipDimensions]. */
    fun styleChip(view: Chip?, name: String, horizontalDp: Int, chip: Chip, verticalDp: Int) {
        checkNotNull(view) { name }
        setChipDimensions(chip, horizontalDp, verticalDp)
    }
}
