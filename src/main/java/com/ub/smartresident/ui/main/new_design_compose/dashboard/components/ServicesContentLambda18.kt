/*
 * Stores a fixed set of arguments and passes them, in a single call to runServicesContentLambda,
 * each time an instance is invoked as a (Composer, Int) -> Unit function.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ub.smartresident.data.model.SelectedFlat

/**
 * Constructor parameters are forwarded in declaration order, so adding, removing or reordering one
 * means updating the call in invoke to match.
 */
class ServicesContentLambda18(
  val flat: SelectedFlat,
  val set: Set<*>,
  val flag: Boolean,
  val flag1: Boolean,
  val onClick: () -> Unit,
  val onClick1: () -> Unit,
  val onClick2: () -> Unit,
  val onClick3: () -> Unit,
  val onClick4: () -> Unit,
  val onSelect: (Any?) -> Unit,
  val onClick5: () -> Unit,
  val onClick6: () -> Unit,
  val onClick7: () -> Unit,
  val onClick8: () -> Unit,
  val onClick9: () -> Unit,
  val flag2: Boolean,
  val flag3: Boolean,
  val onSelect1: (Any?) -> Unit,
  val onClick10: () -> Unit,
  val onSelect2: (Any?) -> Unit,
  val value: Int,
  val value1: Int,
  val value2: Int,
  val value3: Int,
  val modifier: Modifier,
  val value4: Int,
  val value5: Int,
  val value6: Int,
  val value7: Int
) : ((Composer, Int) -> Unit) {
  override fun invoke(
    composer: Composer,
    force: Int
  ) {
    // composer and force come from the caller at each invocation and are passed unchanged after
    // all the stored fields.
    runServicesContentLambda(flat, set, flag, flag1, onClick, onClick1, onClick2, onClick3, onClick4, onSelect, onClick5, onClick6, onClick7, onClick8, onClick9, flag2, flag3, onSelect1, onClick10, onSelect2, value, value1, value2, value3, modifier, value4, value5, value6, value7, composer, force)
  }
}
