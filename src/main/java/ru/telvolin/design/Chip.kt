/*
 * Builds a horizontal, rounded chip view whose look is driven mostly by its state, size and
 * backgroundType properties. Each setter writes straight into the inflated binding, so binding
 * must exist before any setter runs. Every constructor calls initView first, and the attribute
 * constructors then apply XML values through the same setters. Setting state rebuilds the
 * background, text colour, right icon and paddings, while counter and isLeftIconVisible feed back
 * into state or paddings. The properties are saved and restored through ChipSavedState, and the
 * chip shrinks slightly while pressed.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.chip.R
import ru.telvolin.design.chip.databinding.MtsChipLayoutBinding
import ru.telvolin.design.model.ChipScreenBackgroundType
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.state.ChipSavedState

/**
 * Этот класс отвечает за отображение чипов.
 *
 * @property title заголовок чипа.
 * @property counter счетчик выбранных элементов.
 * @property size размер чипа.
 * @property state статуса чипа.
 * @property leftIcon иконка чипа.
 * @property isMenuMultiSelect признак множественного выбора в меню.
 *
 * @constructor Создает чип.
 * */
open class Chip : LinearLayout {

    /**
     * Created in initView; every setter below reads it, so assigning a property before initView
     * throws.
     */
    private lateinit var binding: MtsChipLayoutBinding

    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
            // A blank title hides the text view instead of leaving an empty gap.
            binding.titleView.visibility = if (value.isNotBlank()) VISIBLE else GONE
        }

    var counter: Int = 0
        set(value) {
            field = value
            binding.counter.text = counter.toString()
            // A count of zero or less hides the badge.
            binding.counter.visibility = if (counter > 0) VISIBLE else GONE
            // Assigning counter also overwrites state: a positive count picks a multiselect active
            // state, alternative only when the parent ChipGroupMulti asks for it, and zero or
            // below resets to INACTIVE_MENU whatever was set before. A chip not yet attached to a
            // ChipGroupMulti always gets the non-alternative variant.
            state = if (counter > 0) {
                if ((parent as? ChipGroupMulti)?.chipsIsAlternative == true) {
                    ChipState.ACTIVE_MENU_MULTISELECT_ALTERNATIVE
                } else {
                    ChipState.ACTIVE_MENU_MULTISELECT
                }
            } else {
                ChipState.INACTIVE_MENU
            }
        }

    var state: ChipState = ChipState.INACTIVE
        set(value) {
            field = value
            // The background depends on state, size and backgroundType, so each of those setters
            // rebuilds it.
            background = createChipBackground(context, field)
            if (state.isDisabled) {
                // A disabled chip is dimmed to 60% opacity and loses its left icon; switching back
                // to an enabled state does not show the icon again.
                alpha = .60f
                isLeftIconVisible = false
            } else {
                alpha = 1f
            }
            binding.titleView.setTextColor(ContextCompat.getColor(context, value.labelColor))
            // A null rightIcon becomes 0, which clears the image and hides the view.
            val drawableRes = value.rightIcon ?: 0
            // The right icon's visibility and its form-specific margin are set here, before
            // updatePaddings, which reads that visibility.
            binding.rightIcon.apply {
                setImageResource(drawableRes)
                visibility = if (drawableRes != 0) VISIBLE else GONE
                (layoutParams as LayoutParams).marginStart = resources.getDimensionPixelOffset(
                    if (state.isForm) {
                        R.dimen.mts_chip_right_icon_margin_start_form
                    } else {
                        R.dimen.mts_chip_right_icon_margin_start_default
                    }
                )
            }
            updatePaddings()
            // isEnabled follows the disabled flag, so a disabled chip also reports itself disabled
            // to click handling.
            isEnabled = !state.isDisabled
        }

    var size: ChipSize = ChipSize.SMALL
        set(value) {
            field = value
            // Size affects both the padding dimensions and the corner radius, so both are
            // recomputed.
            updatePaddings()
            background = createChipBackground(context, state)
        }

    var leftIcon: Int = 0
        set(value) {
            field = value
            // An id of 0 leaves the current image as it is; whether the icon shows is decided only
            // by isLeftIconVisible.
            if (field != 0) {
                binding.leftIcon.setImageResource(value)
            }
        }

    var isMenuMultiSelect: Boolean = false

    var backgroundType: ChipScreenBackgroundType = ChipScreenBackgroundType.PRIMARY
        set(value) {
            field = value
            // On a non-primary backgroundType some states switch to an alternative fill; see
            // createChipBackground.
            background = createChipBackground(context, state)
        }

    var isLeftIconVisible: Boolean = false
        set(value) {
            field = value
            binding.leftIcon.apply {
                // Padding depends on whether the icon shows, so it is recomputed after the
                // visibility changes.
                visibility = if (field) VISIBLE else GONE
                updatePaddings()
            }
        }

    /** @suppress */
    constructor(context: Context) : super(context) {
        // Code-only constructor: no attributes are read, so every property keeps its default until
        // it is set.
        initView()
    }

    /** @suppress */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
        // Attributes are applied only after initView, because the setters they trigger need
        // binding.
        readAttributes(context, attrs)
    }

    /** @suppress */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflates the chip layout into this view, which becomes its parent.
        binding = MtsChipLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Chip)
        try {
            title = typedArray.getString(R.styleable.Chip_chipTitle).orEmpty()
            // Size and state are stored in XML as integer ordinals and turned back into values by
            // the enums' valueOf(Int).
            size = ChipSize.valueOf(
                typedArray.getInteger(
                    R.styleable.Chip_chipSize,
                    ChipSize.SMALL.ordinal
                )
            )
            state = ChipState.valueOf(
                typedArray.getInteger(
                    R.styleable.Chip_chipState,
                    ChipState.INACTIVE.ordinal
                )
            )
            isMenuMultiSelect =
                typedArray.getBoolean(R.styleable.Chip_chipIsMenuMultiSelect, false)
            // Without the attribute this yields 0, which the leftIcon setter ignores.
            leftIcon = typedArray.getResourceId(R.styleable.Chip_chipLeftIcon, 0)
            backgroundType = ChipScreenBackgroundType.valueByOrdinal(
                typedArray.getInteger(
                    R.styleable.Chip_chipBackgroundType,
                    ChipScreenBackgroundType.PRIMARY.ordinal
                )
            )
        } finally {
            // Recycled in finally so the typed array is released even if a conversion throws.
            typedArray.recycle()
        }
    }

    private fun updatePaddings() {
        // Vertical padding depends only on size and the form flag; each side's horizontal padding
        // also depends on whether that side's icon is visible.
        val vPadding: Int =
            resources.getDimensionPixelOffset(
                if (state.isForm) size.verticalFormPadding else size.verticalPadding
            )
        // Reads the icons' actual visibility, so callers must update visibility before calling
        // this.
        val leftPadding = getPaddingRes(binding.leftIcon.visibility == VISIBLE)
        val rightPadding = getPaddingRes(binding.rightIcon.visibility == VISIBLE)
        setPadding(
            resources.getDimensionPixelOffset(leftPadding),
            vPadding,
            resources.getDimensionPixelOffset(rightPadding),
            vPadding
        )
    }

    /**
     * Returns a dimension resource id, not pixels, from four combinations; for example, a form
     * chip with a visible icon uses horizontalFormPaddingWithIcon.
     */
    private fun getPaddingRes(isIconVisible: Boolean): Int {
        return if (isIconVisible) {
            when (state.isForm) {
                true -> size.horizontalFormPaddingWithIcon
                false -> size.horizontalPaddingWithIcon
            }
        } else {
            when (state.isForm) {
                true -> size.horizontalFormPadding
                false -> size.horizontalPadding
            }
        }
    }

    /**
     * Возвращает следующее состояние [ChipState] после нажатия на чип.
     *
     * @param isAlternative используется ли альтернативный вариант состояния.
     * */
    fun getNextClickState(isAlternative: Boolean): ChipState = state.getNextClickState(isAlternative)

    /**
     * Невыбранное состояние для текущего состояния чипа.
     * */
    val uncheckedState: ChipState
        get() = state.uncheckedState

    /**
     * true, если текущее состояние чипа является выбранным.
     * */
    val isChecked: Boolean
        get() = state.isChecked

    /** @suppress */
    override fun onSaveInstanceState(): Parcelable {
        // Every public property is copied into the saved state so the chip can be rebuilt on
        // restore.
        return ChipSavedState(super.onSaveInstanceState()).apply {
            title = this@Chip.title
            counter = this@Chip.counter
            state = this@Chip.state
            size = this@Chip.size
            leftIcon = this@Chip.leftIcon
            isLeftIconVisible = this@Chip.isLeftIconVisible
            isMenuMultiSelect = this@Chip.isMenuMultiSelect
            backgroundType = this@Chip.backgroundType
        }
    }

    /** @suppress */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Parcelable of any other type is passed straight to the superclass.
        if (state is ChipSavedState) {
            super.onRestoreInstanceState(state.superState)
            title = state.title
            // counter is restored before state because the counter setter overwrites state.
            // Assigning the saved state afterwards puts back the exact value: counter 2 with a
            // saved FORM state ends as FORM.
            counter = state.counter
            // this. is required because the parameter is also named state.
            this.state = state.state
            size = state.size
            leftIcon = state.leftIcon
            isLeftIconVisible = state.isLeftIconVisible
            // Restored after the saved state, so if the saved flag is true it shows the left icon
            // again even though a disabled state hid it.
            isMenuMultiSelect = state.isMenuMultiSelect
            backgroundType = state.backgroundType
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun createChipBackground(context: Context, state: ChipState): GradientDrawable {
        return GradientDrawable().apply {
            // Fill rule: on a non-primary background, states marked isRelativeFromBackground use
            // control_alternative, and all others use the state's own colour.
            color = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (backgroundType != ChipScreenBackgroundType.PRIMARY && state.isRelativeFromBackground) {
                        R.color.control_alternative
                    } else {
                        state.backgroundColor
                    }
                )
            )
            // The stroke width is cut from a float dimension down to whole pixels.
            if (state.withStroke) {
                setStroke(
                    context.resources.getDimension(R.dimen.mts_chip_stroke_width).toInt(),
                    ContextCompat.getColor(
                        this@Chip.context,
                        R.color.control_secondary_active
                    )
                )
            }
            // Form states use the size's form corner radius, and all others use the regular one.
            cornerRadius =
                context.resources.getDimension(
                    if (state.isForm) {
                        size.cornerFormRadius
                    } else {
                        size.cornerRadius
                    }
                )
            // Applied last, so a disabled chip always shows control_inactive and overrides both
            // fill choices above.
            if (state.isDisabled) {
                color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.control_inactive))
            }
        }
    }

    /** @suppress */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass still handles clicks, but its result is ignored and true is always
        // returned, so the chip keeps receiving the rest of each gesture.
        super.onTouchEvent(event)
        if (!state.isDisabled) {
            when (event.action) {
                // Pressing shrinks the chip to 96%, and release or cancel scales it back to 100%;
                // disabled chips skip the animation.
                ACTION_DOWN -> scaleView(this, .96f)
                ACTION_UP, ACTION_CANCEL -> scaleView(
                    this,
                    1f
                )
                else -> Unit
            }
        }
        return true
    }

    private fun scaleView(v: View, ratio: Float) {
        // Animates scaleX and scaleY together from their current values to ratio over 200 ms.
        val set = ObjectAnimator.ofPropertyValuesHolder(
            v,
            PropertyValuesHolder.ofFloat("scaleX", ratio),
            PropertyValuesHolder.ofFloat("scaleY", ratio)
        )
        set.duration = 200
        set.start()
    }
}
