/*
 * Creates one kind of BaseHolder; BaseMutableAdapter looks up one delegate per view type.
 */
package ru.telvolin.lib.base.presentation.adapters

import android.view.ViewGroup

interface IDelegateAdapter {
    fun onCreateViewHolder(parent: ViewGroup): BaseHolder
}
