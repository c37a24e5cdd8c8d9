package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.chip.R
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.state.ChipGroupSingleSavedState

/**
 * Класс представляет [ChipGroup] для работы списком полей [Chip], где может быть активно только одно поле.
 *
 * При добавлении каждого нового [Chip] также навешивается обработчик [onClickListener],
 * который записывает и сообщает о выборе конкретного поля.
 */
class ChipGroupSingle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ChipGroupBase(context, attrs, defStyle) {

    /**
     * Receives the titles of every checked chip after each accepted click; it is not called when a
     * click is ignored.
     */
    private var onSelectListener: ((List<String>) -> Unit)? = null
    /**
     * When false, clicking a checked chip is ignored, so once a chip is chosen one always stays
     * chosen.
     */
    var canResetChecked = true

    init {
        readAttributes(context, attrs)
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChipGroupSingle
        )

        try {
            chipsIsAlternative =
                typedArray.getBoolean(
                    R.styleable.ChipGroupSingle_singleChoiceChipsIsAlternative,
                    false
                )
            canResetChecked = typedArray.getBoolean(
                R.styleable.ChipGroupSingle_singleChoiceChipsCanResetChecked,
                true
            )

            // The attribute holds an enum ordinal, so its default is the default size's ordinal.
            chipsSize = ChipSize.valueOf(
                typedArray.getInteger(
                    R.styleable.ChipGroupSingle_singleChoiceChipsSize,
                    MTS_CHIP_GROUP_SIZE_DEFAULT.ordinal
                )
            )
            chipBackgroundType = ChipScreenBackgroundType.valueByOrdinal(
                typedArray.getInteger(
                    R.styleable.ChipGroupSingle_singleChoiceBackgroundType,
                    ChipScreenBackgroundType.PRIMARY.ordinal
                )
            )
        } finally {
            // The finally block recycles the typed array even if mapping an ordinal to an enum
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Метод, который перебирает все поля в группе [ChipGroup]
     * и сбрасывает их в невыбранное состояние, кроме [exclusion].
     */
    private fun ViewGroup.uncheckViews(exclusion: View?) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Chips with the same hashCode as the exclusion are kept; with a null exclusion every
            // chip is reset.
            if (view as? Chip != null &&
                view.hashCode() != exclusion?.hashCode()
            ) {
                view.state = view.uncheckedState
            }
        }
    }

    /**
     * Методб который добавляет новый обработчик нажатий для физически
     * добавленного поля [Chip], для работы с единственным активным элементом.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        val view = child as? Chip
        if (view != null) {
            // Задаём состояние, основываясь на альтернативности группы
            if (chipsIsAlternative != view.state.isAlternative) {
                view.state = view.state.inverseAlternativeState
            }

            if (chipsSize != view.size) {
                view.size = chipsSize
            }

            if (chipBackgroundType != view.backgroundType) {
                view.backgroundType = chipBackgroundType
            }

            val singleGroup = this
            view.setOnClickListener {
                // Запрещаем взаимодействие с [ChipState.DISABLED] элементами
                if (view.state == ChipState.DISABLED) {
                    return@setOnClickListener
                }

                // Не позволяем сбрасывать выбранный элемент, если это запрещено
                if (!singleGroup.canResetChecked && view.isChecked) {
                    return@setOnClickListener
                }

                // Сбрасываем все элементы, кроме одного
                uncheckViews(child)

                // The listener is called after the state change, so the reported list already
                // includes this click.
                view.state = view.getNextClickState(singleGroup.chipsIsAlternative)
                onSelectListener?.invoke(singleGroup.getSelectedResult())
            }
        }
    }

    /**
     * Метод, который возвращает список с тайтлами всех выбранных полей [Chip].
     */
    fun getSelectedResult(): List<String> {
        val result = mutableListOf<String>()

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view as? Chip != null && view.isChecked) {
                result.add(view.title)
            }
        }
        return result
    }

    /**
     * Метод, который возвращает список: тайтл и состояние всех полей [Chip], добавленнных в группу.
     */
    override fun getTotalResult(): List<ChipInfo> {
        val result = mutableListOf<ChipInfo>()
        for (i in 0 until childCount) {
            getChildAt(i)
            val view = getChildAt(i)
            if (view as? Chip != null) {
                result.add(ChipInfo(view.title, view.state))
            }
        }
        return result
    }

    /**
     * Метод, который позволяет установить обработчик нажатий на [Chip]
     * с передачей списка тайтлов выбранных элементов.
     */
    fun setOnSelectListener(listener: ((List<String>) -> Unit)) {
        this.onSelectListener = listener
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only group settings are saved here.
        return ChipGroupSingleSavedState(super.onSaveInstanceState()).apply {
            chipsIsAlternative = this@ChipGroupSingle.chipsIsAlternative
            canResetChecked = this@ChipGroupSingle.canResetChecked
            chipSize = this@ChipGroupSingle.chipsSize
            chipBackgroundType = this@ChipGroupSingle.chipBackgroundType
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is ChipGroupSingleSavedState) {
            // Only the wrapped superState goes to the parent; any other state type is passed on
            // unchanged.
            super.onRestoreInstanceState(savedState.superState)
            chipsIsAlternative = savedState.chipsIsAlternative
            canResetChecked = savedState.canResetChecked
            chipsSize = savedState.chipSize
            chipBackgroundType = savedState.chipBackgroundType
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }
}
