/*
 * Binds the placeholder cell shown in the archive list for EmptyVideoData, choosing its
 * explanation by the item's blockPay flag. Its action button sends OnShowContacts through the
 * shared events delegate, so whatever handles VideoArchiveUiEvent decides what happens next.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.EmptyVideoData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EmptyVideoDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                val data = item as EmptyVideoData

                // The listener is set again on every bind and replaces the previous one, so a
                // recycled holder never sends the event twice for one tap.
                findViewById<TextView>(R.id.error_action).setOnClickListener {
                    delegate.onEvent(VideoArchiveUiEvent.OnShowContacts)
                }

                // Comparing to true sends both false and null to the else branch. The title is the
                // same in both branches; only the body text differs.
                if (data.blockPay == true) {
                    findViewById<TextView>(R.id.tv_archive_error_title).text = "Архив недоступен"
                    findViewById<TextView>(R.id.tv_archive_error_text).text =
                        "Услуги по предоставлению архива приостановлены за неуплату, обратитесь в УК для возобновления"
                } else {
                    findViewById<TextView>(R.id.tv_archive_error_title).text = "Архив недоступен"
                    findViewById<TextView>(R.id.tv_archive_error_text).text =
                        "На этой камере не подключен архив, обратитесь в УК"
                }

            }

            super.bind(item)
        }
    }
}
