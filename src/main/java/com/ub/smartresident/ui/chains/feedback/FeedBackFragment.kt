/*
 * Feedback screen built by newInstance with a FeedBackData that is handed to its FeedBackPresenter
 * when the presenter is created. While attached it holds the host as a RootNavigationListener. On
 * each resume it sets the toolbar title to the feedback string and shows the toolbar.
 */
package com.ub.smartresident.ui.chains.feedback

import android.content.Context

import com.ub.smartresident.R
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class FeedBackFragment : XBaseInputDataFragment<FeedBackData>(), FeedBackView {

    @InjectPresenter
    lateinit var presenter: FeedBackPresenter

    /**
     * The input data must already be set, as newInstance does; otherwise the !! throws when the
     * presenter is created.
     */
    @ProvidePresenter
    fun provideFeedBackPresenter() : FeedBackPresenter = FeedBackPresenter(getInputData()!!)

    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement RootNavigationListener leaves this null, and onResume
        // then skips the toolbar update.
        this.navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so no reference to the detached host is kept.
        this.navigationListener = null

        super.onDetach()
    }

    override val layoutResource: Int
        get() = R.layout.fragment_feedback

    companion object {
        fun newInstance(feedBackData: FeedBackData): FeedBackFragment {
            val presenter = FeedBackFragment()
            presenter.setInputData(feedBackData)

            return presenter
        }
    }

    override fun onResume() {
        super.onResume()

        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(R.string.feedback))
            it.showToolBar(true)
        }
    }
}
