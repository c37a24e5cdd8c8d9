/*
 * Shows a titled list of action items with an optional negative button in the shared sheet layout,
 * and sends each tap either to the item's own action or through live data. On first showing, the
 * content comes from the constructor arguments. onDestroyView copies it into the view model once,
 * and onViewCreated prefers those stored copies, so a recreated dialog still shows the same
 * content. A tapped list item runs its action only while the view model holds no items; otherwise
 * the tap is posted to actionLiveData.
 */
package ru.telvolin.design.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.ActionAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.items.ActionItem
import ru.telvolin.design.models.ActionDialogLiveDataModel
import ru.telvolin.design.viewmodels.ActionDialogViewModel

class ActionDialog(
  private val titleText: String = "",
  private val subtitleText: String = "",
  private val items: List<ActionItem> = ArrayList(),
  private val negativeItem: ActionItem? = null
) : BaseDialog(), ActionAdapter.OnActionSheetItemClickListener {
  /**
   * Assigned in onViewCreated, so onDestroyView and item clicks rely on the view having been
   * created first.
   */
  lateinit var viewModel: ActionDialogViewModel
    private set


  /**
   * Carries the position and item of a tapped action whenever the item's action is not run
   * directly.
   */
  val actionLiveData: MutableLiveData<ActionDialogLiveDataModel> = MutableLiveData()
  val negativeActionLiveData: MutableLiveData<ActionItem> = MutableLiveData()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scoping the view model to this fragment lets the stored content outlive recreation of the
    // dialog.
    viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ActionDialogViewModel::class.java)
    binding.apply {
      // A stored title wins over the constructor one, and visibility follows the resulting text,
      // so an empty title hides its view.
      title.text = viewModel.title ?: titleText
      title.visibility = if (title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      subtitle.text = viewModel.subtitle ?: subtitleText
      subtitle.visibility = if (subtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      itemsRecyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = ActionAdapter(viewModel.actionItems ?: items, this@ActionDialog)
      }
      closeButton.setOnSingleClickListener {
        dismissMTSActionSheet(this@ActionDialog)
      }
      // Shadows the constructor property so that a stored negative item, if present, is the one
      // shown.
      val negativeItem = viewModel.negativeActionItem ?: negativeItem
      negativeButton.visibility = if (negativeItem == null) View.GONE else View.VISIBLE
      negativeItem?.apply {
        negativeButton.setOnClickListener {
          // On a fresh dialog the item's lambda runs directly; on a restored one the item is
          // posted to negativeActionLiveData instead.
          if (savedInstanceState == null) {
            action()
          } else {
            negativeActionLiveData.postValue(this)
          }
        }
        binding.negativeButton.text = title
        // An explicit icon drawable takes precedence; otherwise iconId is loaded, and the drawable
        // goes on the left of the text.
        binding.negativeButton.setCompoundDrawablesWithIntrinsicBounds(
          icon ?: ContextCompat.getDrawable(requireContext(), iconId), null, null, null
        )
      }
    }
  }

  override fun onDestroyView() {
    // Keep the dialog's content in the view model so a recreated dialog can show it again
    if (viewModel.title == null) {
      viewModel.title = titleText
      viewModel.subtitle = subtitleText
      viewModel.actionItems = items
      viewModel.negativeActionItem = negativeItem
    }
    super.onDestroyView()
  }

  override fun onActionSheetItemClicked(position: Int, item: ActionItem) {
    // Example: on first showing actionItems is null, so a tap runs item.action(); once a non-empty
    // list is stored, the same tap posts ActionDialogLiveDataModel(position, item).
    if (viewModel.actionItems.isNullOrEmpty()) {
      with(item) { action() }
    } else {
      actionLiveData.postValue(ActionDialogLiveDataModel(position, item))
    }
  }
}
