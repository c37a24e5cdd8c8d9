/*
 * Builds a compound view: a horizontal LinearLayout that inflates an inner IndeterminateCheckBox
 * with label and caption text views and keeps their look in sync. The state setter colours both
 * texts and picks the button drawable from the inner checkbox's current state, so setChecked
 * resets state to NONE whenever the checked value flips. Setting a new caption schedules a
 * one-shot layout pass that reads line counts and fixes the component height. init runs initView
 * before readAttributes because every setter touches binding, and saved state round-trips through
 * CheckBoxSavedState and is reapplied in a posted block.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.checkbox.R
import ru.telvolin.design.checkbox.databinding.MtsCheckBoxItemLayoutBinding

/**
 * Checkbox-компонент с заголовком [label] и кратким описанием [caption].
 */
class CheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Written by setChecked, but the colour logic reads isChecked(), which asks the inner checkbox
     * instead.
     */
    private var isChecked = false

    /**
     * Set in initView. The property initializers below assign backing fields directly, so the
     * setters that use binding first run from readAttributes.
     */
    private lateinit var binding: MtsCheckBoxItemLayoutBinding

    /**
     * Важно: в момент установки состояния необходимо синхронно обновить цвета [binding.checkBoxLabel],
     * [binding.checkBoxCaption], [binding.checkBox.buttonDrawable] в соответствии с
     * [CheckBoxState.titleColor], [CheckBoxState.descriptionColor], [CheckBoxState.buttonDrawableId]
     * соответственно
     */
    var state: CheckBoxState = CheckBoxState.NONE
        set(value) {
            field = value
            // The field is already updated, so state here is the new value. An unchecked box
            // always shows NONE colours; for example, a non-NONE state only colours the texts
            // while checked.
            binding.checkBoxLabel.setTextColor(ContextCompat.getColor(context, if (isChecked()) state.titleColor
            else CheckBoxState.NONE.titleColor))
            binding.checkBoxCaption.setTextColor(ContextCompat.getColor(context, if (isChecked()) state.descriptionColor
            else CheckBoxState.NONE.descriptionColor))
            // The drawable depends on both the new value and the inner checkbox's current state,
            // so it must be recomputed whenever either of them changes.
            binding.checkBox.setButtonDrawable(ContextCompat.getDrawable(context, value.buttonDrawableId(checkBoxState)))
        }

    /**
     * Заголовок.
     */
    var label: String = ""
        set(value) {
            field = value
            binding.checkBoxLabel.showIfNotBlank(value)
        }

    /**
     * Краткое описание/сообщение об ошибке/предупреждение.
     * Если установлено, то [CheckBox] увеличит отступ от [label] с целью корректного
     * отображения [caption]
     */
    var caption: String = ""
        set(value) {
            // Equal values return early. Since the default is empty, an empty caption attribute
            // adds no listener and leaves the caption view untouched.
            if (caption == value) return
            field = value
            binding.checkBoxCaption.showIfNotBlank(value)
            // Line counts are only known after layout, so the sizing work waits for the next
            // global layout pass.
            binding.checkBoxCaption.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed at once, so the listener runs only once per caption change.
                            binding.checkBoxCaption.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val translationY = if (binding.checkBoxCaption.lineCount > 1) {
                                resources.getDimensionPixelSize(R.dimen.mts_check_box_label_translation_y)
                            } else {
                                0
                            }

                            binding.checkBoxCaption.translationY = translationY.toFloat()

                            val labelLineHeight = resources.getDimensionPixelSize(R.dimen.mts_typography_p3_line_height)
                            val captionLineHeight = resources.getDimensionPixelSize(R.dimen.mts_typography_p4_line_height)
                            val padding = resources.getDimensionPixelSize(R.dimen.mts_check_box_padding_vertical) * 2
                            val totalLabelHeight = binding.checkBoxLabel.lineCount * labelLineHeight
                            val totalCaptionHeight = binding.checkBoxCaption.lineCount * captionLineHeight
                            // Example: a label of 1 line at 20 px, a caption of 2 lines at 16 px,
                            // 8 px vertical padding (16 for both sides) and a 6 px shift give 20 +
                            // 32 + 16 - 3 = 69 px. The integer division drops odd halves, so a 5
                            // px shift subtracts 2.
                            val height = totalLabelHeight + totalCaptionHeight + padding - translationY / 2
                            // Modifies the existing layout params in place. The requestLayout call
                            // below propagates up and triggers the pass that applies the new
                            // height.
                            layoutParams.height = height

                            // The label gets bottom padding equal to the caption shift. With a
                            // single-line caption, both values are 0.
                            binding.checkBoxLabel.setPadding(
                                    binding.checkBoxLabel.paddingStart,
                                    binding.checkBoxLabel.paddingTop,
                                    binding.checkBoxLabel.paddingEnd,
                                    translationY
                            )

                            binding.checkBoxCaption.requestLayout()
                        }
                    })
        }

    /**
     * Задаёт выравнивание по вертикали компонента [CheckBox]
     */
    var align: CheckBoxAlign = CheckBoxAlign.CENTER
        set(value) {
            field = value
            // Reassigning the params after changing gravity makes the parent lay out the inner
            // checkbox again.
            val lp = (binding.checkBox.layoutParams as LayoutParams)
            lp.gravity = value.gravity
            binding.checkBox.layoutParams = lp

            // Offsets the inner checkbox by the opposite of this view's own translationY.
            binding.checkBox.translationY = -this.translationY
        }

    init {
        // initView must come first, because readAttributes goes through setters that use binding.
        initView()
        readAttributes(attrs)
    }

    fun setChecked(value: Boolean) {
        isChecked = value

        // Any inner state other than CHECKED counts as unchecked here.
        val oldValue = binding.checkBox.state == IndeterminateCheckBoxState.CHECKED
        val newState = if (value) IndeterminateCheckBoxState.CHECKED else IndeterminateCheckBoxState.UNCHECKED
        binding.checkBox.state = newState

        // Only a real flip resets state to NONE and recolours. For example, setChecked(true) on a
        // box that is already CHECKED keeps the current state and colours.
        if (oldValue != value) {
            state = CheckBoxState.NONE
        }
    }

    fun isChecked(): Boolean = (binding.checkBox.state == IndeterminateCheckBoxState.CHECKED)

    private fun initView() {
        orientation = HORIZONTAL
        // The same dimen is doubled later in the caption height sum.
        val padding = resources.getDimensionPixelOffset(R.dimen.mts_check_box_padding_vertical)
        setPadding(0, padding, 0, padding)
        binding = MtsCheckBoxItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CheckBox)
        try {
            label = ta.getString(R.styleable.CheckBox_checkBoxLabel) ?: ""
            caption = ta.getString(R.styleable.CheckBox_checkBoxCaption) ?: ""
            setChecked(ta.getBoolean(R.styleable.CheckBox_checkBoxIsChecked, false))
            isEnabled = ta.getBoolean(R.styleable.CheckBox_checkBoxIsEnabled, true)
            // state is read after setChecked, because a flip there resets state to NONE. The
            // integer attributes are looked up as entry ordinals, and CheckBoxAlign.valueOf falls
            // back to CENTER for unknown values.
            state = CheckBoxState.valueOf(
                    ta.getInteger(R.styleable.CheckBox_checkBoxState, CheckBoxState.NONE.ordinal)
            )
            align = CheckBoxAlign.valueOf(
                    ta.getInteger(R.styleable.CheckBox_checkBoxAlign, CheckBoxAlign.CENTER.ordinal)
            )
        } finally {
            // Runs even if a setter throws, so the TypedArray is always released.
            ta.recycle()
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only enabled, checked, label, caption and state are saved; align is not.
        val superState = super.onSaveInstanceState()
        val savedState = CheckBoxSavedState(superState)
        savedState.apply {
            this.isEnabled = this@CheckBox.isEnabled
            this.isChecked = this@CheckBox.isChecked()
            this.label = this@CheckBox.label
            this.caption = this@CheckBox.caption
            this.state = this@CheckBox.state
        }
        return savedState
    }

    override fun onRestoreInstanceState(savedState: Parcelable) {
        // States from other classes go to the default handler unchanged.
        if (savedState !is CheckBoxSavedState) {
            super.onRestoreInstanceState(savedState)
            return
        }
        super.onRestoreInstanceState(savedState.superState)
        // Values are reapplied after the current message. setChecked runs before state, so its
        // possible reset to NONE is overwritten by the saved value.
        post {
            isEnabled = savedState.isEnabled
            setChecked(savedState.isChecked)
            label = savedState.label
            caption = savedState.caption
            state = savedState.state
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Forwarded to each inner view, because ViewGroup.setEnabled does not pass the enabled
        // flag on to its children.
        binding.checkBox.isEnabled = enabled
        binding.checkBoxLabel.isEnabled = enabled
        binding.checkBoxCaption.isEnabled = enabled
    }

    /**
     * Текущее состояние внутреннего [IndeterminateCheckBox].
     * Setting it bypasses the NONE reset and the recolouring done by setChecked.
     */
    internal var checkBoxState: IndeterminateCheckBoxState
        get() = binding.checkBox.state
        set(state) {
            binding.checkBox.state = state
        }

    fun getCheckBox(): IndeterminateCheckBox = binding.checkBox
}
