package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import ru.telvolin.design.chip.R
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.model.SelectedResult
import ru.telvolin.design.state.ChipGroupMultiSavedState

/**
 * Default visibility for left Chip icons
 */
private const val MTS_CHIP_GROUP_CHIPS_LEFT_ICON_ENABLED = false

/**
 * Group of Multi Choice Chips.
 *
 * A logical group of chips, which display either a list of tags,
 * or a group of options to choose from.
 * Multi Choice Chips are used to trigger actions,
 * such as "select multiple", "select one from list".
 */
class ChipGroupMulti @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ChipGroupBase(context, attrs, defStyle) {

    private var optionsMap: HashMap<String, List<String>> = hashMapOf()

    /**
     * Get a list of selected menu chips
     * @return List<Pair<String, String>> where
     * first - value of parent chip of the menu type
     * second - value of the selected element in the child menu
     */
    var menuSelectionsList: ArrayList<Pair<String, String>> = arrayListOf()

    var onMenuItemClickListener: ((Pair<Chip, List<String>>) -> Unit)? = null
    var onSelectListener: ((List<SelectedResult>) -> Unit)? = null

    private var chipsLeftIconEnabled = MTS_CHIP_GROUP_CHIPS_LEFT_ICON_ENABLED

    /**
     * Runs the setters below, which push values to any existing children. Chips added afterwards
     * are aligned in onViewAdded.
     */
    init {
        readAttributes(context, attrs)
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ChipGroupMulti
        ).apply {
            try {
                chipsLeftIconEnabled = getBoolean(
                    ru.telvolin.design.chip.R.styleable.ChipGroupMulti_multiChoiceChipsLeftIconEnabled,
                    MTS_CHIP_GROUP_CHIPS_LEFT_ICON_ENABLED
                )
                chipsIsAlternative = getBoolean(
                    ru.telvolin.design.chip.R.styleable.ChipGroupMulti_multiChoiceChipsIsAlternative,
                    MTS_CHIP_GROUP_IS_ALTERNATIVE
                )
                // The attribute holds an ordinal: the default passed is the ordinal of the default
                // size.
                chipsSize = ChipSize.valueOf(
                    getInteger(
                        ru.telvolin.design.chip.R.styleable.ChipGroupMulti_multiChoiceChipsSize,
                        MTS_CHIP_GROUP_SIZE_DEFAULT.ordinal
                    )
                )
                chipBackgroundType = ChipScreenBackgroundType.valueByOrdinal(
                    getInteger(
                        ru.telvolin.design.chip.R.styleable.ChipGroupMulti_multiChoiceBackgroundType,
                        ChipScreenBackgroundType.PRIMARY.ordinal
                    )
                )
            } finally {
                // Inside finally so the TypedArray is released even if an attribute read throws.
                recycle()
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Non-Chip children are added untouched and get no click handling.
        val targetChip = child as? Chip ?: return

        // If the property is incorrectly set when a new child is added, fix it
        if (chipsIsAlternative != targetChip.state.isAlternative) {
            targetChip.state = targetChip.state.inverseAlternativeState
        }
        if (chipsSize != targetChip.size) {
            targetChip.size = chipsSize
        }
        if (chipBackgroundType != targetChip.backgroundType) {
            targetChip.backgroundType = chipBackgroundType
        }
        // Replaces any click listener the chip had before it was added to this group.
        targetChip.setOnClickListener {
            if (targetChip.state.isDisabled) return@setOnClickListener

            when {
                targetChip.state == ChipState.FORM -> {
                    this@ChipGroupMulti.removeView(targetChip)
                }

                targetChip.state.isSimple -> {
                    // The chip is removed and re-added at the same index, so its position is kept.
                    // If it is no longer a child (-1), its state is left unchanged.
                    val index = this@ChipGroupMulti.children.indexOfFirst { it == targetChip }
                    if (index != -1) {
                        this@ChipGroupMulti.removeView(targetChip)
                        targetChip.state = targetChip.getNextClickState(chipsIsAlternative)

                        // The left icon shows only when enabled for the group and the new state is
                        // checked.
                        targetChip.isLeftIconVisible =
                            chipsLeftIconEnabled && targetChip.state.isChecked

                        this@ChipGroupMulti.addView(targetChip, index)
                    }
                }

                targetChip.state == ChipState.ACTIVE_MENU || targetChip.state == ChipState.ACTIVE_MENU_ALTERNATIVE -> {
                    //Delete the selected item and return the parent menu chip to INACTIVE_MENU state
                    var indexOfView = this@ChipGroupMulti.indexOfChild(targetChip)
                    // The parent menu chip is expected just before its child, because
                    // processMenuSelection inserts the child at parent index + 1.
                    this@ChipGroupMulti.removeView(targetChip)

                    // Matches only on the selected value, not the parent title, and removes just
                    // the first match.
                    val menuSelectionToRemove = menuSelectionsList.firstOrNull {
                        it.second == targetChip.title
                    }
                    if (menuSelectionToRemove != null) {
                        menuSelectionsList.remove(menuSelectionToRemove)
                    }

                    // If the child was at index 0, this asks for index -1, gets null, and no
                    // parent is reset.
                    val parentChip = this@ChipGroupMulti.getChildAt(--indexOfView) as? Chip
                    if (parentChip?.state == ChipState.INACTIVE_MENU_WITH_CHILD || parentChip?.state == ChipState.INACTIVE_MENU_WITH_CHILD_ALTERNATIVE) {
                        parentChip.state = ChipState.INACTIVE_MENU
                    }
                }

                targetChip.state.isSelectionMenuChip -> {
                    val values = optionsMap[targetChip.title]
                    // Nothing is reported for a menu chip with no registered or empty options.
                    if (!values.isNullOrEmpty()) {
                        onMenuItemClickListener?.invoke(Pair(targetChip, values))
                    }
                }
            }
            // Fires after every click on an enabled chip, even when the selection did not change.
            onSelectListener?.invoke(getSelectedResult())
        }
    }

    /**
     * Fill the list with values of the selection menu
     * where key is the title of the parent chip of the menu type
     */
    fun setupMenuChip(title: String, items: List<String>) {
        // A later call with the same title replaces the earlier options.
        optionsMap[title] = items
    }

    /**
     * Method returns result of chip selection.
     * @return List<SelectedResult> where each result is sealed class with different types
     *
     *  [SelectedResult.Menu] used for menu chips,
     *  [SelectedResult.Simple] used for simple chips.
     *
     * [SelectedResult.Menu] holds :
     *  [SelectedResult.Menu.parentChipTitle] title of parent chip, which showed bottom sheet with
     * selectable elements
     *  [SelectedResult.Menu.selectedChipTitle] value of selected element
     *
     * [SelectedResult.Simple] holds :
     *  [SelectedResult.Simple.simpleChipTitle] title of simple chip
     */
    fun getSelectedResult(): List<SelectedResult> {
        val result = mutableListOf<SelectedResult>()

        // Menu selections come first in list order, then checked simple chips in child order.
        this.menuSelectionsList.forEach {
            result.add(SelectedResult.Menu(parentChipTitle = it.first, selectedChipTitle = it.second))
        }

        (0 until childCount).forEach { index ->
            val item = getChildAt(index)
            val chip = getChildAt(index) as? Chip
            if (chip != null && chip.state.isSimple) {
                if (chip.state.isChecked) {
                    result.add(SelectedResult.Simple(simpleChipTitle = chip.title))
                }
            }
        }
        return result
    }

    /**
     * Method returns info about every chip of the group.
     * @return List<ChipInfo> holding title, state, menu multi select flag and counter of each chip
     */
    override fun getTotalResult(): List<ChipInfo> {
        val result = mutableListOf<ChipInfo>()
        (0 until childCount).forEach { index ->
            val item = getChildAt(index)
            val chip = getChildAt(index) as? Chip
            if (chip != null) {
                result.add(ChipInfo(chip.title, chip.state, chip.isMenuMultiSelect, chip.counter))
            }
        }
        return result
    }

    override fun onSaveInstanceState(): Parcelable? {
        return ChipGroupMultiSavedState(super.onSaveInstanceState()).apply {
            this.chipsLeftIconEnabled = this@ChipGroupMulti.chipsLeftIconEnabled
            this.chipsIsAlternative = this@ChipGroupMulti.chipsIsAlternative
            this.chipSize = this@ChipGroupMulti.chipsSize
            this.chipBackgroundType = this@ChipGroupMulti.chipBackgroundType
            this.chipMenuSelections = this@ChipGroupMulti.menuSelectionsList
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ChipGroupMultiSavedState) {
            super.onRestoreInstanceState(state.superState)
            this.chipsLeftIconEnabled = state.chipsLeftIconEnabled
            this.chipsIsAlternative = state.chipsIsAlternative
            this.chipsSize = state.chipSize
            this.chipBackgroundType = state.chipBackgroundType
            // The restored list replaces the current one rather than merging into it.
            this.menuSelectionsList = state.chipMenuSelections
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun processMenuSelection(
        parentChipTitle: String,
        selectedOptions: List<String>,
        isMenuMultiSelect: Boolean
    ) {
        // Single selection mode
        if (!isMenuMultiSelect) {
            // In single mode only the first option is used. An empty list clears the selection.
            val chipTitle = selectedOptions.firstOrNull()
            val oldMenuSelection =
                menuSelectionsList.firstOrNull { it.first == parentChipTitle }

            // If a child chip already existed to this menu - remove it
            if (oldMenuSelection != null) {
                // The old child chip is found by its selected value and dropped together with its
                // record.
                removeView(findChip(oldMenuSelection.second))
                menuSelectionsList.remove(oldMenuSelection)
            }

            val parentMenuChip = findChip(parentChipTitle)

            if (chipTitle != null) {
                // And create a new child chip
                val newChip = Chip(this.context).apply {
                    this.title = chipTitle
                    state = if (chipsIsAlternative) {
                        ChipState.ACTIVE_MENU_ALTERNATIVE
                    } else {
                        ChipState.ACTIVE_MENU
                    }
                    this.size = chipsSize
                    this.id = View.generateViewId()
                }

                // If no parent chip has this title, no child is added and nothing is recorded,
                // though any old selection was already removed.
                if (parentMenuChip != null) {
                    addView(newChip, indexOfChild(parentMenuChip) + 1)
                    menuSelectionsList.add(Pair(parentMenuChip.title, newChip.title))
                    parentMenuChip.state = if (chipsIsAlternative) {
                        ChipState.INACTIVE_MENU_WITH_CHILD_ALTERNATIVE
                    } else {
                        ChipState.INACTIVE_MENU_WITH_CHILD
                    }
                }
            } else {
                // Just set the parent chip to INACTIVE_MENU state
                parentMenuChip?.state = ChipState.INACTIVE_MENU
            }
            onSelectListener?.invoke(getSelectedResult())
            return
        }

        //Multi selection mode
        menuSelectionsList.removeAll { it.first == parentChipTitle }
        // Multi mode creates no child chips. All pairs for this parent are replaced and duplicates
        // are kept. For example, three options give three pairs and a counter of 3.
        selectedOptions.forEach {
            menuSelectionsList.add(Pair(parentChipTitle, it))
        }
        val count = menuSelectionsList.count { it.first == parentChipTitle }
        val parentMenuChip = findChip(parentChipTitle)
        parentMenuChip?.counter = count
        onSelectListener?.invoke(getSelectedResult())
    }
}
