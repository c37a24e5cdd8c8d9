/*
 * Dashboard card for the virtual access card: tapping the row sends EsmartClicked, and a switch
 * turns the card SDK on or off. The switch state persists in the "ESMART" preferences under
 * "enable". Turning it on writes four flags as true into "Settings", picks the card mode from
 * "mode", and initialises the SDK. Turning it off writes the same flags as false, stops
 * advertising if it is running, and shuts the library down.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import com.zenravel.libesmartvirtualcard.external.CardMode
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.ui.main.dashboard.data.DashboardESmartData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashBoardEsmartDelegate(
    @LayoutRes private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        DashboardCamerasHolder(parent.inflate(layout))


    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            // Any other item type throws a ClassCastException here.
            item as DashboardESmartData
            this.setOnClickListener {
                delegate.onEvent(DashboardUiEvent.EsmartClicked)
            }
            val prefs = itemView.context.getSharedPreferences(
                "ESMART", Context.MODE_PRIVATE
            )
            val switch = itemView.findViewById<SwitchCompat>(R.id.esmart_switch)
            // The initial state comes from preferences and defaults to off when "enable" has never
            // been written.
            switch.setChecked(prefs.getBoolean("enable", false))
            switch.setOnCheckedChangeListener { _, isChecked ->
                prefs.edit().putBoolean("enable", isChecked).apply()
                if (isChecked) {
                    val edit = itemView.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    edit.edit().putBoolean("Debug", true).apply()
                    edit.edit().putBoolean("Enabled", true).apply()
                    edit.edit().putBoolean("BLE", true).apply()
                    edit.edit().putBoolean("Notifications", true).apply()
                    // "mode" is read from the same "ESMART" preferences; when it is absent it
                    // defaults to true, which selects HANDS_FREE.
                    val handsFree = prefs.getBoolean("mode", true)
                    if (handsFree) {
                        LibEsmartVirtualCard.setCardMode(CardMode.HANDS_FREE)
                    } else {
                        LibEsmartVirtualCard.setCardMode(CardMode.TOUCH_AS_CARD)
                    }
                    // The card mode is set before initialisation, so the SDK starts in the chosen
                    // mode.
                    ResidentApp.getInstance().initSDK()
                } else {
                    val edit = itemView.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    edit.edit().putBoolean("Debug", false).apply()
                    edit.edit().putBoolean("Enabled", false).apply()
                    edit.edit().putBoolean("BLE", false).apply()
                    edit.edit().putBoolean("Notifications", false).apply()
                    // Advertising is stopped only if it has started, and any exception is ignored
                    // so that shutdown() still runs.
                    if (LibEsmartVirtualCard.isAdvertisementStarted()) {
                        try {
                            LibEsmartVirtualCard.stopAdvertise()
                        } catch (e: Exception) {
                        }
                    }
                    LibEsmartVirtualCard.shutdown()

                }
            }
            super.bind(item)
        }
    }

    /**
     * Unwraps nested ContextWrapper base contexts until an Activity is found, and returns null for
     * a context that wraps none.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

}
