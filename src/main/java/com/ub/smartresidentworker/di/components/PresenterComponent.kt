/*
 * Presenter-scoped subcomponent of FullComponent that fills the @Inject members of presenters,
 * fragments and activities from the root graph. Each inject overload is picked by the static type
 * of its argument, and Dagger fills only members declared on that type and its superclasses, so a
 * subclass passed in keeps its own fields empty. A screen class gets field injection here only
 * through its own overload, so a new screen needs a new overload.
 */
package com.ub.smartresidentworker.di.components

import com.ub.smartresidentworker.di.scope.PresenterScope
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerFragment
import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImageFragment
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListFragment
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardFragment
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter
import com.ub.smartresidentworker.ui.main.root.RootContainerActivity
import com.ub.smartresidentworker.ui.main.root.RootContainerPresenter
import com.ub.smartresidentworker.ui.start.login.LoginFragment
import com.ub.smartresidentworker.ui.start.login.LoginPresenter
import com.ub.smartresidentworker.ui.start.root.StartContainerActivity
import com.ub.smartresidentworker.ui.start.splash.SplashFragment
import com.ub.smartresidentworker.ui.start.splash.SplashPresenter

import dagger.Subcomponent

@PresenterScope
@Subcomponent
interface PresenterComponent {
    /**
     * PresenterModule also builds StartContainerPresenter, ImageViewerPresenter,
     * PageImagePresenter and ShowPdfPresenter, but they have no overload here, so this component
     * never fills their fields.
     */
    fun inject(follower: SplashPresenter)

    fun inject(follower: LoginPresenter)

    fun inject(follower: RootContainerPresenter)

    fun inject(follower: IssueDashboardPresenter)

    fun inject(follower: IssueListPresenter)

    fun inject(follower: IssueEditPresenter)

    fun inject(follower: IssueReadPresenter)

    fun inject(follower: LoginFragment)

    fun inject(follower: SplashFragment)

    fun inject(follower: StartContainerActivity)

    fun inject(follower: RootContainerActivity)

    fun inject(follower: IssueDashboardFragment)

    fun inject(follower: IssueListFragment)

    fun inject(follower: IssueEditFragment)

    fun inject(follower: IssueReadFragment)

    fun inject(follower: ImageViewerFragment)

    fun inject(follower: PageImageFragment)

    fun inject(follower: ShowPdfFragment)
}
