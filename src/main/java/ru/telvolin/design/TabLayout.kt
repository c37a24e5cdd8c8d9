/*
 * Extends the Material tab layout so each tab made by newTab gets an inflated custom view, styled
 * together with the indicator and padding from a TabLayoutType. The type comes from XML in the
 * attribute constructors, or later from tabType, whose setter reapplies the styling. Padding
 * follows the tab mode and is set on attach and on each mode change. setBadge and removeBadge find
 * badge views inside a tab's custom view.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.enums.BadgeState
import ru.telvolin.design.enums.TabLayoutType
import ru.telvolin.design.tablayout.R

open class TabLayout : com.google.android.material.tabs.TabLayout {

    /**
     * Get/set the type of tab. Default is stroke
     */
    var tabType: TabLayoutType = TAB_LAYOUT_TYPE_DEFAULT
        set(value) {
            // Assigning an equal value does nothing. A new type reapplies the indicator, then
            // restyles text1 in existing tabs, since newTab styles a tab only when it is created.
            if (field != value) {
                field = value
                initView()

                for (index in 0 until tabCount) {
                    val customView = getTabAt(index)?.customView ?: return
                    val textView = customView.findViewById<TextView?>(android.R.id.text1)
                    textView?.also {
                        TextViewCompat.setTextAppearance(it, tabType.textAppearance)
                        it.setTextColor(ContextCompat.getColorStateList(it.context, tabType.textColor))
                    }
                }
            }
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * When the XML type differs from the default, the setter already runs initView; this call
     * covers the case where the XML type equals the default.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet) {
        // A missing attribute falls back to the ordinal of STROKE. recycle sits in finally, so the
        // typed array is released even if the conversion throws.
        context.obtainStyledAttributes(attrs, R.styleable.TabLayout).also { ta ->
            try {
                tabType = TabLayoutType.valueOf(
                    ta.getInteger(R.styleable.TabLayout_tabType, TabLayoutType.STROKE.ordinal),
                )
            } finally {
                ta.recycle()
            }
        }
    }

    /**
     * All indicator values are resource ids held by tabType. clipToPadding is off so tabs can draw
     * into the padding added in scrollable mode.
     */
    private fun initView() {
        setSelectedTabIndicatorGravity(tabType.indicatorGravity)
        setSelectedTabIndicator(tabType.indicatorDrawable)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, tabType.indicatorColor))
        setSelectedTabIndicatorHeight(resources.getDimensionPixelOffset(tabType.indicatorHeight))
        setTabRippleColor(null)
        clipToPadding = false
    }

    @SuppressLint("InflateParams")
    override fun newTab(): Tab {
        val tab = super.newTab()

        // The view is inflated with no parent, hence the suppressed InflateParams warning. Its
        // text style comes from the tabType in effect when the tab is created.
        val customView = inflate(context, R.layout.mts_tab_layout_tab_item, null)
        val textView = customView.findViewById<TextView?>(android.R.id.text1)
        textView?.also {
            TextViewCompat.setTextAppearance(it, tabType.textAppearance)
            it.setTextColor(ContextCompat.getColorStateList(it.context, tabType.textColor))
        }
        tab.view.minimumWidth = 0

        tab.customView = customView

        return tab
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPaddingForContainer(tabMode)
    }

    /**
     * Set the display mode for this TabLayout
     */
    override fun setTabMode(mode: Int) {
        super.setTabMode(mode)
        setPaddingForContainer(mode)
    }

    private fun setPaddingForContainer(mode: Int) {
        // Only scrollable mode gets horizontal padding. Top and bottom padding are always reset to
        // 0, replacing any vertical padding set earlier.
        val padding = if (mode == MODE_SCROLLABLE) {
            resources.getDimensionPixelOffset(tabType.paddingTabsHorizontal)
        } else {
            0
        }
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Method to add badge to particular tab with number of notifications.
     * @param position Tab position in layout. Starts with 0.
     * @param count Count of notifications. If count equals 0 then just small dot will be visible. Otherwise badge with number of notifications.
     * @param badgeState State of badge for this tab
     */
    open fun setBadge(position: Int, count: Int = 0, badgeState: BadgeState = BadgeState.PRIMARY) {
        // A position with no tab gives null, and the safe calls then make the method do nothing.
        val tab = getTabAt(position)
        val customView = tab?.customView
        val countBadge = customView?.findViewById<TextView>(R.id.mtsCountBadge)
        val emptyBadge = customView?.findViewById<View>(R.id.mtsEmptyBadge)

        // Example: count 3 shows the number badge with "3" and hides the dot. A count of 0 or
        // below shows only the dot, while the hidden badge still gets its text.
        countBadge?.visibility = if (count > 0) View.VISIBLE else View.GONE
        emptyBadge?.visibility = if (count > 0) View.GONE else View.VISIBLE
        countBadge?.background = ContextCompat.getDrawable(context, badgeState.background)
        val color = ContextCompat.getColor(context, badgeState.textColor)
        countBadge?.setTextColor(color)
        countBadge?.text = count.toString()
    }

    /**
     * Method to remove badge from particular tab.
     * @param position Tab position in layout. Starts with 0.
     */
    open fun removeBadge(position: Int) {
        val tab = getTabAt(position)
        val customView = tab?.customView
        val countBadge = customView?.findViewById<TextView?>(R.id.mtsCountBadge)
        val emptyBadge = customView?.findViewById<View?>(R.id.mtsEmptyBadge)

        // Unlike setBadge, which always leaves one of the two visible, this hides both.
        countBadge?.visibility = View.GONE
        emptyBadge?.visibility = View.GONE
    }
}
