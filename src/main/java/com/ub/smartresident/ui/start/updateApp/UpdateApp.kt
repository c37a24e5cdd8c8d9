/*
 * Shows a bottom sheet that cannot be dismissed, with one button that opens the resident app's
 * store listing. It tries the store app first and the web page second. It keeps no view model or
 * adapter of its own: both getters return fields that this code never assigns, and the state and
 * action handlers do nothing.
 */
package com.ub.smartresident.ui.start.updateApp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentUpdateAppBinding

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialogFragment

class UpdateApp(): BaseBottomSheetDialogFragment<BaseArgument>(R.layout.fragment_update_app) {

    private var _viewModel: BaseViewModel? = null
    override val viewModel: BaseViewModel?
    get() = _viewModel

    private var _adapter: BaseMutableAdapter? = null
    override val adapter: BaseMutableAdapter?
    get() = _adapter

    private val binding: FragmentUpdateAppBinding by viewBinding(CreateMethod.BIND)

    override fun initView() {
        // Back presses and touches outside do not close the sheet, so the only way out is through
        // the store.
        setCancelable(false)
        binding.apply {
            bottomButton.setOnClickListener {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=ru.telvolin.vdome.resident")
                )
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
                // NEW_DOCUMENT combined with MULTIPLE_TASK opens it as a separate task.
                intent.flags = (Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                // The market scheme resolves only when a store app is installed; otherwise
                // startActivity throws and the catch branch runs.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web page
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=ru.telvolin.vdome.resident")
                        )
                    )
                }
            }
        }
    }


    override fun handleState(state: UiState) {

    }

    override fun performAction(action: SingleAction) {

    }
}
