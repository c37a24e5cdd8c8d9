package ru.telvolin.design.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.SelectionAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.items.SelectionItem
import ru.telvolin.design.viewmodels.SelectionDialogViewModel

/**
 * Shows single or multiple choice items and reports the current list when the dialog closes. Each
 * adapter callback replaces items and forwards the list to itemSelectionListener, or to
 * itemSelectionLiveData when there is no listener. On close, the list goes to onSelectionListener,
 * or to selectionLiveData. onSaveInstanceState copies the content into the view model once, and
 * onViewCreated restores it before building the list.
 */
class SelectionDialog(
    private val titleText: String = "",
    private val subtitleText: String = "",
    private var items: ArrayList<SelectionItem> = ArrayList(),
    private val isMultipleSelection: Boolean = false,
    private val onSelectionListener: OnSelectionListener? = null,
    private val itemSelectionListener: ItemSelectionListener? = null
) : BaseDialog(), SelectionAdapter.OnItemSelectionListener {
  lateinit var viewModel: SelectionDialogViewModel
    private set
  var selectionLiveData = MutableLiveData<ArrayList<SelectionItem>>()
  var itemSelectionLiveData = MutableLiveData<ArrayList<SelectionItem>>()
  /**
   * Set by dismissAllowingStateLoss so the onDismiss that follows skips a second report.
   */
  private var selectionReported = false

  interface OnSelectionListener {
    fun onSelected(items: ArrayList<SelectionItem>)
  }

  interface ItemSelectionListener {
    fun onItemSelected(items: ArrayList<SelectionItem>)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SelectionDialogViewModel::class.java)
    // The restored list replaces the constructor list, so the list reported on close is the stored
    // one.
    viewModel.selectionItems?.let { items = it }
    binding.apply {
      title.text = viewModel.title ?: titleText
      title.visibility = if (title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      subtitle.text = viewModel.subtitle ?: subtitleText
      subtitle.visibility = if (subtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      itemsRecyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = SelectionAdapter(
            viewModel.selectionItems ?: items, viewModel.multipleSelection ?: isMultipleSelection,
            this@SelectionDialog
        )
      }
      closeButton.setOnSingleClickListener {
        dismissMTSActionSheet(this@SelectionDialog)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Keep the dialog's content in the view model so a recreated dialog can show it again
    if (viewModel.title == null) {
      viewModel.title = titleText
      viewModel.subtitle = subtitleText
      viewModel.selectionItems = items
      viewModel.multipleSelection = isMultipleSelection
    }
    super.onSaveInstanceState(outState)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // onSelected returns Unit, so the elvis branch posts to selectionLiveData only when
    // onSelectionListener is null.
    if (!selectionReported) onSelectionListener?.onSelected(items) ?: selectionLiveData.postValue(items)
    // Cleared so that a later dismissal of the same instance reports again.
    selectionReported = false
    super.onDismiss(dialog)
  }

  override fun dismissAllowingStateLoss() {
    onSelectionListener?.onSelected(items) ?: selectionLiveData.postValue(items)
    // Set after reporting, so the dismissal below does not report a second time.
    selectionReported = true
    super.dismissAllowingStateLoss()
  }

  /**
   * Adapter callback; the list given here becomes the one reported when the dialog closes.
   */
  override fun onItemSelected(items: ArrayList<SelectionItem>) {
    this.items = items
    itemSelectionListener?.onItemSelected(items) ?: itemSelectionLiveData.postValue(items)
  }
}
