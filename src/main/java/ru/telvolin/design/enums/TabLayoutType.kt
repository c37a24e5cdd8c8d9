/*
 * Maps each tab layout style to the resource ids for text appearance, text colour, horizontal tab
 * padding, and indicator colour, height, drawable and gravity. A caller applies a whole look by
 * picking one constant. The companion's integer valueOf turns an ordinal back into a constant.
 */
package ru.telvolin.design.enums

import com.google.android.material.tabs.TabLayout
import ru.telvolin.design.tablayout.R

/**
 * TabLayoutType содержит все стили, цвета и размеры, которые могут использоваться с TabLayout.
 */
enum class TabLayoutType(
    val textAppearance: Int,
    val textColor: Int,
    val paddingTabsHorizontal: Int,
    val indicatorColor: Int,
    val indicatorHeight: Int,
    val indicatorDrawable: Int,
    val indicatorGravity: Int,
) {
    /**
     * Stroke style puts the indicator at the bottom of the tab strip and uses P3 text.
     */
    STROKE(
        textAppearance = R.style.MTS_Typography2_P3_MediumCompact,
        textColor = R.color.mts_tab_layout_stroke_text_selector,
        paddingTabsHorizontal = R.dimen.mts_tab_layout_stroke_horizontal_padding,
        indicatorColor = R.color.control_primary_active,
        indicatorHeight = R.dimen.mts_tab_layout_indicator_stroke_height,
        indicatorDrawable = R.drawable.mts_tab_layout_indicator_stroke,
        indicatorGravity = TabLayout.INDICATOR_GRAVITY_BOTTOM
    ),
    /**
     * Buttons style differs in every field, and its indicator is centred vertically in the strip.
     */
    BUTTONS(
        textAppearance = R.style.MTS_Typography2_P4_MediumCompact,
        textColor = R.color.mts_tab_layout_button_text_selector,
        paddingTabsHorizontal = R.dimen.mts_tab_layout_button_horizontal_padding,
        indicatorColor = R.color.control_secondary_active,
        indicatorHeight = R.dimen.mts_tab_layout_indicator_button_height,
        indicatorDrawable = R.drawable.mts_tab_layout_indicator_button,
        indicatorGravity = TabLayout.INDICATOR_GRAVITY_CENTER,
    );

    companion object {
        /**
         * Looks a constant up by its position in declaration order, so 0 gives STROKE and 1 gives
         * BUTTONS. Any other number, negative or too large, falls back to STROKE instead of
         * throwing. Reordering the constants changes which number maps to which style.
         */
        fun valueOf(value: Int): TabLayoutType {
            return values().firstOrNull {
                it.ordinal == value
            } ?: STROKE
        }
    }
}
