/*
 * Helpers for buttons. A modifier turns raw Android touch events into press, release and cancel
 * callbacks, and hands the release point to the caller. A function builds an accessibility label
 * from the button's state. An interaction source drops every interaction.
 */
package ru.telvolin.design.compose.utils

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.telvolin.design.compose.button.R

object ButtonUtils {

    /**
     * This function simulates "Pressed" state for a button (like Android view has)
     * Note that event is consumed after [pointerInteropFilter]
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun Modifier.onViewActions(onPressed: () -> Unit, onReleased: (x: Float, y: Float) -> Unit, onCanceled: () -> Unit): Modifier {
        // Every action is consumed, including ones no branch handles, such as ACTION_MOVE, so
        // those are swallowed without a callback.
        return pointerInteropFilter {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> onPressed()
                // The release point is passed on so the caller can test whether the finger lifted
                // inside the element.
                MotionEvent.ACTION_UP -> onReleased(it.x, it.y)
                MotionEvent.ACTION_CANCEL -> onCanceled()
            }
            true
        }
    }

    fun describeContent(
        context: Context,
        contentDescription: String?,
        isEnabled: Boolean = true,
        isLoading: Boolean = false
    ): String {
        val componentName = context.getString(R.string.button_component_name)
        // With a description, the component name goes last, as in "Save. <loading>. <component>".
        // Without one, the name leads and is not repeated.
        val baseLabel = contentDescription ?: componentName
        val loadingLabel = if (isLoading) context.getString(R.string.button_status_loading) else null
        val disabledLabel = if (!isEnabled) context.getString(R.string.button_status_disabled) else null
        val componentLabel = if (contentDescription == null) null else componentName
        // Blank entries are dropped before joining, so a blank description adds no empty segment.
        return listOfNotNull(baseLabel, loadingLabel, disabledLabel, componentLabel)
            .filterNot(String::isBlank)
            .joinToString(". ")
    }

    /**
     * Its flow never emits, emit does nothing, and tryEmit reports success, so nothing collecting
     * this source ever sees a press.
     */
    class NoRippleInteractionSource : MutableInteractionSource {
        override val interactions: Flow<Interaction> = emptyFlow()
        override suspend fun emit(interaction: Interaction) {}
        override fun tryEmit(interaction: Interaction) = true
    }
}
