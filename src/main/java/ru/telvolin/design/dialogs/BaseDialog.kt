/*
 * Supplies the common sheet view: onCreateView inflates the shared binding, and subclasses reach
 * its title, list and buttons through binding, which is usable only after onCreateView.
 */
package ru.telvolin.design.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.BaseMTSModalDialog
import ru.telvolin.design.actionsheet.databinding.FragmentMtsActionSheetBinding

open class BaseDialog : BaseMTSModalDialog() {
  protected lateinit var binding: FragmentMtsActionSheetBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMtsActionSheetBinding.inflate(inflater, container, false)
    return binding.root
  }
}

/** Closes the action sheet from its close button. */
internal fun dismissMTSActionSheet(dialog: BaseDialog) {
  dialog.dismiss()
}
