/*
 * Binds the reopen-appeal screen by looking up five child views by id under the given root and
 * wrapping them, together with the root, in a FragmentReopenAppealBinding. A missing view raises a
 * NullPointerException that names its resource, so a layout without one of these ids fails when it
 * is bound.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.Input
import ru_telvolin.chat_domain.R

public object ReopenAppealBinder {
    public fun bind(view: View): FragmentReopenAppealBinding {
        // The lookups run in a fixed order, so when several ids are missing, the exception names
        // the first one in the order cancelButton, reopenBottomLabel, reopenButton, reopenReason,
        // reopenTopLabel.
        val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancelButton)}")
        val reopenBottomLabel =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reopenBottomLabel)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reopenBottomLabel)}")
        val reopenButton = ViewBindings.findChildViewById<Button>(view, R.id.reopenButton)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reopenButton)}")
        val reopenReason = ViewBindings.findChildViewById<Input>(view, R.id.reopenReason)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reopenReason)}")
        val reopenTopLabel =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reopenTopLabel)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reopenTopLabel)}")
        // The root view must be a NestedScrollView; otherwise the cast throws ClassCastException,
        // and only after all five lookups have succeeded.
        return FragmentReopenAppealBinding(
            rootView = view as NestedScrollView,
            cancelButton = cancelButton,
            reopenBottomLabel = reopenBottomLabel,
            reopenButton = reopenButton,
            reopenReason = reopenReason,
            reopenTopLabel = reopenTopLabel,
        )
    }
}
