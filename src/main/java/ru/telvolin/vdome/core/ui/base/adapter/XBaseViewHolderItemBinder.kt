/*
 * Lets a view holder fill its views from one item; the default bind does nothing.
 */
package ru.telvolin.vdome.core.ui.base.adapter

interface XBaseViewHolderItemBinder<T> {

    fun bind(item: T) {}

}
