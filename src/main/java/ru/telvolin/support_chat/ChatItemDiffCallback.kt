package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for calculating adapter differences.
 *
 * Compares chat items to determine which list items should be redrawn.
 */
class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatListItem>() {

    /**
     * Determines whether two objects represent the same logical item.
     *
     * Compares elements by title.
     *
     * @param oldItem chat item from old list
     * @param newItem chat item from new list
     * @return true if items have the same title, meaning they correspond to the same logical element
     */
    override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        // Identity rests on the title alone: items with equal titles count as the same row,
        // whatever their type.
        return oldItem.title == newItem.title
    }

    /**
     * Checks whether the content of two objects is the same.
     *
     * Performs a full comparison of all class fields.
     *
     * @param oldItem chat item from old list
     * @param newItem chat item from new list
     * @return true if objects are fully identical, false if there are differences
     */
    override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
        // Relies on ChatListItem's equals.
        return oldItem == newItem
    }

    /**
     * Computes a partial-change payload between two items.
     *
     * For client messages and [ChatItem]s the delivery status of both items is compared;
     * other items count as unchanged in that respect.
     *
     * @param oldItem chat item from old list
     * @param newItem chat item from new list
     * @return true if the read flag changed while the status did not, otherwise null
     */
    override fun getChangePayload(oldItem: ChatListItem, newItem: ChatListItem): Any? {
        val readFlagChanged = oldItem.isRead != newItem.isRead

        val contentChanged = when {
            // If the new item is not a ClientTextMessage, null is compared with the old status, so
            // the change always counts as content.
            oldItem is ClientTextMessage -> (newItem as? ClientTextMessage)?.status != oldItem.status
            oldItem is ChatItem -> (newItem as? ChatItem)?.getMessageStatus() != oldItem.getMessageStatus()
            else -> false
        }

        // Example: only isRead flips gives true. isRead flips plus DELIVERED to NOT_DELIVERED
        // gives null, and DiffUtil then rebinds the row fully.
        return if (readFlagChanged && !contentChanged) true else null
    }
}
