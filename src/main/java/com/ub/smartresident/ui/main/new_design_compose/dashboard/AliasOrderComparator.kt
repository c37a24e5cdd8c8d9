package com.ub.smartresident.ui.main.new_design_compose.dashboard

/**
 * Sorts tab-type aliases by their index in [EquipmentTab.ORDERED_ALIASES].
 */
internal class AliasOrderComparator : Comparator<String> {
    /**
     * Unlisted aliases, such as elevators, get index -1 and sort first.
     */
    override fun compare(a: String, b: String): Int =
        EquipmentTab.ORDERED_ALIASES.indexOf(a).compareTo(EquipmentTab.ORDERED_ALIASES.indexOf(b))
}
