/*
 * Supplies presenters for the start and main containers, splash, news, about, PDF, flats and bill
 * screens. Each provider calls a no-argument constructor, and no method carries a scope
 * annotation, so every request for a binding returns a new instance and nothing is cached.
 */
package com.ub.smartresident.di.modules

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
import com.ub.smartresident.ui.chains.flats.info.FlatInfoPresenter
import com.ub.smartresident.ui.chains.flats.list.FlatsListPresenter
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoPresenter
import com.ub.smartresident.ui.chains.pdf.ShowPdfPresenter
import com.ub.smartresident.ui.main.root.RootContainerPresenter
import com.ub.smartresident.ui.start.root.StartContainerPresenter
import com.ub.smartresident.ui.start.splash.SplashPresenter

import dagger.Module
import dagger.Provides

@Module
class ActivityModule {

    /**
     * With no return type declared, each provider is bound under the type inferred from its
     * constructor call, which here is the resident RootContainerPresenter.
     */
    @Provides
    fun rootContainerPresenter() = RootContainerPresenter()

    @Provides
    fun startContainerPresenter() = StartContainerPresenter()

    /**
     * SplashPresenter also has an overload in PresenterComponent, so an instance returned here can
     * later have its fields filled there; construction and injection are separate steps.
     */
    @Provides
    fun provideSplashPresenter() = SplashPresenter()

    @Provides
    fun provideNewsInfoPresenter() = NewsInfoPresenter()

    @Provides
    fun provideAboutPresenter() = AboutPresenter()

    @Provides
    fun providePdfPresenter() = ShowPdfPresenter()

    @Provides
    fun provideFlatListPresenter() = FlatsListPresenter()

    @Provides
    fun provideFlatInfoPresenter() = FlatInfoPresenter()

    /**
     * The bill providers follow the same pattern, so two injection sites that ask for the same
     * bill presenter receive two different objects.
     */
    @Provides
    fun provideBillArchivePresenter() = BillArchivePresenter()

    @Provides
    fun provideBillDashboardPresenter() = BillDashboardPresenter()

    @Provides
    fun provideBillDetailModalPresenter() = BillDetailModalPresenter()

    @Provides
    fun provideBillInfoPresenter() = BillInfoPresenter()

    @Provides
    fun provideBillListPresenter() = BillListPresenter()

    @Provides
    fun provideBillOfflineModalPresenter() = BillOfflineModalPresenter()

    @Provides
    fun provideBillPayPresenter() = BillPayPresenter()

    @Provides
    fun providePayOfflineModalPresenter() = PayOfflineModalPresenter()

    /**
     * The presenter is bound only by its concrete class, with no interface binding, so an
     * injection site must ask for this exact type.
     */
    @Provides
    fun provideBillGosuslugiPresenter() = BillGosuslugiPresenter()
}
