/*
 * Adds a Switch to the right block of the base cell and mirrors its enabled and checked state in
 * two properties. initView inflates the switch, keeps it in switchView, and posts to the main
 * looper the registration of a listener. That listener copies user toggles into isSwitchChecked
 * and then forwards them to the callback set through setOnCheckedChangeListener. The property
 * setters push values to the view found by id, so XML attributes and restored state reach the
 * switch by the same path.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import ru.telvolin.design.Switch
import ru.telvolin.design.cell.R
import ru.telvolin.design.savedstate.MTSCellSwitchSavedState

open class MTSCellSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    /**
     * Single callback slot: each call to setOnCheckedChangeListener replaces the previous one, and
     * it stays null until set.
     */
    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    var isSwitchEnabled = true
        set(value) {
            field = value
            val switchView = findViewById(R.id.cellSwitch) as Switch?
            switchView?.isEnabled = value
        }

    /**
     * Written both by code and by the posted listener, so the field follows the switch in either
     * direction.
     */
    var isSwitchChecked = false
        set(value) {
            field = value
            val switchView = findViewById(R.id.cellSwitch) as Switch?
            switchView?.isChecked = value
        }

    override fun initView() {
        super.initView()

        val rightBlock = binding.rightBlock
        val view = LayoutInflater.from(context).inflate(R.layout.mts_cell_switch, null, false)
        // The cast throws if the inflated root is not a Switch.
        switchView = view as Switch
        rightBlock.addView(view)
        // The listener is attached on the next main-loop pass
        Handler(Looper.getMainLooper()).post {
            switchView.setOnCheckedChangeListener { _, checked ->
                isSwitchChecked = checked
                checkedChangeListener?.invoke(checked)
            }
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var switchView: Switch

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)

        val array = context.obtainStyledAttributes(attrs, R.styleable.MTSCellSwitch)

        try {
            isSwitchEnabled = array.getBoolean(
                R.styleable.MTSCellSwitch_cellSwitchEnabled, true
            )

            isSwitchChecked = array.getBoolean(
                R.styleable.MTSCellSwitch_cellSwitchChecked, false
            )
        } finally {
            array.recycle()
        }
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = MTSCellSwitchSavedState(super.onSaveInstanceState())
        savedState.isSwitchChecked = isSwitchChecked
        savedState.isSwitchEnabled = isSwitchEnabled
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellSwitchSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Checked is restored before enabled, and each setter writes straight to the switch it
            // finds by id.
            isSwitchChecked = state.isSwitchChecked
            isSwitchEnabled = state.isSwitchEnabled
        } else {
            super.onRestoreInstanceState(state)
        }
    }

}
