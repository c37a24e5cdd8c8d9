/*
 * Runs the "more" screen. It builds a fixed menu of cells and a profile header, and each click
 * goes to MoreViewModel as a MoreUiEvent. The view model answers with MoreAction values, handled
 * in performAction, and MoreUiState values, handled in handleState. Most actions open a screen
 * through the RootNavigationListener, which is taken from the host activity in onAttach and
 * cleared in onDetach, so navigation does nothing while it is absent. Other actions open email or
 * share intents, show modal cards for logout and feedback, or notify connected wearables and then
 * start StartContainerActivity.
 */
package com.ub.smartresident.ui.main.moreNew

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wearable.Wearable
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentMoreNewBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.about.AboutData
import com.ub.smartresident.ui.chains.about.AboutFragment
import com.ub.smartresident.ui.chains.flats.list.FlatsListData
import com.ub.smartresident.ui.chains.flats.list.FlatsListFragment
import com.ub.smartresident.ui.chains.notifications.NotificationsData
import com.ub.smartresident.ui.chains.notifications.NotificationsFragment
import com.ub.smartresident.ui.chains.profile.ProfileFragment
import com.ub.smartresident.ui.chains.profile.ServicesFragment
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateArgument
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateFragment
import com.ub.smartresident.ui.main.favoriteSettings.FavoriteSettingsFragment
import com.ub.smartresident.ui.main.mainSettings.MainSettingsFragment
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UserHolderArgument
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment
import com.ub.smartresident.ui.main.more.fragments.calls.CallsFragment
import com.ub.smartresident.ui.main.more.fragments.support.SupportFragment
import com.ub.smartresident.ui.main.more.fragments.theme.ThemeFragment
import com.ub.smartresident.ui.main.moreNew.adapter.MoreAdapter
import com.ub.smartresident.ui.main.moreNew.domain.MoreAction
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiState
import com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.ui.start.root.StartContainerActivity
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.profile.view.MenuItem
import ru.telvolin.profile.view.MtsProfileView

@AndroidEntryPoint
class MoreFragment :
    Hilt_MoreFragment<BaseArgument>(R.layout.fragment_more_new) {

    /**
     * Scoped to this fragment, so the model survives configuration changes but is dropped when the
     * fragment is removed.
     */
    override val viewModel: MoreViewModel by viewModels()

    /**
     * Lazy, so the view model is resolved only when the adapter is first used. Each list item
     * event goes to the same handleEvent that the menu cells use.
     */
    override val adapter by lazy {
        MoreAdapter(EventsDelegate { event -> viewModel.handleEvent(event) })
    }

    /**
     * Binds to the view already inflated from the layout passed to the superclass constructor
     * instead of inflating it again.
     */
    private val binding: FragmentMoreNewBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Null before onAttach, after onDetach, or when the host activity does not implement the
     * interface. Every navigateToDirect call goes through ?. and is silently skipped in those
     * cases.
     */
    private var navigationListener: RootNavigationListener? = null
    /**
     * Records which menu variant was last given to myMenu. It starts false to match the list that
     * initView builds without the subscriptions cell.
     */
    private var showSubscriptionsCenter = false

    /**
     * Returns true only when there is an active network whose capabilities include
     * NET_CAPABILITY_INTERNET. That capability says the network is meant to reach the internet and
     * does not prove that it currently can. A missing network or missing capabilities gives false.
     */
    fun hasInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Handles each one-shot action from the view model. A branch either navigates, opens an
     * intent, shows a card or toast, or starts the start flow.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            is MoreAction.OpenProfile -> {
                navigationListener?.navigateToDirect(ProfileFragment())
            }
            is MoreAction.OpenAllServices -> {
                navigationListener?.navigateToDirect(ServicesFragment())
            }
            is MoreAction.OpenUsers -> {
                // The users screen receives the host and admin flags carried by the action, packed
                // into a UserHolderArgument.
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        UsersHolderFragment(),
                        UserHolderArgument(action.isHost, action.isAdmin)
                    )
                )
            }
            is MoreAction.OpenCalls -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        CallsFragment(),
                        null
                    )
                )
            }
            is MoreAction.OpenManagedObjects -> {
                navigationListener?.navigateToDirect(
                    FlatsListFragment.newInstance(
                        FlatsListData()
                    )
                )
            }
            is MoreAction.OpenNotificationsSettings -> {
                navigationListener?.navigateToDirect(
                    NotificationsFragment.newInstance(
                        NotificationsData()
                    )
                )
            }
            is MoreAction.OpenMainSettings -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(MainSettingsFragment())
                )
            }
            is MoreAction.OpenFavoriteSettings -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(FavoriteSettingsFragment())
                )
            }
            is MoreAction.OpenTheme -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(ThemeFragment())
                )
            }
            is MoreAction.OpenSubscriptionsCenter -> {
                navigationListener?.navigateToDirect(
                    SubscriptionCenterFragment()
                )
            }
            is MoreAction.OpenAboutApp -> {
                navigationListener?.navigateToDirect(
                    AboutFragment.newInstance(
                        AboutData()
                    )
                )
            }
            is MoreAction.OpenContactDevelopers -> {
                // With showDialog, the user first chooses between filing a request and writing an
                // email. Otherwise the mail composer opens directly with the same prefilled text.
                if (action.showDialog) {
                    // Fills the support template with profile, flat and device details, turning
                    // each missing value into an empty string, so the template always receives all
                    // twelve arguments. The last argument is "Android" only when Google Play
                    // services report SUCCESS, and "HarmonyOs" for any other status.
                    val message = getString(
                        R.string.email_support_info_text,
                        action.profile.name ?: "",
                        action.residentFlatItem?.company?.name ?: "",
                        action.residentFlatItem?.house?.address ?: "",
                        action.profile.phone ?: "",
                        action.descriptionResponse?.list?.firstOrNull()?.name ?: "",
                        action.residentFlatItem?.house?.address ?: "",
                        Build.VERSION.RELEASE,
                        "3.0.3",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.BRAND,
                        if (isGooglePlayServicesAvailable(requireContext())) "Android" else "HarmonyOs"
                    )
                    // Both support addresses from resources become recipients. The subject stays
                    // unset, so only the body is prefilled.
                    sendFeedback(
                        arrayOf(
                            getString(R.string.email_support),
                            getString(R.string.email_support_additional)
                        ),
                        subject = null,
                        text = message
                    )
                } else {
                    val message = getString(
                        R.string.email_support_info_text,
                        action.profile.name ?: "",
                        action.residentFlatItem?.company?.name ?: "",
                        action.residentFlatItem?.house?.address ?: "",
                        action.profile.phone ?: "",
                        action.descriptionResponse?.list?.firstOrNull()?.name ?: "",
                        action.residentFlatItem?.house?.address ?: "",
                        Build.VERSION.RELEASE,
                        "3.0.3",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.BRAND,
                        if (isGooglePlayServicesAvailable(requireContext())) "Android" else "HarmonyOs"
                    )
                    sendEmail(
                        arrayOf(
                            getString(R.string.email_support),
                            getString(R.string.email_support_additional)
                        ),
                        subject = null,
                        text = message
                    )
                }
            }
            is MoreAction.OpenShareApp -> {
                // The installed package name is formatted into the shared text, so the text
                // follows whichever build is running.
                shareText(getString(R.string.app_share_text, requireContext().packageName))
            }
            is MoreAction.Support -> {
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(SupportFragment())
                )
            }
            is MoreAction.SupportStart -> {
                // Opens the support chat only on a network that claims internet access. Otherwise
                // it shows a warning toast on the fragment view, and nothing is shown if the view
                // is already gone.
                val hasInternet = hasInternet(requireContext())
                if (hasInternet) {
                    navigationListener?.navigateToDirect(
                        ru.telvolin.support_chat.publicapi.SupportFragment.newInstance()
                    )
                } else {
                    view?.let {
                        MTSToast.Builder(it)
                            .warning()
                            .message("Отсутствует интернет соединение")
                            .build()
                    }?.show()
                }
            }
            is MoreAction.LogoutClicked -> {
                showLogout()
            }
            is MoreAction.Restart -> {
                // Asks the Wearable API for connected nodes and sends each node a "logout" message
                // on the "/vdome_logout" path. The listener runs asynchronously, so the activity
                // start below does not wait for it, and a failed node query is simply ignored.
                Wearable.getNodeClient(requireActivity()).connectedNodes.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val nodes = it.result
                        for (node in nodes) {
                            Wearable.getMessageClient(requireActivity())
                                .sendMessage(node.id, "/vdome_logout", "logout".toByteArray())
                        }
                    }
                }

                StartContainerActivity.startInstance(requireContext(), true)
            }
        }
    }

    /**
     * Maps every status other than ConnectionResult.SUCCESS to false, including states where the
     * services exist but need an update.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    /**
     * Wires the profile header and logout control to view model events and shows the menu without
     * the subscriptions cell. It then hides the root toolbar and sends Update, whose resulting
     * states arrive in handleState.
     */
    override fun initView(): Unit = with(binding) {
        mtsProfile.setListener(object : MtsProfileView.Listener {
            override fun onProfileClick() {
                viewModel.handleEvent(MoreUiEvent.ProfileClicked)
            }
        })

        myMenu.setItems(buildMenuItems(showSubscriptionsCenter = false))

        mtsLogout.setListener {
            viewModel.handleEvent(MoreUiEvent.LogoutClicked)
        }
        mtsLogout.setOnClickListener { viewModel.handleEvent(MoreUiEvent.LogoutClicked) }

        navigationListener?.showToolBar(false)
        viewModel.handleEvent(MoreUiEvent.Update)
    }

    /**
     * Builds a new list on every call. The order is always flats, users, calls, the optional
     * subscriptions cell, favourites, support, about and share. Each cell only sends an event, and
     * the returned action decides what opens.
     */
    private fun buildMenuItems(showSubscriptionsCenter: Boolean): List<MenuItem> = buildList {
        add(
            MenuItem.Cell(
                title = getString(R.string.more_flats),
                leftIcon = R.drawable.ic_location,
                onClick = { viewModel.handleEvent(MoreUiEvent.ManagedObjectsClicked) }
            )
        )
        add(
            MenuItem.Cell(
                title = getString(R.string.more_users),
                leftIcon = R.drawable.ic_users,
                onClick = { viewModel.handleEvent(MoreUiEvent.UsersClicked) }
            )
        )
        add(
            MenuItem.Cell(
                title = getString(R.string.more_calls),
                leftIcon = R.drawable.ic_call_user,
                onClick = { viewModel.handleEvent(MoreUiEvent.CallsClicked) }
            )
        )
        if (showSubscriptionsCenter) {
            add(
                MenuItem.Cell(
                    title = getString(R.string.more_subscriptions_center),
                    leftIcon = R.drawable.ic_ruble,
                    onClick = { viewModel.handleEvent(MoreUiEvent.SubscriptionsCenterClicked) }
                )
            )
        }
        add(
            MenuItem.Cell(
                title = getString(R.string.more_favorite_settings),
                leftIcon = R.drawable.ic_favorite,
                onClick = { viewModel.handleEvent(MoreUiEvent.FavoriteSettingsClicked) }
            )
        )
        add(
            MenuItem.Cell(
                title = getString(R.string.more_support),
                leftIcon = R.drawable.ic_help_sso,
                onClick = { viewModel.handleEvent(MoreUiEvent.SupportClicked) }
            )
        )
        add(
            MenuItem.Cell(
                title = getString(R.string.more_about),
                leftIcon = R.drawable.ic_info,
                onClick = { viewModel.handleEvent(MoreUiEvent.AboutAppClicked) }
            )
        )
        add(
            MenuItem.Cell(
                title = getString(R.string.share_app_link),
                leftIcon = R.drawable.ic_share_app,
                onClick = { viewModel.handleEvent(MoreUiEvent.ShareAppClicked) }
            )
        )
    }

    /**
     * Idle shows progressLayout and LoadComplete hides it. The subscriptions state only touches
     * the menu.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is MoreUiState.SubscriptionsCenterVisible -> {
                // Rebuilds the menu only when the flag changes. For example, false then true adds
                // the subscriptions cell once, and a second true leaves the list untouched.
                if (showSubscriptionsCenter != state.visible) {
                    showSubscriptionsCenter = state.visible
                    binding.myMenu.setItems(buildMenuItems(showSubscriptionsCenter = state.visible))
                }
            }
            is MoreUiState.Idle -> {
                binding.progressLayout.visibility = View.VISIBLE
            }
            is MoreUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement RootNavigationListener leaves the field null instead of
        // throwing.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the detached
        // activity.
        navigationListener = null
        super.onDetach()
    }

    /**
     * Compares the parent fragment's class name by substring, so any parent whose name contains it
     * counts. A fragment without a parent returns false.
     */
    private fun isEmbeddedInDashboard(): Boolean {
        return parentFragment?.javaClass?.name?.contains("DashboardScreenFragment") == true
    }

    override fun onResume() {
        super.onResume()
        // Requests subscriptions visibility on every resume, so the menu can change each time the
        // screen comes back to the foreground, even when embedded.
        viewModel.handleEvent(MoreUiEvent.RefreshSubscriptionsVisibility)
        // Inside the dashboard, the toolbar and bottom menu are left exactly as they are.
        if (isEmbeddedInDashboard()) {
            return
        }
        // On a standalone screen this sets the title without a back button, then hides both the
        // bottom menu and the toolbar.
        navigationListener?.run {
            updateToolBar(
                ToolbarSettings(
                    showBackButton = false,
                    titleResId = R.string.more_title
                )
            )
            showBottomMenu(false)
            showToolBar(false)
        }
    }

    /**
     * Shows a blurred confirmation card tagged with this class name. The cancel path and the
     * offline path find it by that tag in childFragmentManager to dismiss it.
     */
    private fun showLogout() {
        MTSModalCard
            .Builder(
                message = getString(R.string.exit_alert),
                primaryButtonText = getString(
                    R.string.exit
                ),
                primaryButtonClickListener = View.OnClickListener {
                    // ConfirmLogout is sent only with a network. Without one, a warning toast is
                    // shown and the card is closed, so no logout event reaches the view model.
                    if (hasInternet(requireContext())) {
                        viewModel.handleEvent(MoreUiEvent.ConfirmLogout)
                    } else {
                        view?.let {
                            MTSToast.Builder(it)
                                .warning()
                                .message("Отсутствует интернет соединение")
                                .build()
                        }?.show()

                        val dialog =
                            childFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? SimpleMTSModalCard
                        dialog?.dismiss()
                    }
                },
                cancelButtonText = getString(R.string.cancel),
                cancelButtonClickListener = View.OnClickListener {
                    val dialog =
                        childFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? SimpleMTSModalCard
                    dialog?.dismiss()
                },
                backgroundState = BackgroundState.BLUR,
            ).apply { setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_corner)) }
            .build()
            .show(childFragmentManager, MoreFragment::class.java.name)
    }

    /**
     * Offers two routes. The primary button opens BidCreateFragment as a dialog with a step
     * argument of 4, and the cancel button opens the email composer. Both then dismiss this card
     * through the shared tag.
     */
    private fun sendFeedback(
        emails: Array<String>,
        subject: String? = null,
        text: String? = null
    ) {
        MTSModalCard
            .Builder(
                message = "Оставить заявку",
                title = getString(R.string.write_dev_text),
                primaryButtonText = "Оставить заявку",
                primaryButtonClickListener = View.OnClickListener {
                    // Checked by tag in parentFragmentManager, so a repeated tap does not stack a
                    // second request dialog.
                    if (parentFragmentManager.findFragmentByTag(BidCreateFragment::class.simpleName) == null) {
                        BaseDialogFragment.newInstance(
                            fragment = BidCreateFragment(),
                            arg = BidCreateArgument(step = 4)
                        ).show(parentFragmentManager, BidCreateFragment::class.simpleName)
                    }
                    val dialog =
                        childFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? SimpleMTSModalCard
                    dialog?.dismiss()
                },
                cancelButtonText = "Написать письмо",
                cancelButtonClickListener = View.OnClickListener {
                    sendEmail(emails, subject, text)
                    val dialog =
                        childFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? SimpleMTSModalCard
                    dialog?.dismiss()
                },
                backgroundState = BackgroundState.BLUR,
            ).apply { setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_corner)) }
            .build()
            .show(childFragmentManager, MoreFragment::class.java.name)

    }

    /**
     * Builds an ACTION_SENDTO intent with mailto data and the given recipients, adding subject and
     * text only when they are non-null. It always goes through a chooser titled from
     * email_chooser.
     */
    private fun sendEmail(
        emails: Array<String>,
        subject: String?,
        text: String?
    ) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, emails)
            subject?.let { subject -> putExtra(Intent.EXTRA_SUBJECT, subject) }
            text?.let { message -> putExtra(Intent.EXTRA_TEXT, message) }
        }
        startActivity(Intent.createChooser(intent, getString(R.string.email_chooser)))
    }

    /**
     * When no activity can handle ACTION_SEND, the ActivityNotFoundException is caught and
     * action_failed is shown instead of crashing.
     */
    fun shareText(text: String) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, text)
            share.type = getString(R.string.text_mime)
            startActivity(Intent.createChooser(share, getString(R.string.share)))
        } catch (e: ActivityNotFoundException) {
            showMessage(R.string.action_failed)
        }
    }

}
