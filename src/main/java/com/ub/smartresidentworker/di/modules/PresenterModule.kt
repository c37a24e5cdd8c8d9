/*
 * Supplies the screen presenters, each made by its no-argument constructor. No method carries a
 * scope annotation, so Dagger calls the method again on every request: two screens, or one screen
 * injected twice, get separate presenters. Objects returned from provider methods are not
 * members-injected by Dagger, so any @Inject fields a presenter declares are filled only by an
 * explicit PresenterComponent.inject call.
 */
package com.ub.smartresidentworker.di.modules

import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerPresenter
import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImagePresenter
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfPresenter
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter
import com.ub.smartresidentworker.ui.main.root.RootContainerPresenter
import com.ub.smartresidentworker.ui.start.login.LoginPresenter
import com.ub.smartresidentworker.ui.start.root.StartContainerPresenter
import com.ub.smartresidentworker.ui.start.splash.SplashPresenter

import dagger.Module
import dagger.Provides

@Module
class PresenterModule {
    /**
     * These bindings sit in FullComponent's module list, so they are also visible in
     * PresenterComponent, where the fragments and activities holding presenters are injected.
     */
    @Provides
    fun provideSplashPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    @Provides
    fun provideLoginPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    @Provides
    fun provideStartContainerPresenter(): StartContainerPresenter {
        return StartContainerPresenter()
    }

    @Provides
    fun provideRootContainerPresenter(): RootContainerPresenter {
        return RootContainerPresenter()
    }

    @Provides
    fun provideIssueDashboardPresenter(): IssueDashboardPresenter {
        return IssueDashboardPresenter()
    }

    @Provides
    fun provideIssueListPresenter(): IssueListPresenter {
        return IssueListPresenter()
    }

    @Provides
    fun provideIssueEditPresenter(): IssueEditPresenter {
        return IssueEditPresenter()
    }

    @Provides
    fun provideIssueReadPresenter(): IssueReadPresenter {
        return IssueReadPresenter()
    }

    @Provides
    fun provideImageViewerPresenter(): ImageViewerPresenter {
        return ImageViewerPresenter()
    }

    @Provides
    fun providePageImagePresenter(): PageImagePresenter {
        return PageImagePresenter()
    }

    @Provides
    fun provideShowPdfPresenter(): ShowPdfPresenter {
        return ShowPdfPresenter()
    }

}
