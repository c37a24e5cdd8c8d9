/*
 * Shows a modal menu of attachment actions built from a parcelable list in the fragment arguments,
 * and reports the chosen action as a fragment result. onViewCreated turns each ChatModalActionItem
 * into a ModalActionItem for setupScreen. onResult matches the picked item's title against three
 * localized strings and posts a one-entry bundle under resultKey.
 */
package ru.telvolin.support_chat

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalActionItem
import ru.telvolin.design.screen.ModalActionFragment
import ru_telvolin.chat_domain.R

internal class AttachMenuFragment : ModalActionFragment() {
    /**
     * The arguments must hold a list under "buttons"; otherwise the cast throws when onViewCreated
     * first reads it.
     */
    private val buttons: ArrayList<ChatModalActionItem> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("buttons", ChatModalActionItem::class.java)
        } else {
            arguments?.getParcelableArrayList<ChatModalActionItem>("buttons")
        }) as ArrayList<ChatModalActionItem>
    }
    private val resultKey: String by lazy(ResultKeyArgumentProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder(view, viewLifecycleOwner, null)
        val newItems = buttons.map {
            ModalActionItem(
                title = it.title,
                leftCellContentData = it.leftCellContentData?.let { data ->
                    LeftCellContentData(
                        leftContentType = data.contentType,
                        leftDrawable = data.data
                    )
                }
            )
        }
        setupScreen(newItems)
        view.setup(null, 24)
        activity?.window?.setStatusBarColorWithRestore(this)
    }

    override fun onResult(item: ModalActionItem) {
        // A title equal to none of these three strings returns early and posts nothing.
        val bundle = when (item.title) {
            getString(R.string.chat_sdk_attach_from_camera) -> bundleOf(
                "ChatModalActionFragment:open_camera" to "open_camera"
            )
            getString(R.string.chat_sdk_attach_from_gallery) -> bundleOf(
                "ChatModalActionFragment:open_gallery" to "open_gallery"
            )
            getString(R.string.chat_sdk_attach_file) -> bundleOf(
                "ChatModalActionFragment:open_files" to "open_files"
            )
            else -> return
        }
        // Posted on the activity's fragment manager, so listeners must register there; a detached
        // fragment sends nothing.
        activity
            ?.supportFragmentManager
            ?.setFragmentResult(resultKey, bundle)
    }

    private companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
