/*
 * Collects pass list side effects from a flow and turns each one into a UI action on the given
 * view. A toast message shows as a success toast, and share text opens the system chooser with a
 * plain-text send intent.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.content.Intent
import android.view.View
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListSideEffect
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.design.MTSToast

class PassListSideEffectCollector(private val view: View) : FlowCollector<PassListSideEffect> {

    override suspend fun emit(effect: PassListSideEffect) {
        when (effect) {
            is PassListSideEffect.ShowToast -> {
                val builder = MTSToast.SuccessToastBuilder(view)
                builder.title(effect.message)
                builder.build().show()
            }
            is PassListSideEffect.ShareText -> {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, effect.text)
                }
                // A null chooser title leaves the heading to the system, and the activity starts
                // from the view's own context.
                view.context.startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }
}
