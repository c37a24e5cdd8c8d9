/*
 * Lets the user turn a virtual card on or off and choose hands-free or touch-as-card mode, saving
 * both in the private "ESMART" preferences as "enable" and "mode". Each change also writes four
 * matching flags into the "Settings" preferences. Turning on sets the saved mode and calls
 * initSDK; turning off stops any running advertisement and shuts LibEsmartVirtualCard down.
 * Changing mode while enabled runs the off steps, then the on steps.
 */
package com.ub.smartresident.ui.main.esmart

import android.content.Context
import android.content.SharedPreferences
import android.widget.RadioButton

import androidx.appcompat.widget.SwitchCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zenravel.libesmartvirtualcard.external.CardMode
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.databinding.FragmentUsersBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener

import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class EsmartFragment: BaseFragment<BaseArgument>(R.layout.fragment_esmart) {

    /**
     * No view model or list adapter backs this screen; all work happens in initView.
     */
    override val viewModel: Nothing? = null
    override val adapter: Nothing? = null

    private val binding by viewBinding<FragmentUsersBinding>(CreateMethod.BIND)

    /**
     * Stays null when the host does not implement RootNavigationListener, and the toolbar update
     * is then skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to a departed activity.
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        navigationListener?.updateToolBar(ToolbarSettings(R.string.ble, null))
        // "enable" defaults to false and "mode" defaults to true, meaning hands-free.
        val preferences: SharedPreferences = requireContext().getSharedPreferences("ESMART",
            Context.MODE_PRIVATE)

        val switch: SwitchCompat? = view?.findViewById(R.id.esmart_switch)

        val radioHandsFreeBtn: RadioButton? = view?.findViewById(R.id.radioButton)
        val touchAsCardBtn: RadioButton? = view?.findViewById(R.id.radioButton2)
        switch?.isChecked = preferences.getBoolean("enable", false)
        // Attached after the saved state is restored above, so restoring does not start or stop
        // the SDK.
        switch?.setOnCheckedChangeListener { _, b ->
            preferences.edit().putBoolean("enable", b).apply()
            if (b) {
                val settings: SharedPreferences = requireActivity().getSharedPreferences(
                    "Settings",
                    Context.MODE_PRIVATE
                )
                settings.edit().putBoolean("Debug", true).apply()
                settings.edit().putBoolean("Enabled", true).apply()
                settings.edit().putBoolean("BLE", true).apply()
                settings.edit().putBoolean("Notifications", true).apply()
                // With no saved "mode" this reads true, so a first enable uses hands-free.
                if (preferences.getBoolean("mode", true)) {
                    LibEsmartVirtualCard.setCardMode(CardMode.HANDS_FREE)
                } else {
                    LibEsmartVirtualCard.setCardMode(CardMode.TOUCH_AS_CARD)
                }
                ResidentApp.getInstance().initSDK()
            } else {
                val settings: SharedPreferences = requireActivity().getSharedPreferences(
                    "Settings",
                    Context.MODE_PRIVATE
                )
                settings.edit().putBoolean("Debug", false).apply()
                settings.edit().putBoolean("Enabled", false).apply()
                settings.edit().putBoolean("BLE", false).apply()
                settings.edit().putBoolean("Notifications", false).apply()
                // Advertising is stopped only if running, and a failure is ignored so shutdown
                // still runs.
                if (LibEsmartVirtualCard.isAdvertisementStarted()) {
                    try {
                        LibEsmartVirtualCard.stopAdvertise()
                    } catch (ignored: Exception) {

                    }
                }
                LibEsmartVirtualCard.shutdown()
            }
        }

        // Hands-free is checked exactly when "mode" is true, touch-as-card the opposite; done
        // before the listener below is attached.
        if (preferences.getBoolean("mode", true)) {
            radioHandsFreeBtn?.isChecked = preferences.getBoolean("mode", true)
            touchAsCardBtn?.isChecked = !preferences.getBoolean("mode", true)
        } else {
            radioHandsFreeBtn?.isChecked = preferences.getBoolean("mode", true)
            touchAsCardBtn?.isChecked = !preferences.getBoolean("mode", true)
        }

        // Fires on both check and uncheck: picking touch-as-card unchecks this button, so
        // isHandsFree is false, "mode" is saved as false and touchAsCardBtn is checked.
        radioHandsFreeBtn?.setOnCheckedChangeListener { _, isHandsFree ->
            preferences.edit().putBoolean("mode", isHandsFree).apply()
            // Setting the same value does not re-enter this listener, since the checked state does
            // not change.
            radioHandsFreeBtn?.isChecked = isHandsFree
            touchAsCardBtn?.isChecked = !isHandsFree
            // Restart the SDK so the new card mode takes effect
            if (preferences.getBoolean("enable", false)) {
                val settings: SharedPreferences = requireActivity().getSharedPreferences(
                    "Settings",
                    Context.MODE_PRIVATE
                )
                settings.edit().putBoolean("Debug", false).apply()
                settings.edit().putBoolean("Enabled", false).apply()
                settings.edit().putBoolean("BLE", false).apply()
                settings.edit().putBoolean("Notifications", false).apply()
                if (LibEsmartVirtualCard.isAdvertisementStarted()) {
                    try {
                        LibEsmartVirtualCard.stopAdvertise()
                    } catch (ignored: Exception) {

                    }
                }
                // The card mode is set after this shutdown, before initSDK starts the library
                // again.
                LibEsmartVirtualCard.shutdown()

                settings.edit().putBoolean("Debug", true).apply()
                settings.edit().putBoolean("Enabled", true).apply()
                settings.edit().putBoolean("BLE", true).apply()
                settings.edit().putBoolean("Notifications", true).apply()
                if (isHandsFree) {
                    LibEsmartVirtualCard.setCardMode(CardMode.HANDS_FREE)
                } else {
                    LibEsmartVirtualCard.setCardMode(CardMode.TOUCH_AS_CARD)
                }
                ResidentApp.getInstance().initSDK()
            }
        }

    }

    /**
     * Empty, so any state or action passed in is ignored.
     */
    override fun handleState(state: UiState) {
    }

    override fun performAction(action: SingleAction) {
    }
}
