/*
 * A presenter-scoped subcomponent that injects members into presenters and view models of both the
 * resident and the worker screens, and also hands out an error parser and view-model factories.
 * Each inject overload fills the @Inject fields of an object that already exists, using the
 * bindings inherited from FullComponent, so a presenter is constructed first and injected
 * afterwards. Dagger picks the overload by the argument's declared type, which lets classes with
 * the same simple name from the two packages exist side by side as separate overloads.
 */
package com.ub.smartresident.di.components

import com.ub.smartresident.di.scope.PresenterScope
import com.ub.smartresident.ui.chains.about.AboutPresenter
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchivePresenter
import com.ub.smartresident.ui.chains.bill.billDashboard.BillDashboardPresenter
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalPresenter
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoPresenter
import com.ub.smartresident.ui.chains.bill.billList.BillListPresenter
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalPresenter
import com.ub.smartresident.ui.chains.bill.billPay.BillPayPresenter
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalPresenter
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiPresenter
import com.ub.smartresident.ui.chains.chat.ChatPresenter
import com.ub.smartresident.ui.chains.company.CompanyPresenter
import com.ub.smartresident.ui.chains.notifications.NotificationsPresenter
import com.ub.smartresident.ui.chains.emergencyServices.EmergencyServicesPresenter
import com.ub.smartresident.ui.chains.flats.info.FlatInfoPresenter
import com.ub.smartresident.ui.chains.flats.list.FlatsListPresenter
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoPresenter
import com.ub.smartresident.ui.chains.news.newsList.NewsListPresenter
import com.ub.smartresident.ui.chains.profile.ProfilePresenter
import com.ub.smartresident.ui.chains.profile.ProfileViewModel
import com.ub.smartresident.ui.chains.search.address.SearchAddressPresenter
import com.ub.smartresident.ui.chains.search.flat.SearchFlatPresenter
import com.ub.smartresident.ui.main.root.RootContainerPresenter
import com.ub.smartresident.ui.main.vote.VotePresenter
import com.ub.smartresident.ui.start.login.AuthRootViewModel
import com.ub.smartresident.ui.start.login.LoginPresenter
import com.ub.smartresident.ui.start.login.intro.LoginIntroViewModel
import com.ub.smartresident.ui.start.splash.SplashPresenter
import com.ub.smartresident.ui.start.verifycode.VerifyCodePresenter
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter

import dagger.Subcomponent

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser

@PresenterScope
@Subcomponent
interface PresenterComponent {

    fun inject(rootContainerPresenter: RootContainerPresenter)

    fun inject(votePresenter: VotePresenter)

    fun inject(companyPresenter: CompanyPresenter)

    fun inject(notificationsPresenter: NotificationsPresenter)

    fun inject(splashPresenter: SplashPresenter)

    fun inject(loginPresenter: LoginPresenter)

    fun inject(verifyCodePresenter: VerifyCodePresenter)

    fun inject(newsListPresenter: NewsListPresenter)

    fun inject(newsInfoPresenter: NewsInfoPresenter)

    fun inject(flatsListPresenter: FlatsListPresenter)

    fun inject(flatsInfoPresenter: FlatInfoPresenter)

    fun inject(profilePresenter: ProfilePresenter)

    /**
     * A ProfileViewModel can be injected here, and its factory is also exposed below, so the graph
     * offers two separate ways into the same class.
     */
    fun inject(profileViewModel: ProfileViewModel)

    fun inject(aboutPresenter: AboutPresenter)

    fun inject(emergencyServicesPresenter: EmergencyServicesPresenter)

    fun inject(chatPresenter: ChatPresenter)

    fun inject(searchAddressPresenter: SearchAddressPresenter)

    fun inject(searchFlatPresenter: SearchFlatPresenter)

    fun inject (billGosuslugiPresenter: BillGosuslugiPresenter)

    fun inject (billArchivePresenter: BillArchivePresenter)

    fun inject (billDashboardPresenter: BillDashboardPresenter)

    fun inject (billDetailModalPresenter: BillDetailModalPresenter)

    fun inject (billInfoPresenter: BillInfoPresenter)

    fun inject (billListPresenter: BillListPresenter)

    fun inject (billOfflineModalPresenter: BillOfflineModalPresenter)

    fun inject (billPayPresenter: BillPayPresenter)

    fun inject (payOfflineModalPresenter: PayOfflineModalPresenter)

    /**
     * The issue presenters come from the worker package, and injecting them here gives them the
     * same bindings as the resident presenters.
     */
    fun inject (issueEditPresenter: IssueEditPresenter)

    fun inject (issueListPresenter: IssueListPresenter)

    fun inject (issueReadPresenter: IssueReadPresenter)

    fun inject (issueDashboardPresenter: IssueDashboardPresenter)

    /**
     * Fully qualified because the resident RootContainerPresenter is imported; the different
     * parameter type keeps the two overloads distinct for Kotlin and Dagger.
     */
    fun inject (rootContainerPresenter: com.ub.smartresidentworker.ui.main.root.RootContainerPresenter)

    /**
     * The worker SplashPresenter, qualified for the same reason as the overload above so that it
     * does not clash with the imported resident one.
     */
    fun inject(splashPresenter: com.ub.smartresidentworker.ui.start.splash.SplashPresenter)

    /**
     * The worker LoginPresenter, qualified so that it is kept apart from the imported resident
     * LoginPresenter overload.
     */
    fun inject(splashPresenter: com.ub.smartresidentworker.ui.start.login.LoginPresenter)

    /**
     * Provision properties let a caller take these objects straight from the component without an
     * injection target; DefaultErrorParser resolves to the singleton ResidentDefaultErrorParser
     * from AppModule.
     */
    val defaultErrorParser: DefaultErrorParser
    /**
     * Callers get the view-model factories from the graph instead of constructing them, so
     * whatever each factory depends on is supplied by Dagger.
     */
    val loginIntroViewModelFactory: LoginIntroViewModel.Factory
    val authRootViewModelFactory: AuthRootViewModel.Factory
    val profileViewModelFactory: ProfileViewModel.Factory
}
