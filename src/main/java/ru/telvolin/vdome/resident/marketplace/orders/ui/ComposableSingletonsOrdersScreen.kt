/*
 * Keeps two composable lambdas for the orders screen as singleton values, initialized once with
 * the object and reused: a progress view for a lazy list item and a back icon.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.vdome.resident.marketplace.common.widget.ProgressView
import ru.telvolin.vdome.resident.marketplace.orders.R

internal object ComposableSingletonsOrdersScreen {
  val progressItem: @Composable LazyItemScope.() -> Unit = {
      ProgressView()
  }

  /**
   * The image has a null contentDescription, so accessibility services get no label for it.
   */
  val backIcon: @Composable () -> Unit = {
      Image(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null)
  }
}
