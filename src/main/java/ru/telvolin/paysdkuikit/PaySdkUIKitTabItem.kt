/*
 * A custom tab view showing a title and an optional badge, plus helpers that wrap it in a new
 * TabLayout tab. The companion addTab creates a Builder. The Builder's addTab then creates the
 * view, configures it, sets it as the tab's custom view and appends the tab to the layout.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewTitle: TextView
    private val textViewBadge: TextView

    init {
        inflate(context, R.layout.pay_sdk_uikit_custom_tab_view, this)
        textViewTitle = findViewById(R.id.paySdkUIKitTabText)
        textViewBadge = findViewById(R.id.paySdkUIKitTabBadge)
    }

    fun configItem(tabTitle: String, tabBadge: String? = null) {
        textViewTitle.text = tabTitle
        setBadgeText(tabBadge)
    }

    fun configItem(tabTitle: Int, tabBadge: String? = null) {
        textViewTitle.setText(tabTitle)
        setBadgeText(tabBadge)
    }

    /**
     * A null or empty badge hides the badge view. A null badge is also written as an empty string,
     * so text from an earlier call does not remain.
     */
    private fun setBadgeText(tabBadge: String? = null) {
        textViewBadge.extPaySdkViewSetVisible(!tabBadge.isNullOrEmpty())
        textViewBadge.text = tabBadge ?: ""
    }

    class Builder(
        private val context: Context,
        private val tabLayout: TabLayout,
        private val tabTitle: String,
        private val tabBadge: String? = null
    ) {
        /**
         * Each call creates a new view and a new tab, so calling it twice adds two tabs.
         */
        fun addTab() {
            val tab = tabLayout.newTab().apply {
                PaySdkUIKitTabItem(context).also {
                    it.configItem(tabTitle, tabBadge)
                    // Inside apply, customView is the new tab's property, not a member of this
                    // class.
                    customView = it
                }
            }
            tabLayout.addTab(tab)
        }
    }

    companion object {
        fun addTab(context: Context, tabLayout: TabLayout, tabTitle: String, tabBadge: String? = null) {
            Builder(context, tabLayout, tabTitle, tabBadge).addTab()
        }
    }

}
