/*
 * Shows the menu of secondary screens. Each row either asks the host to open a screen, through the
 * listener taken from the attaching context, or passes the click to the presenter. The presenter
 * answers through the view interface with a feedback email or a share text. The framework builds
 * the presenter from inputData, so the instance must come from newInstance, which sets that data
 * before the presenter is first requested.
 */
package com.ub.smartresident.ui.main.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentMoreBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.about.AboutData
import com.ub.smartresident.ui.chains.about.AboutFragment
import com.ub.smartresident.ui.chains.flats.list.FlatsListData
import com.ub.smartresident.ui.chains.flats.list.FlatsListFragment
import com.ub.smartresident.ui.chains.notifications.NotificationsData
import com.ub.smartresident.ui.chains.notifications.NotificationsFragment
import com.ub.smartresident.ui.chains.profile.ProfileFragment
import com.ub.smartresident.ui.main.more.fragments.UsersFragment
import com.ub.smartresident.ui.main.more.fragments.calls.CallsFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class MoreFragment : XBaseInputDataFragment<MoreData>(), MoreView {

    /**
     * Binds to the view already inflated from getLayoutResource, so it can be read only while that
     * view exists.
     */
    private val binding: FragmentMoreBinding by viewBinding(CreateMethod.BIND)

    @InjectPresenter
    lateinit var presenter: MorePresenter

    /**
     * Null while detached or when the host does not implement the interface; navigating clicks and
     * the toolbar update in onResume then do nothing.
     */
    private var navigationListener: RootNavigationListener? = null

    @ProvidePresenter
    fun provideMorePresenter() = MorePresenter(inputData!!)

    companion object {
        fun newInstance(moreData: MoreData) = MoreFragment().apply {
            inputData = moreData
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the interface gives null instead of a crash.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the host after detaching.
        navigationListener = null
        super.onDetach()
    }

    override fun getLayoutResource() = R.layout.fragment_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.moreProfile.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = ProfileFragment()
            )
        }

        // Views reached with a safe call are nullable in the generated binding, so they are
        // missing from some layout variant and get no listener there.
        binding.moreFeedback?.setOnClickListener {
            presenter.feedbackClicked()
        }

        binding.moreNotifications?.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = NotificationsFragment.newInstance(
                    data = NotificationsData()
                )
            )
        }

        binding.moreAllFlats?.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = FlatsListFragment.newInstance(
                    data = FlatsListData()
                )
            )
        }

        binding.moreAbout?.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = AboutFragment.newInstance(
                    data = AboutData()
                )
            )
        }

        binding.moreShareAppLink.setOnClickListener {
            // The app's package name is passed to the presenter, which formats it into the share
            // text.
            presenter.shareAppLinkClicked(requireContext().packageName)
        }

        binding.allMTSAppsButton.setOnClickListener {
            navigationListener?.run {
                // The list of other MTS apps is not implemented yet
                TODO()
            }
        }

        binding.moreUsers?.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = UsersFragment()
            )
        }

        binding.moreCalls?.setOnClickListener {
            navigationListener?.navigateToDirect(
                destinationFragment = CallsFragment()
            )
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a screen opened here restores this title, hides
        // the back button and shows the toolbar again.
        navigationListener?.run {
            updateToolBar(
                settings = ToolbarSettings(
                    showBackBtn = false,
                    title = R.string.more_title
                )
            )

            showToolBar(true)
        }
    }

    /**
     * The presenter passes only the address, so subject and text arrive as their null defaults.
     */
    override fun sendFeedback(
        email: String,
        subject: String?,
        text: String?
    ) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email addresses;
        // extras are added only for a non-null subject and text.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).apply {
            subject?.let {
                putExtra(Intent.EXTRA_SUBJECT, it)
            }
            text?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
        }

        // The chooser asks the user to pick the mail app, under the email_chooser title.
        startActivity(
            Intent.createChooser(emailIntent, getString(R.string.email_chooser))
        )
    }

}
