/*
 * Builds a radio button row as a LinearLayout that inflates an inner radio control, a label and a
 * caption, and copies each public property into those child views through its setter. The init
 * block must inflate the binding before readAttributes runs, because every setter that
 * readAttributes calls touches the binding. Setting state picks the button drawable and text
 * colors from the state and the current checked flag, and it registers a listener that repaints
 * them whenever the check changes. The caption setter defers a height and offset calculation to
 * the next layout pass, and the row's values round-trip through RadioButtonSavedState with enums
 * stored as ordinals.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.radiobutton.R
import ru.telvolin.design.radiobutton.databinding.LayoutMtsRadioButtonBinding

/**
 * Радиокнопка
 */
open class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Текст, отображаемый на краниг **RadioButton**
     */
    var label: String = ""
        set(value) {
            field = value
            binding.radioButtonLabel.text = value
        }

    /**
     * Текст, отображаемый внизу **RadioButton**
     */
    var caption: String = ""
        set(value) {
            field = value
            binding.radioButtonCaption.apply {
                text = value
                visibility = if (value.isNotEmpty()) VISIBLE else GONE
            }

            // Line counts are known only after layout, so this listener removes itself on the
            // first pass and then sizes the row. Each caption change adds a new listener.
            binding.radioButtonCaption.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.radioButtonCaption.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val translationY = if (binding.radioButtonCaption.lineCount > 1) {
                            resources.getDimensionPixelSize(R.dimen.mts_radio_button_label_translation_y)
                        } else {
                            0
                        }
                        binding.radioButtonLabel.translationY = translationY.toFloat()

                        // The height adds label lines times the p3 line height, caption lines
                        // times the p4 line height, the vertical padding twice, and half the
                        // offset with integer division. For example, one label line at 20, two
                        // caption lines at 16, padding 12 and offset 6 give 20 + 32 + 24 + 3 = 79.
                        val height = binding.radioButtonLabel.lineCount *
                                resources.getDimensionPixelSize(R.dimen.mts_typography_p3_line_height) +
                                binding.radioButtonCaption.lineCount *
                                resources.getDimensionPixelSize(R.dimen.mts_typography_p4_line_height) +
                                resources.getDimensionPixelSize(R.dimen.mts_radio_button_padding_vertical) * 2 +
                                translationY / 2
                        // Writes the computed height into this view's existing layout params.
                        layoutParams.height = height

                        // The bottom padding is set to minus the offset, so it is zero for a
                        // one-line caption and negative when the caption wraps.
                        binding.radioButtonLabel.setPadding(
                            binding.radioButtonLabel.paddingStart,
                            binding.radioButtonLabel.paddingTop,
                            binding.radioButtonLabel.paddingEnd,
                            -translationY,
                        )
                        binding.radioButtonCaption.requestLayout()
                    }
                })
        }

    /**
     * Состояние **RadioButton**
     */
    var state: RadioButtonState = RadioButtonState.NONE
        set(value) {
            field = value
            designRadioButton(value)
        }

    /**
     * Выравнивание **RadioButton** по вертикали, отностиельно текста под кнопкой
     */
    var align: RadioButtonAlign = RadioButtonAlign.CENTER
        set(value) {
            field = value
            // The cast requires the inner control's layout params to be LinearLayout.LayoutParams.
            val params = binding.radioButton.layoutParams as LayoutParams
            params.gravity = value.gravity
            binding.radioButton.layoutParams = params

            // Uses the caption's current line count, which is zero before the first layout. Unlike
            // the caption setter, this setter also shifts the radio control itself.
            val translationY = if (binding.radioButtonCaption.lineCount > 1) {
                resources.getDimensionPixelSize(R.dimen.mts_radio_button_label_translation_y)
            } else {
                0
            }
            binding.radioButtonLabel.translationY = translationY.toFloat()
            binding.radioButton.translationY = translationY.toFloat()
        }

    /**
     * Флаг, отображающий состояние включен или выключен **RadioButton**
     *
     * @param value[Boolean], где **true** - состояние включено. **false** - состояние выключено
     */
    fun setChecked(value: Boolean) {
        // The private checked flag is written only here; isChecked reads the inner control
        // instead.
        checked = value
        binding.radioButton.isChecked = value
    }

    /**
     * Флаг, отображающий состояние включена или выключена **RadioButton**
     *
     * @return[Boolean], где **true** - состояние включено. **false** - состояние выключено
     */
    fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    /**
     * Resolves the drawable and colors from the state and the inner control's checked flag.
     * Because of this, setChecked must come before a state change for the first paint to match.
     */
    private fun designRadioButton(value: RadioButtonState) {
        binding.radioButton.buttonDrawable =
            ContextCompat.getDrawable(context, value.buttonDrawableId(isChecked()))

        binding.radioButtonLabel.setTextColor(
            ContextCompat.getColorStateList(context, value.labelColor(isChecked())),
        )
        binding.radioButtonCaption.setTextColor(
            ContextCompat.getColorStateList(context, value.captionColor(isChecked())),
        )

        // Captures this state value, so every later check change repaints with it until state is
        // set again and this listener is replaced.
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            designRadioButton(value)
        }
        // Clicks on the inner control are turned off, so the check changes only through
        // setChecked.
        binding.radioButton.isClickable = false
    }

    private fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.mts_radio_button_padding_vertical),
            0,
            resources.getDimensionPixelSize(R.dimen.mts_radio_button_padding_vertical),
        )

        // Inflating with this view as root attaches the children. The binding must exist before
        // any property setter runs.
        binding = LayoutMtsRadioButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton)
        // The finally block recycles the typed array even if one of the setters throws.
        try {
            label = typedArray.getString(R.styleable.RadioButton_radioButtonLabel).orEmpty()
            caption = typedArray.getString(R.styleable.RadioButton_radioButtonCaption).orEmpty()
            // The checked value is applied before state, so designRadioButton paints with the
            // checked value from the attribute.
            setChecked(
                typedArray.getBoolean(R.styleable.RadioButton_radioButtonIsChecked, false),
            )
            // When an attribute is absent, the lookup falls back to the ordinals of NONE and
            // CENTER.
            state = RadioButtonState.valueOf(
                typedArray.getInteger(
                    R.styleable.RadioButton_radioButtonState,
                    RadioButtonState.NONE.ordinal,
                ),
            )
            align = RadioButtonAlign.valueOf(
                typedArray.getInteger(
                    R.styleable.RadioButton_radioButtonAlign,
                    RadioButtonAlign.CENTER.ordinal,
                ),
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The order matters: readAttributes and updateContentDescription both use the binding that
     * initView creates.
     */
    init {
        initView()
        readAttributes(context, attrs)
        updateContentDescription()
    }

    private var checked = false
    /**
     * Has no initializer, so the value assigned by initView during init is kept.
     */
    private lateinit var binding: LayoutMtsRadioButtonBinding

    private fun updateContentDescription() {
        binding.radioButtonLabel.setContentDescriptionForAccessibility(context.getString(R.string.mts_radio_button_component_role_label))
        binding.radioButtonCaption.setContentDescriptionForAccessibility(
            context.getString(R.string.mts_radio_button_component_role_caption),
        )
    }

    /**
     * Passes the enabled flag to each child, so the inner control and the color state lists follow
     * the row.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.radioButton.setEnabled(isEnabled)
        binding.radioButtonLabel.setEnabled(isEnabled)
        binding.radioButtonCaption.setEnabled(isEnabled)
    }

    /**
     * Enums are saved as ordinals, so reordering the RadioButtonState or RadioButtonAlign entries
     * changes what an older saved state restores to.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return RadioButtonSavedState(super.onSaveInstanceState()).apply {
            label = this@RadioButton.label
            caption = this@RadioButton.caption
            isChecked = this@RadioButton.isChecked()
            isEnabled = this@RadioButton.isEnabled
            state = this@RadioButton.state.ordinal
            align = this@RadioButton.align.ordinal
        }
    }

    /**
     * Restores the checked flag before state so the repaint uses it. A Parcelable of any other
     * type goes to the base class unchanged.
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is RadioButtonSavedState) {
            super.onRestoreInstanceState(savedState.superState)

            label = savedState.label
            caption = savedState.caption
            setChecked(savedState.isChecked)
            isEnabled = savedState.isEnabled
            state = RadioButtonState.valueOf(savedState.state)
            align = RadioButtonAlign.valueOf(savedState.align)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }
}
