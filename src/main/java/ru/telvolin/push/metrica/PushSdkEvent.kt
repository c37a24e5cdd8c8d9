/*
 * Base class for push analytics events. It holds the event name and the creation time and builds
 * the common bundle fields that every subclass extends. It also offers collectKionExtras so that
 * subclasses can append the push title, body and url.
 */
package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.Date
import ru.telvolin.push.utils.extensions.getPushInfo

abstract class PushSdkEvent(val name: String) {
    var userId: String? = null
        private set
    /**
     * Captured once, in epoch milliseconds, when the event is constructed, so repeated toBundle
     * calls report the same time.
     */
    val timeStamp = Date().time

    fun collectKionExtras(bundle: Bundle): Bundle {
        // title, body, url
        val pushData = bundle.getPushInfo()
        return pushData?.let {
            bundleOf(
                EventKey.KEY_UMS_PUSH_TITLE to it.title,
                EventKey.KEY_UMS_PUSH_BODY to it.text,
                EventKey.KEY_UMS_PUSH_URL to it.url
            )
        } ?: Bundle()
    }

    open fun toBundle(): Bundle {
        return bundleOf(
            EventKey.KEY_EVENT_NAME to name,
            EventKey.KEY_EVENT_CATEGORY to EventCategory.CATEGORY_PUSH_NOTIFICATION,
            EventKey.KEY_TIME_STAMP to timeStamp.toString(),
            EventKey.KEY_TOUCH_POINT to TOUCH_POINT,
            EventKey.KEY_SCREEN_NAME to SCREEN_NAME,
            EventKey.KEY_ECO to ECO_PRODUCT
        )
    }
}
