/*
 * Shows an error panel with an icon, title, message and retry button, shared by several callers
 * that each register under their own id. Each changeStatus overload first updates the shared
 * id-to-action map and then derives visibility from it. The button shows only while at least one
 * action is stored. The whole panel shows when the current call is visible or when any action
 * remains. One tap on the button runs every stored action, so all callers retry at once, and the
 * string-resource overload resolves its text before delegating to the String overload.
 */
package com.ub.smartresidentworker.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.vdome.resident.worker.R

class ErrorInfoControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Retry callbacks keyed by caller id. After every changeStatus call, the map's size alone
     * decides whether the button and the panel are visible.
     */
    private val actions: ConcurrentHashMap<String, () -> Unit> = ConcurrentHashMap()

    init {
        inflate(context, R.layout.layout_error_info_control, this)
        findViewById<Button>(R.id.error_info_button)?.setOnClickListener {
            // Runs every registered retry without removing it, so an action stays until its caller
            // hides or registers no action.
            val iterator = actions.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next().value
                if (action != null) {
                    action()
                } else {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * A hide, or a call missing any resource, only drops actions; otherwise the action is stored
     * and the icon, title and message are filled in.
     */
    fun changeStatus(
        uniqueId: String,
        visible: Boolean,
        @DrawableRes iconResId: Int?,
        @StringRes titleResId: Int?,
        @StringRes messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        // A null resource counts as a hide request, so a visible call with no icon still removes
        // this caller's action.
        if (!visible || iconResId == null || titleResId == null || messageResId == null) {
            // Only this overload honours CLEAR_ALL_TAG, which drops every caller's action at once.
            if (uniqueId == CLEAR_ALL_TAG) {
                actions.clear()
            } else {
                actions.remove(uniqueId)
            }
        } else {
            // A visible call without an action removes any earlier action for this id instead of
            // keeping it.
            if (refreshAction != null) {
                actions[uniqueId] = refreshAction
            } else {
                actions.remove(uniqueId)
            }
            // An empty string leaves the previous title in place instead of blanking it.
            context.getString(titleResId)
                .takeIf {
                    it.isNotEmpty()
                }?.also {
                    findViewById<TextView>(R.id.error_info_title).text = it
                }

            context.getString(messageResId)
                .takeIf {
                    it.isNotEmpty()
                }?.also {
                    findViewById<TextView>(R.id.error_info_text).text = it
                }

            AppCompatResources.getDrawable(context, iconResId)
                .also {
                    findViewById<AppCompatImageView>(R.id.error_icon).setImageDrawable(it)
                }
        }
        findViewById<Button>(R.id.error_info_button).apply {
            visibility = if (actions.count() > 0) View.VISIBLE else View.GONE
        }
        // Example: caller a hides while caller b still has an action stored, so the count is 1 and
        // both the panel and the button stay shown.
        visibility = if (visible || actions.count() > 0) View.VISIBLE else View.GONE
    }

    fun changeStatus(
        uniqueId: String,
        visible: Boolean,
        @StringRes messageResId: Int,
        refreshAction: (() -> Unit)? = null
    ) {
        changeStatus(
            uniqueId = uniqueId,
            visible = visible,
            message = context.getString(messageResId),
            refreshAction = refreshAction
        )
    }

    /**
     * A hide here removes only this id, even for CLEAR_ALL_TAG, and the icon and title are never
     * touched.
     */
    fun changeStatus(
        uniqueId: String,
        visible: Boolean,
        message: String?,
        refreshAction: (() -> Unit)? = null
    ) {
        if (visible) {
            if (refreshAction != null) {
                actions[uniqueId] = refreshAction
            } else {
                actions.remove(uniqueId)
            }
            // A null or empty message keeps whatever text an earlier call set.
            message?.also {
                if (!TextUtils.isEmpty(message)) {
                    findViewById<TextView>(R.id.error_info_text).text = message
                }
            }
        } else {
            actions.remove(uniqueId)
        }
        findViewById<Button>(R.id.error_info_button).apply {
            visibility = if (actions.count() > 0) View.VISIBLE else View.GONE
        }
        visibility = if (visible || actions.count() > 0) View.VISIBLE else View.GONE
    }

    companion object {

        const val CLEAR_ALL_TAG = "clear_all"
    }
}
