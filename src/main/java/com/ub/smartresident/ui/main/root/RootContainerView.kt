/*
 * Contract that the root container screen's view fulfils for its controller: it shows flat and
 * phone selection menus, refreshes badges and the avatar, places calls, shows or hides the
 * questionnaire button, routes push data to a screen, opens flat search or web links, starts the
 * BLE setup and logs out.
 */
package com.ub.smartresident.ui.main.root

import android.view.View
import com.ub.smartresident.backend.models.answer.BadgeCounters
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.main.root.select_flat_menu.FlatMenuItem
import ru.telvolin.vdome.core.ui.base.XBaseView
import ru.dortavo.mtsquestionnaire.api.TnpsSdk

interface RootContainerView : XBaseView {
    fun showFlatMenuSelect()
    fun showMcPhonesWithAnchor(anchorView: View, phoneList: List<ServiceItem>)
    /**
     * Same as the overload above, but anchors the phone list at raw x and y coordinates instead of
     * a view.
     */
    fun showMcPhonesWithAnchor(anchorXY: Pair<Int, Int>, phoneList: List<ServiceItem>)

    fun showPhonesMenuSelect(phoneList: List<ServiceItem>)
    fun updateBadges(badgeCounters: BadgeCounters?)
    fun updateFlatMenuAdapter(items: List<FlatMenuItem>)
    fun callPhone(phone: String?)
    fun updateFlatMenuSelect(item: FlatMenuItem?)
    fun updateAvatar(url: String)
    /**
     * Passing show = false needs no other argument; the SDK, url and token default to null.
     */
    fun showTnpsBtn(
        show: Boolean,
        tnps: TnpsSdk? = null,
        url: String? = null,
        token: String? = null
    )
    fun navigateWithPushData(screenIndex: Int, pushData: PushData?)
    fun showPhonesButton(selectedFlatItem: ResidentFlatItem?)
    fun openSearchFlat()
    /**
     * Hands-free mode is on unless the caller passes false.
     */
    fun initBle(key: String, config: String, handsFree: Boolean = true)
    fun openWebLinkMain(url: String)
    fun logOut()
}
