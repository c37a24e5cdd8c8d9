/*
 * Stores group-wide chip settings (alternative flag, size, background type) and pushes each new
 * value onto the group's current children. Each setter assigns the field first, then walks the
 * children, skipping any view that is not a Chip. Chips added later are not touched by these
 * setters, so the stored field is what remains to be applied to them.
 */
package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize

internal const val MTS_CHIP_GROUP_IS_ALTERNATIVE = false
internal val MTS_CHIP_GROUP_SIZE_DEFAULT = ChipSize.SMALL

/**
 * Base class for chip groups.
 */
abstract class ChipGroupBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ChipGroup(context, attrs, defStyle) {
    
    var chipsIsAlternative = MTS_CHIP_GROUP_IS_ALTERNATIVE
        set(value) {
            field = value
            children.forEach {
                val chip = it as? Chip
                // The inequality check matters because the state is swapped through
                // inverseAlternativeState rather than set to value, so a chip that already matches
                // is left alone.
                if (chip != null && chip.state.isAlternative != value) {
                    chip.state = chip.state.inverseAlternativeState
                }
            }
        }

    var chipsSize: ChipSize = MTS_CHIP_GROUP_SIZE_DEFAULT
        set(value) {
            field = value
            children.forEach {
                val chip = it as? Chip
                if (chip != null && chip.size != value) {
                    chip.size = value
                }
            }
        }

    var chipBackgroundType = ChipScreenBackgroundType.PRIMARY
        set(value) {
            field = value
            children.forEach {
                val chip = it as? Chip
                if (chip != null) {
                    // Unlike the other two setters, this assigns to every Chip with no equality
                    // check.
                    chip.backgroundType = value
                }
            }
        }

    abstract fun getTotalResult(): List<ChipInfo>
    abstract fun readAttributes(context: Context, attrs: AttributeSet?)
}
