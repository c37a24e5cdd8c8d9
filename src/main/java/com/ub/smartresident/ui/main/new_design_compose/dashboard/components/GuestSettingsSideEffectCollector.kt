/*
 * Receives guest settings side effects from a flow and turns each one into an Android action. It
 * navigates back through the callback, opens the system share chooser with plain text, or shows a
 * success toast attached to the given View.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.content.Intent
import android.view.View

import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsSideEffect

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.design.MTSToast

internal class GuestSettingsSideEffectCollector(
    private val onBackClick: () -> Unit,
    private val view: View
) : FlowCollector<GuestSettingsSideEffect> {
    override suspend fun emit(effect: GuestSettingsSideEffect) {
        when (effect) {
            is GuestSettingsSideEffect.GoBack -> onBackClick()
            is GuestSettingsSideEffect.SharePass -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, effect.text)
                    type = "text/plain"
                }

                // Wrapping the intent in a chooser with a null title makes the system show its app
                // picker every time, instead of opening a default handler.
                val shareIntent = Intent.createChooser(sendIntent, null)
                view.context.startActivity(shareIntent)
            }
            is GuestSettingsSideEffect.ShowToast -> {
                val builder = MTSToast.SuccessToastBuilder(view)
                builder.title(effect.message)
                builder.build().show()
            }
        }
    }
}
