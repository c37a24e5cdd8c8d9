package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base of the chat's view holders.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
