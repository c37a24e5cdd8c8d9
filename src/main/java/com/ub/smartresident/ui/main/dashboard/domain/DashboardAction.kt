/*
 * Defines the closed set of one-shot commands a dashboard emits through the SingleAction type,
 * each subtype naming one screen, dialog or message to show. Because the hierarchy is sealed, a
 * when over DashboardAction can be exhaustive, so adding a subtype makes every such handler decide
 * how to react. Subtypes with arguments hand them to the receiver, while those needing none are
 * objects, so each emission is the same instance.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.billNew.BillDashboardData
import com.ub.smartresident.ui.chains.chat.ChatData
import com.ub.smartresident.ui.chains.company.CompanyData
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoData
import com.ub.smartresident.ui.chains.news.newsList.NewsListData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.main.allcameras.CamerasList
import com.ub.smartresident.ui.main.allcameras.IntercomList
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl
import ru.telvolin.vdome.resident.profile.model.Profile

sealed class DashboardAction : SingleAction {

    /**
     * The only data class here, so two instances with equal fields compare equal;
     * descriptionResponse defaults to null, and the two lambdas let the receiver report whether
     * the prompt succeeded or was closed.
     */
    data class ShowRateApp(
        val profile: Profile?,
        val residentFlatItem: ResidentFlatItem?,
        val descriptionResponse: GetIntercomManagementDescriptionImpl.Repository.DescriptionResponse? = null,
        val onSuccess: () -> Unit,
        val onClose: () -> Unit,
    ) : DashboardAction()

    /**
     * A plain class, so equality is by identity; the receiver decides when to invoke each
     * callback.
     */
    class ShowAddContacts(val blockShow: () -> Unit, val nextShow: () -> Unit) : DashboardAction()

    /**
     * A class with no fields rather than an object, so every instance is distinct and compares
     * unequal to any other.
     */
    class ShowOnboarding() : DashboardAction()

    class ShowToast(val textRes: Int) : DashboardAction()

    class ShowNewsScreen(val newsInfoData: NewsInfoData) : DashboardAction()

    class ShowBidCreateScreen(val bidCreateData: BidCreateData) : DashboardAction()

    class ShowNewsListScreen(val newsListData: NewsListData) : DashboardAction()

    /**
     * showMeters travels beside the bill data as a separate flag for the receiver to read.
     */
    class ShowBillScreen(val billDashboardData: BillDashboardData, val showMeters: Boolean) :
        DashboardAction()

    class ShowChatScreen(val chatData: ChatData) : DashboardAction()

    class ShowContactsYKScreen(val companyData: CompanyData) : DashboardAction()

    class ShowSearchFlatScreen(val searchFlatData: SearchFlatData) : DashboardAction()

    class ShowCamerasListScreen(val camerasList: CamerasList) : DashboardAction()

    class ShowIntercomScreen(val arg: IntercomArgumentData) : DashboardAction()

    class ShowIntercomListScreen(val intercomList: IntercomList) : DashboardAction()

    class ShowElevatorsListScreen(val intercomList: IntercomList) : DashboardAction()

    class ShowCountersScreen(
        val selectedFlatName: String
    ) : DashboardAction()

    object ShowBlockedDoors : DashboardAction()

    object ShowOpenedDoorDialog : DashboardAction()

    object ShowBasket : DashboardAction()

    object ShowBlockedIntercom : DashboardAction()

    object ShowEsmart : DashboardAction()

    object ShowVehicleAccessRequest : DashboardAction()

    object ShowIndividualAccessRequest : DashboardAction()

    object ShowAutoOpenFragment : DashboardAction()

    object ShowOrders : DashboardAction()

    object ShowMarketPlace : DashboardAction()

    object ShowUpdateApp : DashboardAction()

    /**
     * Like ShowToast, it carries an Int instead of text, so the receiver must turn urlRes into the
     * actual link.
     */
    class OpenWebLink(val urlRes: Int) : DashboardAction()
}
