package ru.telvolin.design.models

import ru.telvolin.design.items.ActionItem

/**
 * Модель представления для диалога действий
 */

data class ActionDialogLiveDataModel(
    val position: Int = -1,
    val item: ActionItem = ActionItem(title = "", icon = null, action = {})
)
