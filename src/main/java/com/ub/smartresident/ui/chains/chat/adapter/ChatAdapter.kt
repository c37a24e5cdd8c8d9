/*
 * Renders chat messages in a RecyclerView with two row layouts, one for resident messages and one
 * for company messages, chosen by each item's sender. updateList diffs the current and new lists
 * with MessagesDiffUtils, replaces the backing list, then dispatches the changes so that only
 * affected rows rebind. User rows show a delivered marker only at position 0.
 */
package com.ub.smartresident.ui.chains.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ChatMessageType
import com.ub.smartresident.backend.models.answer.MessageItem
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class ChatAdapter() : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    private var TYPE_USER_MESSAGE = 0
    private val TYPE_COMPANY_MESSAGE = 1

    private val chatList = mutableListOf<MessageItem>()

    /**
     * Any sender other than RESIDENT gets the company layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (chatList[position].sender == ChatMessageType.RESIDENT) TYPE_USER_MESSAGE
        else TYPE_COMPANY_MESSAGE
    }

    /**
     * The diff is computed before chatList is cleared because MessagesDiffUtils is given chatList
     * itself. Dispatching after the replacement keeps getItemCount consistent with the notified
     * changes.
     */
    fun updateList(list: List<MessageItem>) {
        val diffUtils = MessagesDiffUtils(chatList, list)
        val diffResult = DiffUtil.calculateDiff(diffUtils)
        this.chatList.clear()
        this.chatList.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_USER_MESSAGE) {
            val view = inflater.inflate(R.layout.chat_user_item, parent, false)
            return UserMessageViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.chat_company_item, parent, false)
            return CompanyMessageViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val messageItem = chatList[position]
        holder.bind(messageItem, position)
    }

    /**
     * Each subclass binds one layout. The position is passed in for rows whose appearance depends
     * on where they sit.
     */
    abstract class ChatViewHolder (v: View): RecyclerView.ViewHolder(v) {

        abstract fun bind(messageItem: MessageItem, position: Int)
    }

    class UserMessageViewHolder(val v: View): ChatViewHolder(v) {
        override fun bind(messageItem: MessageItem, position: Int) {
            v.findViewById<TextView>(R.id.textViewMessage).text = messageItem.message
            // The marker depends on position, so a row that leaves position 0 must be rebound;
            // areItemsTheSame forces this.
            v.findViewById<View>(R.id.textViewDelivered).show(position == 0)
        }
    }

    class CompanyMessageViewHolder(val v: View): ChatViewHolder(v) {
        override fun bind(messageItem: MessageItem, position: Int) {
            v.findViewById<TextView>(R.id.textViewMessage).text = messageItem.message
        }
    }

    class MessagesDiffUtils (private val oldList: List<MessageItem>, private val newList: List<MessageItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A resident message at old position 0 never matches, so DiffUtil treats it as removed
            // and reinserted and rebinds it, refreshing the delivered marker.
            if (oldItemPosition == 0 && (oldList[oldItemPosition].sender == ChatMessageType.RESIDENT)) return false
            // Items are matched by createdAt, so two messages with equal timestamps count as the
            // same item.
            return oldList[oldItemPosition].createdAt == newList[newItemPosition].createdAt
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only the text is compared, so changes in other fields do not trigger a rebind.
            return oldList[oldItemPosition].message == newList[newItemPosition].message
        }

    }
}
