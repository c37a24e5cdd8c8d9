/*
 * Extends the AppCompat check box with a third, indeterminate value held in state, which selects
 * the button drawable. Once attached to a window, the view installs its own checked-change
 * listener that advances state on each toggle. Any listener set by the caller is kept aside and
 * called from the state setter instead. state is saved and restored as its ordinal.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import ru.telvolin.design.checkbox.R

/**
 * Реализация компонента [AppCompatCheckBox] с отображением третьего неопределенного состояния.
 *
 */
open class IndeterminateCheckBox : AppCompatCheckBox {
    private var clientListener: CompoundButton.OnCheckedChangeListener? = null

    var state: IndeterminateCheckBoxState = IndeterminateCheckBoxState.UNCHECKED
        set(value) {
            // Equal assignments are ignored, so no callback or redraw occurs. The client receives
            // the underlying isChecked, not the three-way state, and assigning state never changes
            // isChecked.
            if (field != value) {
                field = value
                clientListener?.onCheckedChanged(this, isChecked)
                updateCheckBox()
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        init()
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // privateListener is always the one installed on super; any other listener, including
        // null, replaces clientListener.
        if (privateListener != listener) clientListener = listener
        super.setOnCheckedChangeListener(privateListener)
    }

    override fun onSaveInstanceState(): Parcelable =
        IndeterminateCheckBoxSavedState(super.onSaveInstanceState()).apply {
            this.setState(this@IndeterminateCheckBox.state.ordinal)
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects a Parcelable produced by onSaveInstanceState. Restoring through the
        // state setter also fires the client listener and updates the drawable when the value
        // differs.
        val savedState = state as IndeterminateCheckBoxSavedState
        super.onRestoreInstanceState(savedState.superState)
        this.state = IndeterminateCheckBoxState.valueOf(savedState.getState())
    }

    private val privateListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        when (state) {
            IndeterminateCheckBoxState.INDETERMINATE -> state =
                IndeterminateCheckBoxState.UNCHECKED

            IndeterminateCheckBoxState.UNCHECKED -> state =
                IndeterminateCheckBoxState.CHECKED

            IndeterminateCheckBoxState.CHECKED -> state =
                IndeterminateCheckBoxState.UNCHECKED
        }
    }

    private fun init() {
        updateCheckBox()
        setOnCheckedChangeListener(privateListener)
    }

    private fun updateCheckBox() {
        val drawable: Drawable? =
            when (state) {
                IndeterminateCheckBoxState.INDETERMINATE -> { ContextCompat.getDrawable(context, R.drawable.ic_mts_check_box_indeterminate_selector) }
                IndeterminateCheckBoxState.UNCHECKED -> { ContextCompat.getDrawable(context, R.drawable.ic_mts_check_box_off_selector) }
                IndeterminateCheckBoxState.CHECKED -> { ContextCompat.getDrawable(context, R.drawable.ic_mts_check_box_on_selector) }
            }
        buttonDrawable = drawable
    }
}
