package com.ub.smartresident.ui.main.root

import android.view.View
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.dortavo.mtsquestionnaire.api.TnpsSdk

/**
 * Sealed, so every event is declared in this file and a `when` over RootContainerEvent can be
 * exhaustive without an else branch. A new event then makes such `when` expressions fail to
 * compile until handled. Payload-free events are objects, so one shared instance is reused.
 * ShowTnpsBtn(false) compiles alone because its other fields default to null.
 */
sealed class RootContainerEvent: BaseEvent {

    //Переход на экран по данным пуша
    data class NavigateWithPushData(
        val screenIndex: Int,
        val pushData: PushData
    ) : RootContainerEvent()

    //Открытие поиска помещения
    object OpenSearchFlat: RootContainerEvent()

    //Показ кнопки звонков на телефон
    data class ShowPhonesButton(val item: ResidentFlatItem?) : RootContainerEvent()



    //Показ списка помещений для выбора
    object ShowFlatMenuSelect : RootContainerEvent()

    //Показ меню выбора телефона для звонка
    data class ShowPhonesMenuSelect(val list: List<ServiceItem>) : RootContainerEvent()

    //Показ телефонов для звонка со всплывающим окном
    data class ShowMcPhonesWithAnchorView(val anchorView: View, val phoneList: List<ServiceItem>) : RootContainerEvent()
    //Показ телефонов для звонка со всплывающим окном
    data class ShowMcPhonesWithAnchorXY(val anchorXY: Pair<Int, Int>, val phoneList: List<ServiceItem>) : RootContainerEvent()
    //Звонок по номеру телефона
    data class CallPhone(val phone: String?) : RootContainerEvent()
    //Открыть веб-ссылку
    data class OpenWebLinkMain(val url: String) : RootContainerEvent()


    //Вызов выхода из аккаунта
    object LogOut: RootContainerEvent()


    //bluetooth
    data class InitBle(val key: String, val config: String): RootContainerEvent()


    //Показ кнопки опроса TNPS
    data class ShowTnpsBtn(val show: Boolean, val tnps: TnpsSdk? = null, val url: String? = null, val token: String? = null) : RootContainerEvent()

}
