/*
 * Deprecated bottom-sheet component holding two chained builders: ActionBuilder turns a title, a
 * subtitle, action items and an optional negative item into an ActionDialog, and SelectionBuilder
 * turns selectable items, a multiple-selection flag and two optional listeners into a
 * SelectionDialog. Each setter changes the builder and returns it, so calls chain in any order and
 * only build reads the collected state.
 */
package ru.telvolin.design

import ru.telvolin.design.dialogs.ActionDialog
import ru.telvolin.design.dialogs.SelectionDialog
import ru.telvolin.design.dialogs.SelectionDialog.ItemSelectionListener
import ru.telvolin.design.dialogs.SelectionDialog.OnSelectionListener
import ru.telvolin.design.items.ActionItem
import ru.telvolin.design.items.SelectionItem

/**
 * ActionSheet Компонент шторки с вариантами действий (type: action) или со множественным выбором (type: selection)
 */
@Deprecated(
    message = "Используйте модуль ModalSelect, компонент  ModalAction/ModalSelect",
    replaceWith = ReplaceWith(
        "ModalActionFragment",
        imports = [
            "ru.telvolin.design.screen.ModalActionFragment",
            "ru.telvolin.design.screen.ModalSelectFragment"
        ]
    )
)
/**
 * The private constructor blocks instances, so the class only groups the builders and TAG.
 */
class MTSActionSheet private constructor() {

    companion object {
        /**
         * Typed nullable because Class.canonicalName may return null, which happens for local and
         * anonymous classes.
         */
        val TAG: String? = MTSActionSheet::class.java.canonicalName

    }

    /**
     * As a data class, its generated copy shares the same items ArrayList with the original, so
     * adding items to a copy also changes the source builder.
     */
    data class ActionBuilder(
        private var title: String = "",
        private var subtitle: String = "",
        private var items: java.util.ArrayList<ActionItem> = arrayListOf(),
        private var negativeItem: ActionItem? = null
    ) {

        fun title(title: String) = apply { this.title = title }

        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun addItem(item: ActionItem) = apply { items.add(item) }

        /**
         * Items keep insertion order, so addItem and addItems calls are collected in the order
         * they are made.
         */
        fun addItems(items: List<ActionItem>) = apply { if (items.isNotEmpty()) this.items.addAll(items) }

        fun negativeItem(negativeItem: ActionItem?) = apply { this.negativeItem = negativeItem }

        fun build() = ActionDialog(title, subtitle, items, negativeItem)
    }

    data class SelectionBuilder(
        private var title: String = "",
        private var subtitle: String = "",
        private var items: java.util.ArrayList<SelectionItem> = arrayListOf(),
        private var isMultipleSelection: Boolean = false,
        private var onSelectionListener: OnSelectionListener? = null,
        private var itemSelectionListener: ItemSelectionListener? = null
    ) {

        fun title(title: String) = apply { this.title = title }

        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun addItem(item: SelectionItem) = apply { items.add(item) }

        fun addItems(items: List<SelectionItem>) = apply { if (items.isNotEmpty()) this.items.addAll(items) }

        fun isMultipleSelection(isMultipleSelection: Boolean) = apply { this.isMultipleSelection = isMultipleSelection }

        /**
         * The listener setters take only non-null values, so a listener cannot be reset to null
         * through this builder, and unset listeners reach the dialog as null.
         */
        fun onSelectionListener(onSelectionListener: OnSelectionListener) =
            apply { this.onSelectionListener = onSelectionListener }

        fun itemSelectionListener(itemSelectionListener: ItemSelectionListener) =
            apply { this.itemSelectionListener = itemSelectionListener }

        fun build() = SelectionDialog(
            title,
            subtitle,
            items,
            isMultipleSelection,
            onSelectionListener,
            itemSelectionListener
        )
    }
}
