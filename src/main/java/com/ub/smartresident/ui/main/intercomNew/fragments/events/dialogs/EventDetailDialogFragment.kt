/*
 * Shows an event's details in a styled dialog holding one list. Once the view is built, initView
 * wires the list to the adapter and sends an Update event to the view model, and each Update state
 * it returns replaces the adapter's items. Clicks inside the list reach the view model as events
 * through the adapter's delegate, and the back icon closes the dialog.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.adapter.EventDetailAdapter
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiState

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment

@AndroidEntryPoint
class EventDetailDialogFragment : Hilt_EventDetailDialogFragment<BaseArgument>(
  R.layout.dialog_event_detail
) {

  private var recycler: RecyclerView? = null

  override val viewModel: EventDetailViewModel by viewModels()

  /**
   * Built on first use and kept for the fragment's life, so initView and handleState work on the
   * same adapter.
   */
  override val adapter: EventDetailAdapter by lazy {
    EventDetailAdapter(delegate = EventsDelegate { event ->
      viewModel.handleEvent(event)
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate, before onCreateDialog builds the dialog, so the dialog takes this theme.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkDialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
      )
      // Without this flag the window ignores the statusBarColor set on the next line.
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.parseColor("#1d2023")
    }
    return dialog
  }

  override fun initView() {
    recycler = view?.findViewById(R.id.recycler)

    val manager = LinearLayoutManager(context)
    recycler?.let {
      it.layoutManager = manager
      // No item animations, so each itemRange refresh redraws at once.
      it.itemAnimator = null
      it.adapter = adapter
    }
    view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
      onCloseDialog()
    }
    // Asks for the data, and the answer arrives later through handleState.
    viewModel.handleEvent(EventDetailUiEvent.Update)
  }

  override fun handleState(state: UiState) {
    (state as? EventDetailUiState.Update)?.let { updateState ->
      adapter.itemRange(updateState.items)
    }
  }

  /**
   * Every single action is ignored.
   */
  override fun performAction(action: SingleAction) {
  }
}
