/*
 * An EditText with an optional clear button in its right-hand compound drawable slot, reporting
 * taps on that button and editor actions through caller-supplied lambdas. Each constructor loads
 * the icon before initAdditional installs the listeners. The view never clears its own text;
 * callers decide what both actions do.
 */
package com.ub.smartresident.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.ub.smartresident.R
import com.ub.smartresident.utils.simple.SimpleCompoundDrawableClickListener

class ClearEditText : AppCompatEditText {

    var clearTextAction: (() -> Unit)? = null
    var clearFocusAction: (() -> Unit)? = null

    /**
     * Loaded once per instance; if the resource cannot be loaded it stays null and showClearButton
     * does nothing.
     */
    private val clearTextButtonIcon: Drawable?

    constructor(context: Context) : super(context) {
        clearTextButtonIcon = AppCompatResources.getDrawable(context, R.drawable.icv_clear_button_edit_text)
        initAdditional()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clearTextButtonIcon = AppCompatResources.getDrawable(context, R.drawable.icv_clear_button_edit_text)
        initAdditional()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clearTextButtonIcon = AppCompatResources.getDrawable(context, R.drawable.icv_clear_button_edit_text)
        initAdditional()
    }

    private fun initAdditional() {
        // This replaces any touch listener, so a later setOnTouchListener call from a caller drops
        // the clear-button handling.
        setOnTouchListener(object : SimpleCompoundDrawableClickListener() {

            override fun onDrawableClick(v: View, drawableIndex: Int) {
                // Index 2 is the right-hand compound drawable (the clear button)
                if (clearTextAction != null && drawableIndex == 2) {
                    clearTextAction?.invoke()
                }
            }
        })
        // Returning true consumes the action after clearFocusAction runs; with a key event and
        // Shift held it returns false so default handling runs. A null event, as IME actions such
        // as Done send, is always consumed.
        setOnEditorActionListener { _, _, event ->
            if (event != null) {
                if (!event.isShiftPressed) {
                    clearFocusAction?.invoke()
                    true
                } else {
                    false
                }
            } else {
                clearFocusAction?.invoke()
                true
            }
        }
    }

    fun showClearButton(visible: Boolean) {
        clearTextButtonIcon?.let {
            // Indices 0 to 3 are left, top, right and bottom; only the right slot changes, so the
            // other drawables are kept.
            val compoundDrawables = compoundDrawables
            setCompoundDrawablesWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    if (visible) clearTextButtonIcon else null,
                    compoundDrawables[3]
            )
        }
    }
}
