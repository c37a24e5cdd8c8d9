/*
 * Builds the support chat's fragments and wraps them as named navigation targets. The builder
 * functions create a fragment and attach its arguments under fixed string keys. Each screen
 * function pairs a target name with a lambda that calls the matching builder, so no fragment
 * exists until a navigator invokes the factory. The navigator also uses the target name as the
 * fragment tag and back-stack entry name.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

internal object ScreenFactory {

    fun cameraPreviewFragment(resultKey: String): Fragment {
        return CameraPreviewFragment().withArguments("CameraPreviewFragment:result_key" to resultKey)
    }

    fun chatFragment(
        isWebChat: Boolean,
        appeal: AppealExtras?,
        fromHome: Boolean,
        eventName: String?,
        showAlert: Boolean,
        eventTextMessage: String?
    ): Fragment = if (isWebChat) {
        // For web chat every other parameter is ignored, and the fragment gets no screen-specific
        // arguments.
        WebChatFragment().withArguments()
    } else {
        ChatFragment().withArguments(
            "ChatFragment:appeal" to appeal,
            "from_home" to fromHome,
            "event_name" to eventName,
            "show_alert" to showAlert,
            "event_text_message" to eventTextMessage
        )
    }

    fun appealFragment(fromHome: Boolean, appealId: String?): Fragment {
        return AppealFragment().withArguments(
            "from_home" to fromHome,
            "appeal_id" to appealId,
        )
    }

    fun faqFragment(fromHome: Boolean): Fragment {
        return FaqFragment().withArguments(
            "from_home" to fromHome,
        )
    }

    /**
     * A null list leaves cells null, and it is stored as a null "cells" entry. Descriptions are
     * resolved to strings with the given context when this function runs, so the bundle holds
     * plain text.
     */
    fun callsFragment(list: List<PhoneNumberItem>?, context: Context): Fragment {

        val cells = list?.map {
            PhoneCell(it.icon, it.phone, it.description.getString(context))
        }

        val fragment = CallsFragment()

        fragment.arguments = Bundle().apply {
            putParcelableArrayList("cells", cells?.let { ArrayList(it) })
        }

        return fragment
    }

    fun appealDetailsFragment(id: String): Fragment {
        return AppealInfoFragment().withArguments(
            "details" to id
        )
    }

    fun showImageFragment(): Fragment {
        return ShowImageFragment()
    }

    fun homeFragment(): Fragment = HomeFragment()

    // Screens
    fun cameraPreviewScreen(): NavigationTarget {
        // The preview is given the chat screen's result key to report back under.
        return NavigationTarget("CAMERA_PREVIEW") { cameraPreviewFragment("ChatFragment:camera_preview_result") }
    }

    fun chatScreen(
        fromHome: Boolean,
        appeal: AppealExtras?,
        showAlert: Boolean = false,
        eventName: String? = null,
        isWebChat: Boolean = false,
        eventTextMessage: String? = null
    ): NavigationTarget {
        return NavigationTarget("CHAT") {
            chatFragment(
                isWebChat = isWebChat,
                appeal = appeal,
                fromHome = fromHome,
                eventName = eventName,
                showAlert = showAlert,
                eventTextMessage = eventTextMessage
            )
        }
    }

    fun callsScreen(list: List<PhoneNumberItem>?, context: Context): NavigationTarget {
        // The list and context are captured by the lambda and used only when the factory is
        // invoked.
        return NavigationTarget("CALLS") { callsFragment(list, context) }
    }

    fun faqScreen(fromHome: Boolean): NavigationTarget {
        return NavigationTarget("FAQ") { faqFragment(fromHome) }
    }

    fun appealDetailsScreen(appealId: String): NavigationTarget {
        return NavigationTarget(
            "APPEAL_DETAILS"
        ) {
            appealDetailsFragment(appealId)
        }
    }

    fun appealsScreen(appealId: String?, fromHome: Boolean): NavigationTarget {
        return NavigationTarget("APPEALS") { appealFragment(fromHome, appealId) }
    }

    fun showImageScreen(): NavigationTarget {
        return NavigationTarget("SHOW_IMAGE") { showImageFragment() }
    }

    fun homeScreen(): NavigationTarget = NavigationTarget("HOME") { homeFragment() }
}
