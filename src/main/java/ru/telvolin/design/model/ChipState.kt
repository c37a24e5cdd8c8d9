/*
 * Defines every state a chip can take, each carrying background and label color resource ids, an
 * optional trailing icon drawable and a stroke flag. File-level membership lists back the boolean
 * queries. Three transitions map a state to its alternative twin, to the state after a click, and
 * to its unchecked form.
 */
package ru.telvolin.design.model

import ru.telvolin.design.chip.R

/**
 * rightIcon stays null for entries without a trailing icon; withStroke is true only on the four
 * alternative entries, and since ACTIVE_ALTERNATIVE uses INACTIVE's exact colors, the stroke is
 * what tells those two apart.
 */
enum class ChipState(
    val backgroundColor: Int,
    val labelColor: Int,
    val rightIcon: Int? = null,
    val withStroke: Boolean = false
) {
    INACTIVE(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary
    ),
    ACTIVE(
        backgroundColor = R.color.control_secondary_active,
        labelColor = R.color.text_inverted
    ),
    ACTIVE_ALTERNATIVE(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        withStroke = true
    ),
    DISABLED(
        backgroundColor = R.color.control_inactive,
        labelColor = R.color.text_tertiary
    ),
    DISABLED_MENU(
        backgroundColor = R.color.control_inactive,
        labelColor = R.color.text_tertiary,
        rightIcon = R.drawable.mts_chip_menu
    ),
    DISABLED_FORM(
        backgroundColor = R.color.control_inactive,
        labelColor = R.color.text_tertiary,
        rightIcon = R.drawable.mts_chip_close_tertiary
    ),
    INACTIVE_MENU(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        rightIcon = R.drawable.mts_chip_menu
    ),
    ACTIVE_MENU(
        backgroundColor = R.color.control_secondary_active,
        labelColor = R.color.text_inverted,
        rightIcon = R.drawable.mts_chip_close
    ),
    ACTIVE_MENU_ALTERNATIVE(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        rightIcon = R.drawable.mts_chip_close,
        withStroke = true
    ),
    /**
     * Has exactly the same colors and icon as ACTIVE_MENU_MULTISELECT, so the two differ only
     * through the membership lists and inverseAlternativeState.
     */
    INACTIVE_MENU_WITH_CHILD(
        backgroundColor = R.color.control_secondary_active,
        labelColor = R.color.text_inverted,
        rightIcon = R.drawable.mts_chip_menu,
    ),
    INACTIVE_MENU_WITH_CHILD_ALTERNATIVE(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        rightIcon = R.drawable.mts_chip_menu,
        withStroke = true
    ),
    ACTIVE_MENU_MULTISELECT(
        backgroundColor = R.color.control_secondary_active,
        labelColor = R.color.text_inverted,
        rightIcon = R.drawable.mts_chip_menu
    ),
    ACTIVE_MENU_MULTISELECT_ALTERNATIVE(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        rightIcon = R.drawable.mts_chip_menu,
        withStroke = true
    ),
    FORM(
        backgroundColor = R.color.control_tertiary_active,
        labelColor = R.color.text_primary,
        rightIcon = R.drawable.mts_chip_close
    ),
    ;

    companion object {
        /**
         * Ordinals run 0..13, so 2 gives ACTIVE_ALTERNATIVE and anything outside that range gives
         * INACTIVE.
         */
        fun valueOf(value: Int): ChipState {
            entries.forEach { if (it.ordinal == value) return it }
            return INACTIVE
        }
    }

    /**
     * Each flag tests membership in a file-level list below, so a new entry reads false on every
     * flag until it is added to the right lists.
     */
    val isDisabled: Boolean
        get() = DISABLE_STATES.contains(this)

    /**
     * Counts only ACTIVE and ACTIVE_MENU with their alternatives; the multiselect states are not
     * treated as checked.
     */
    val isChecked: Boolean
        get() = CHECKED_STATES.contains(this)

    val isAlternative: Boolean
        get() = ALTERNATIVE_STATES.contains(this)

    val isSimple: Boolean
        get() = SIMPLE_STATES.contains(this)

    val isForm: Boolean
        get() = FORM_STATES.contains(this)

    val isSelectionMenuChip: Boolean
        get() = SELECTION_MENU_STATES.contains(this)

    /**
     * True exactly for the seven entries whose background is control_tertiary_active.
     */
    val isRelativeFromBackground: Boolean
        get() = RELATIVE_FROM_BACKGROUND_STATES.contains(this)

    /**
     * Swaps a state with its alternative twin in both directions, so applying it twice returns the
     * original; entries without a twin, such as INACTIVE or FORM, map to themselves.
     */
    val inverseAlternativeState: ChipState
        get() = when (this) {
            ACTIVE -> ACTIVE_ALTERNATIVE
            ACTIVE_MENU -> ACTIVE_MENU_ALTERNATIVE
            ACTIVE_MENU_MULTISELECT -> ACTIVE_MENU_MULTISELECT_ALTERNATIVE
            ACTIVE_ALTERNATIVE -> ACTIVE
            ACTIVE_MENU_ALTERNATIVE -> ACTIVE_MENU
            ACTIVE_MENU_MULTISELECT_ALTERNATIVE -> ACTIVE_MENU_MULTISELECT
            INACTIVE_MENU_WITH_CHILD -> INACTIVE_MENU_WITH_CHILD_ALTERNATIVE
            INACTIVE_MENU_WITH_CHILD_ALTERNATIVE -> INACTIVE_MENU_WITH_CHILD
            else -> this
        }

    /**
     * Toggles plain and menu chips between inactive and active, using isAlternative only when
     * switching on: INACTIVE with true gives ACTIVE_ALTERNATIVE. Every other state, including
     * disabled, form and multiselect ones, is returned unchanged.
     */
    fun getNextClickState(isAlternative: Boolean): ChipState {
        return when {
            this == INACTIVE && isAlternative -> ACTIVE_ALTERNATIVE
            this == INACTIVE -> ACTIVE
            this == ACTIVE || this == ACTIVE_ALTERNATIVE -> INACTIVE
            this == INACTIVE_MENU && isAlternative -> ACTIVE_MENU_ALTERNATIVE
            this == INACTIVE_MENU -> ACTIVE_MENU
            this == ACTIVE_MENU || this == ACTIVE_MENU_ALTERNATIVE -> INACTIVE_MENU
            else -> this
        }
    }

    /**
     * Everything not matched above, including DISABLED_MENU, FORM and the multiselect states,
     * collapses to INACTIVE.
     */
    val uncheckedState: ChipState
        get() = when (this) {
            ACTIVE_MENU,
            ACTIVE_MENU_ALTERNATIVE -> INACTIVE_MENU

            DISABLED -> DISABLED
            else -> INACTIVE
        }
}

private val DISABLE_STATES: List<ChipState> = listOf(
    ChipState.DISABLED,
    ChipState.DISABLED_MENU,
    ChipState.DISABLED_FORM
)

private val CHECKED_STATES: List<ChipState> = listOf(
    ChipState.ACTIVE,
    ChipState.ACTIVE_ALTERNATIVE,
    ChipState.ACTIVE_MENU,
    ChipState.ACTIVE_MENU_ALTERNATIVE
)

private val ALTERNATIVE_STATES: List<ChipState> = listOf(
    ChipState.ACTIVE_ALTERNATIVE,
    ChipState.ACTIVE_MENU_ALTERNATIVE,
    ChipState.ACTIVE_MENU_MULTISELECT_ALTERNATIVE,
    ChipState.INACTIVE_MENU_WITH_CHILD_ALTERNATIVE
)

private val SIMPLE_STATES: List<ChipState> = listOf(
    ChipState.ACTIVE,
    ChipState.ACTIVE_ALTERNATIVE,
    ChipState.INACTIVE
)

private val FORM_STATES: List<ChipState> = listOf(
    ChipState.FORM,
    ChipState.DISABLED_FORM
)

/**
 * Exactly the six entries whose rightIcon is mts_chip_menu; ACTIVE_MENU and its alternative show a
 * close icon and are left out.
 */
private val SELECTION_MENU_STATES: List<ChipState> = listOf(
    ChipState.INACTIVE_MENU,
    ChipState.DISABLED_MENU,
    ChipState.INACTIVE_MENU_WITH_CHILD,
    ChipState.INACTIVE_MENU_WITH_CHILD_ALTERNATIVE,
    ChipState.ACTIVE_MENU_MULTISELECT,
    ChipState.ACTIVE_MENU_MULTISELECT_ALTERNATIVE
)

private val RELATIVE_FROM_BACKGROUND_STATES: List<ChipState> = listOf(
    ChipState.INACTIVE,
    ChipState.ACTIVE_ALTERNATIVE,
    ChipState.INACTIVE_MENU,
    ChipState.ACTIVE_MENU_ALTERNATIVE,
    ChipState.INACTIVE_MENU_WITH_CHILD_ALTERNATIVE,
    ChipState.ACTIVE_MENU_MULTISELECT_ALTERNATIVE,
    ChipState.FORM
)
