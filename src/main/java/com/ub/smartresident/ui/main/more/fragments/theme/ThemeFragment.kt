/*
 * Lets the user pick a light or dark theme with two radio buttons and saves the choice as a
 * boolean in private SharedPreferences. On attach the fragment looks up a RootNavigationListener
 * on the host, and initView uses it to set the toolbar title. initView then restores the radio
 * buttons from the stored flag and attaches listeners that update the flag and show a success
 * toast asking for an app restart.
 */
package com.ub.smartresident.ui.main.more.fragments.theme

import android.content.Context
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentThemeBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class ThemeFragment :
    BaseFragment<BaseArgument>(R.layout.fragment_theme) {
    override val viewModel: Nothing? = null
    override val adapter: Nothing? = null

    private val binding: FragmentThemeBinding by viewBinding(FragmentThemeBinding::class.java, CreateMethod.BIND)
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement
        // RootNavigationListener, so the toolbar calls in initView are skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the detached host.
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        val prefs = requireContext().getSharedPreferences("Theme", Context.MODE_PRIVATE)

        navigationListener?.run {
            updateToolBar(ToolbarSettings(R.string.more_theme, null))
            showToolBar(true)
        }

        // When the key is absent the default true is used, so dark is checked on first launch.
        val isNightMode = prefs.getBoolean("Theme", true)
        binding.rbDark.isChecked = isNightMode
        binding.rbLight.isChecked = !isNightMode

        // Listeners are attached after the initial isChecked values so restoring the state does
        // not fire them. Checking light stores false and unchecking it stores true. The dark
        // listener only shows a toast, so the stored value follows the light button's changes.
        binding.rbLight.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean("Theme", !checked).apply()
            if (checked) {
                MTSToast.SuccessToastBuilder(requireView()).title("Активна светлая тема. Перезапустите приложение.").build().show()
            }
        }
        binding.rbDark.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                MTSToast.SuccessToastBuilder(requireView()).title("Активна тёмная тема. Перезапустите приложение.").build().show()
            }
        }

    }

    override fun handleState(state: UiState) {
    }

    override fun performAction(action: SingleAction) {
    }
}
