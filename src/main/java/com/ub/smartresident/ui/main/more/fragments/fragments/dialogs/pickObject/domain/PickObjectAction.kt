package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

// Действие выбора объектов (квартир)
internal sealed class PickObjectAction : SingleAction {
    // Закрыть экран
    object CloseScreen : PickObjectAction()

    // Отправить данные о выбранных объектах и закрыть экран
    class SendPickedFlatsAddressesAndCloseScreen(
        val pickedObjectsAddresses: List<ResidentFlatItem>,
    ) : PickObjectAction()
}
