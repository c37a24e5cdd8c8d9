/*
 * A collapsible list section whose title text toggles a vertical RecyclerView beneath it. The
 * isOpened flag is the only state. Each tap flips it, redraws the list visibility and chevron
 * through updateViewState, and then reports the new value to onButtonClicked. The caller supplies
 * the list's adapter and item decoration through setAdapter.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.setDrawableRight

class PaySdkUIKitParamsPayResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val buttonTextView: TextView
    /**
     * Starts false, and init calls updateViewState, so the list stays collapsed until the first
     * tap.
     */
    private var isOpened: Boolean = false
    var onButtonClicked: ((isOpened: Boolean) -> Unit)? = null


    init {
        inflate(context, R.layout.pay_sdk_uikit_auto_pay_result_view, this)
        recyclerView = findViewById(R.id.paySdkUIKitAutoPayRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        buttonTextView = findViewById(R.id.paySdkUIKitTextViewTop)

        if (recyclerView.adapter == null) {
        }

        // The state is flipped and the view redrawn before the callback runs, so the listener
        // receives the state the user now sees.
        buttonTextView.setOnClickListener {
            isOpened = !isOpened
            updateViewState()
            onButtonClicked?.invoke(isOpened)
        }
        updateViewState()
    }

    private fun updateViewState() {
        recyclerView.extPaySdkViewSetVisible(isOpened)
        buttonTextView.setDrawableRight(
            if (isOpened) R.drawable.pay_sdk_uikit_ic_chevrone_up
            else R.drawable.pay_sdk_uikit_ic_chevrone_down
        )

    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setTitle(title: Int) {
        buttonTextView.setText(title)
    }

    /**
     * The adapter is replaced on each call, but the decoration is added on top of any decorations
     * added earlier.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>, decoration: RecyclerView.ItemDecoration) {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(decoration)
    }

    fun animationStart() {

    }

    fun animationEnd() {

    }

}
