package ru.telvolin.support_chat

import androidx.annotation.StringRes
import ru_telvolin.chat_domain.R

/**
 * State of an appeal as the screens show it; [titleRes] is its name on the screens.
 */
enum class AppealStatus(@StringRes val titleRes: Int) {
    IN_PROGRESS(R.string.chat_sdk_appeal_status_in_progress),
    RESOLVED(R.string.chat_sdk_appeal_status_resolved),
    NEED_CHECK(R.string.chat_sdk_appeal_status_need_check),
}
