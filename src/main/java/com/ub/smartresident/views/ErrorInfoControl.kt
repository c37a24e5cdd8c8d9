package com.ub.smartresident.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.ub.smartresident.R
import kotlinx.android.synthetic.main.layout_error_info_control.view.*
import java.util.concurrent.ConcurrentHashMap

class ErrorInfoControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val CLEAR_ALL_TAG = "clear_all"
    }

    // Map to store clickable elements
    // If element is null than we remove key from map
    private val actions: ConcurrentHashMap<String, (() -> Unit)?> = ConcurrentHashMap()

    init {
        inflate(context, R.layout.layout_error_info_control, this)
        error_info_button.setOnClickListener {
            val iterator = actions.iterator()
            while (iterator.hasNext()) {
                val actionEntry = iterator.next()
                val action = actionEntry.value
                if (action != null) {
                    action()
                } else {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * @param visible - when true we add clickable message to errors list, otherwise we remove clickable message.
     * @param message - when visible is true this value might be null than previous message will be used.
     */
    fun changeStatus(uniqueId: String, visible: Boolean, message: String?, refreshAction: (() -> Unit)? = null) {
        if (visible) {
            if (refreshAction != null) {
                actions[uniqueId] = refreshAction
            } else {
                actions.remove(uniqueId)
            }
            if (!TextUtils.isEmpty(message)) {
                error_info_text.text = message
            }
        } else if (uniqueId == CLEAR_ALL_TAG) {
            actions.clear()
        } else {
            actions.remove(uniqueId)
        }
        error_info_button.visibility = if (actions.size > 0) View.VISIBLE else View.GONE
        visibility = if (visible || actions.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * @param visible - when true we add clickable message to errors list, otherwise we remove clickable message.
     */
    fun changeStatus(uniqueId: String, visible: Boolean, @StringRes messageResId: Int, refreshAction: (() -> Unit)? = null) {
        changeStatus(uniqueId, visible, context.getString(messageResId), refreshAction)
    }

    /**
     * @param visible - when true we add clickable message to errors list, otherwise we remove clickable message.
     */
    fun changeStatus(
            uniqueId: String,
            visible: Boolean,
            @DrawableRes iconResId: Int?,
            @StringRes titleResId: Int?,
            @StringRes messageResId: Int?,
            refreshAction: (() -> Unit)?
    ) {
        if (visible && iconResId != null && titleResId != null && messageResId != null) {
            if (refreshAction != null) {
                actions[uniqueId] = refreshAction
            } else {
                actions.remove(uniqueId)
            }
            val titleText = context.getString(titleResId)
            if (titleText.isNotEmpty()) {
                error_info_title.text = titleText
            }
            val messageText = context.getString(messageResId)
            if (messageText.isNotEmpty()) {
                error_info_text.text = messageText
            }
            val drawable = AppCompatResources.getDrawable(context, iconResId)
            error_icon.setImageDrawable(drawable)
        } else if (!visible) {
            if (uniqueId == CLEAR_ALL_TAG) {
                actions.clear()
            } else {
                actions.remove(uniqueId)
            }
        }
        error_info_button.visibility = if (actions.size > 0) View.VISIBLE else View.GONE
        visibility = if (visible || actions.size > 0) View.VISIBLE else View.GONE
    }
}
