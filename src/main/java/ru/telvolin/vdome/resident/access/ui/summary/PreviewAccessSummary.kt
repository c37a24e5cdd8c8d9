/*
 * Shows GuestSummary in the IDE preview with a click handler that does nothing.
 */
package ru.telvolin.vdome.resident.access.ui.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

@Preview
@Composable
fun PreviewAccessSummary() {
  DesignSystemTheme {
    GuestSummary(onIndividualAccessClick = {})
  }
}
