/*
 * Shows an event's details as a list in a dark, full-window dialog and reports deletion results as
 * toasts. The adapter sends item actions to the view model's handleEvent, and initView requests an
 * Update once the list is wired up, so the first state fills it. An Update state replaces the
 * adapter's items, and the delete success and fail actions each show a toast over the dialog's
 * view. The caller's update callback runs when the dialog closes, so the screen behind it can
 * refresh.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogEventDetailBinding
import com.ub.smartresident.ui.main.events.fragments.dialogs.adapter.EventDetailAdapter
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventAction
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiState

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * [update] defaults to nothing, which gives the no-argument constructor the system needs to
 * recreate the dialog (after a turn of the phone); a recreated dialog has lost its caller's update.
 */
@AndroidEntryPoint
class EventDetailDialogFragment(
    val update: () -> Unit = {}
) : Hilt_EventDetailDialogFragment<BaseArgument>(R.layout.dialog_event_detail) {

    override val viewModel: EventDetailViewModel by viewModels()

    private val binding: DialogEventDetailBinding by viewBinding(CreateMethod.BIND)
    private var recycler: RecyclerView? = null

    override val adapter: EventDetailAdapter by lazy {
        EventDetailAdapter(viewModel::handleEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to be set in onCreate, before onCreateDialog builds the dialog, or the
        // DarkDialog theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before any content is set on the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour takes effect only because the flag above lets the window draw
        // system bar backgrounds.
        dialog.window?.statusBarColor = Color.parseColor("#1d2023")
        return dialog
    }

    override fun initView() {
        // The list is looked up on the view rather than through the binding; if the view is still
        // null, the safe calls below do nothing.
        recycler = view?.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(context)
        recycler?.apply {
            this.layoutManager = layoutManager
            itemAnimator = null
            adapter = this@EventDetailDialogFragment.adapter
        }

        binding.ivBack.setOnClickListener { onCloseDialog() }

        viewModel.handleEvent(EventDetailUiEvent.Update)
    }

    override fun onCloseDialog() {
        super.onCloseDialog()
        update()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal ends here, including those that bypass onCloseDialog, so the caller is
        // told about those too.
        update()
    }

    override fun handleState(state: UiState) {
        when (state) {
            is EventDetailUiState.Update -> {
                // The whole list is handed to the adapter; any other state type is ignored.
                adapter.itemRange(state.items)
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            EventAction.ShowDeleteSuccess -> {
                // requireView throws if the dialog's view is gone, so these actions must arrive
                // while the dialog is shown.
                MTSToast.Builder(requireView())
                    .success()
                    .message("Событие удалено!")
                    .build()
                    .show()
            }

            EventAction.ShowDeleteFail -> {
                MTSToast.Builder(requireView())
                    .error()
                    .message("Произошла ошибка!")
                    .build()
                    .show()
            }
        }
    }
}
