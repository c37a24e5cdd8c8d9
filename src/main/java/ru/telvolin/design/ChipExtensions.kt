/*
 * Helpers for the chip group views that act only on children that are Chip and skip every other
 * child. They move a whole group between disabled, enabled and re-applied states by assigning each
 * chip's state, whose setter rebuilds that chip's look. They also build a chip from a ChipInfo.
 */
package ru.telvolin.design

import android.content.Context
import androidx.core.view.children
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState

/**
 * Находит чип по заданному заголовку.
 *
 * @param title заголовок найденного чипа.
 * */
fun ChipGroupMulti.findChip(title: String): Chip? {
    // With duplicate titles the last matching chip wins; the result is -1 when no chip matches.
    val position = children.indexOfLast {
        (it as? Chip)?.title == title
    }
    return if (position != -1) {
        getChildAt(position) as? Chip
    } else null
}

/**
 * Заново применяет state дочерних чипов.
 * */
fun ChipGroupMulti.invalidateChips() {
    children.forEach { child ->
        (child as? Chip)?.apply {
            // Assigning state to itself re-runs its setter, which redraws the background, colours
            // and paddings from the current size and backgroundType.
            state = state
        }
    }
}

/**
 * Делает все дочерние чипы неактивными. Также обнуляет счетчик.
 * */
fun ChipGroupBase.disableChips() {
    (this as? ChipGroupMulti)?.menuSelectionsList?.clear()
    // Walks from the last child to the first, because removeView shifts later children down and a
    // forward loop would skip the child after each removal.
    children.count().minus(1).downTo(0).forEach {
        val chip = getChildAt(it) as? Chip ?: return@forEach
        when (chip.state) {
            ChipState.ACTIVE_MENU,
            ChipState.ACTIVE_MENU_ALTERNATIVE -> {
                // Active menu chips are removed rather than disabled.
                removeView(chip)
            }
            else -> {
                // The counter is reset first because its setter overwrites state; the disabled
                // state assigned next then sticks.
                if (chip.counter > 0) { chip.counter = 0 }
                chip.state = when {
                    chip.state.isSelectionMenuChip -> ChipState.DISABLED_MENU
                    chip.state.isForm -> ChipState.DISABLED_FORM
                    else -> ChipState.DISABLED
                }
            }
        }
    }
}

/**
 * Делает все дочерние чипы доступными, сбрасывая их в невыбранное состояние.
 * */
fun ChipGroupBase.enableChips() {
    val childrenCount = childCount
    for (i in 0 until childrenCount) {
        (getChildAt(i) as? Chip)?.apply {
            // Maps each chip back to an unselected state by kind: menu chips get INACTIVE_MENU,
            // form chips get FORM and all others get INACTIVE.
            this.state = when {
                state.isSelectionMenuChip -> ChipState.INACTIVE_MENU
                state.isForm -> ChipState.FORM
                else -> ChipState.INACTIVE
            }
        }
    }
}

/**
 * Заново применяет состояние дочерних чипов.
 * */
fun ChipGroupSingle.invalidateChips() {
    val childrenCount = childCount
    for (i in 0 until childrenCount) {
        (getChildAt(i) as? Chip)?.apply {
            // The same self-assignment refresh as in the ChipGroupMulti version.
            this.state = this.state
        }
    }
}

/**
 * Преобразует данные класса [ChipInfo] в [Chip].
 * */
fun ChipInfo.toChip(context: Context, chipSize: ChipSize): Chip {
    return Chip(context).apply {
        title = this@toChip.title
        // state is set before counter because a non-zero counter replaces it; the chip is not
        // attached yet, so that counter always yields ACTIVE_MENU_MULTISELECT.
        state = this@toChip.state
        isMenuMultiSelect = this@toChip.isMenuMultiSelect
        this.size = chipSize
        // A zero counter is skipped so the state from ChipInfo is kept instead of being forced to
        // INACTIVE_MENU.
        if (this@toChip.counter != 0) {
            counter = this@toChip.counter
        }
    }
}
