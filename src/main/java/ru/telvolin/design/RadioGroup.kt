/*
 * A vertical layout that keeps at most one child radio button checked, handling both the platform
 * RadioButton and this package's RadioButton, and can show a message view after its buttons. The
 * selection lives in the children: checkedRadioButtonId is read by scanning them and set by
 * unchecking all and then checking the match, which is the same path the click listeners take.
 * Saved state stores the checked id and the message. Restoring them is posted with a delay and
 * reruns the setters, which fires onCheckedChangeListener.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import ru.telvolin.design.radiobutton.R
import ru.telvolin.design.radiobutton.databinding.LayoutMtsRadioGroupMessageBinding

private const val RADIO_GROUP_RESTORE_STATE_DELAY = 50L
/**
 * Means that no button is checked. Because it equals View.NO_ID, a checked child without an id
 * also reads as -1.
 */
const val RADIO_GROUP_UNINITIALIZED_VALUE = -1

/**
 * Unchecks every child of either radio type and leaves other views alone. It calls no listener.
 */
private fun LinearLayout.resetRadioButtons() {
    children.toList().forEachIndexed { _, view ->
        when (view) {
            is android.widget.RadioButton -> view.isChecked = false
            is RadioButton -> view.setChecked(false)
        }
    }
}

open class RadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var messageBinding: LayoutMtsRadioGroupMessageBinding? = null

    /**
     * Called with the view and its id after that view has been checked, both from clicks and from
     * the id setter.
     */
    var onCheckedChangeListener: ((View, Int) -> Unit)? = null

    var checkedRadioButtonId: Int = RADIO_GROUP_UNINITIALIZED_VALUE
        get() {
            // Reads the children on each access and returns the id of the first checked radio
            // child in layout order.
            children.toList().forEachIndexed { _, view ->
                when (view) {
                    is android.widget.RadioButton -> {
                        if (view.isChecked) return view.id
                    }
                    is RadioButton -> {
                        if (view.isChecked()) return view.id
                    }
                }
            }
            return RADIO_GROUP_UNINITIALIZED_VALUE
        }
        set(value) {
            field = value
            children.toList().forEachIndexed { _, view ->
                if (value != RADIO_GROUP_UNINITIALIZED_VALUE && view.id == value) {
                    when (view) {
                        is android.widget.RadioButton -> {
                            resetRadioButtons()
                            view.isChecked = true
                            onCheckedChangeListener?.invoke(view, view.id)
                            return
                        }
                        is RadioButton -> {
                            resetRadioButtons()
                            view.setChecked(true)
                            onCheckedChangeListener?.invoke(view, view.id)
                            return
                        }
                    }
                }
            }
        }

    var message = ""
        set(value) {
            field = value
            // The message view is inflated once and appended with addView, so it sits after the
            // children already present. Later assignments only replace its text.
            if (value.isNotEmpty()) {
                if (messageBinding == null) {
                    messageBinding = LayoutMtsRadioGroupMessageBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    addView(messageBinding?.root)
                    messageBinding?.messageText?.let {
                        it.setPadding(
                            0,
                            it.resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_top),
                            0,
                            it.resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_bottom)
                        )
                        it.setLineSpacing(
                            0f,
                            ResourcesCompat.getFloat(it.resources, R.dimen.mts_typography_p4_line_spacing_multiplier)
                        )
                    }
                }
                messageBinding?.messageText?.text = value
            } else {
                // An empty string removes the view and drops the binding, so the next nonempty
                // message inflates a fresh one.
                removeView(messageBinding?.root)
                messageBinding = null
            }
        }

    init {
        orientation = VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Click listeners are attached only to children present at attach time, and they replace
        // any listener those views already had.
        children.toList().forEachIndexed { _, view ->
            when (view) {
                is android.widget.RadioButton -> {
                    view.setOnClickListener {
                        resetRadioButtons()
                        view.isChecked = true
                        onCheckedChangeListener?.invoke(view, view.id)
                    }
                }
                is RadioButton -> {
                    view.setOnClickListener {
                        resetRadioButtons()
                        view.setChecked(true)
                        onCheckedChangeListener?.invoke(view, view.id)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return RadioGroupSavedState(super.onSaveInstanceState()).also {
            // Uses the scanning getter, so this is the id of whichever child is checked at save
            // time.
            it.checkedRadioButtonId = checkedRadioButtonId
            it.message = message
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is RadioGroupSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // The setters run after the delay rather than during restore. A saved -1 checks
            // nothing, and an empty message removes any message view.
            postDelayed(
                {
                    checkedRadioButtonId = savedState.checkedRadioButtonId
                    message = savedState.message
                },
                RADIO_GROUP_RESTORE_STATE_DELAY
            )
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // Every child is toggled, including the message view when it is present.
        children.toList().forEachIndexed { _, radioButton ->
            radioButton.isEnabled = isEnabled
        }
    }

    open fun clearCheck() {
        resetRadioButtons()
    }
}
