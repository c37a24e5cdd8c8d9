/*
 * Hosts the profile screen: it places a profile fragment, made by an injected fragment factory,
 * into R.id.content and shows or dismisses a logout confirmation dialog from ProfileViewModel
 * state. Lifecycle order matters here. onAttach supplies the view-model factory and the toolbar
 * listener. onCreate sets the child fragment factory. onViewCreated adds the child page. A
 * coroutine started in init collects state while the fragment is STARTED. Back presses go first to
 * the nested profile page and otherwise pop this fragment.
 */
package com.ub.smartresident.ui.chains.profile

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.Utils
import kotlinx.coroutines.launch
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.profile.ui.common.ProfileFragmentNavigator
import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.resident.profile.di.ProfileProvider
import ru.telvolin.vdome.resident.profile.ui.ProfileFragmentFactory

class ProfileFragment : Fragment(R.layout.fragment_mts_profile), XBackListener {

    /**
     * Created lazily on first access. That access happens inside the STARTED collection, after
     * onAttach has set viewModelFactory.
     */
    private val viewModel by viewModels<ProfileViewModel> { viewModelFactory }
    private lateinit var viewModelFactory: ProfileViewModel.Factory
    private lateinit var navigationListener: RootNavigationListener

    init {
        // Launched from init, but repeatOnLifecycle suspends until STARTED. Collection is
        // cancelled on stop and restarts on each start, so the latest state is re-read after every
        // restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ProfileViewModel.State.Idle -> {
                            if (state.requestLogoutConfirmation) {
                                // The tag lookup keeps a re-emitted Idle state, or a dialog the
                                // fragment manager restored, from stacking a second dialog.
                                if (childFragmentManager.findFragmentByTag(confirmationTag) == null) MTSModalCard.Builder(
                                    title = getString(R.string.exit_alert),
                                    primaryButtonText = getString(R.string.exit),
                                    primaryButtonClickListener = {
                                        viewModel.handleAction(ProfileViewModel.Action.ConfirmLogout)
                                    },
                                    cancelButtonText = getString(R.string.cancel),
                                    cancelButtonClickListener = {
                                        viewModel.handleAction(
                                            ProfileViewModel.Action.CancelLogout
                                        )
                                    }
                                ).build().show(childFragmentManager, confirmationTag)
                            } else {
                                // Dismisses the dialog when the state no longer asks for
                                // confirmation. The result is null when no dialog is showing.
                                val dismissFragment =
                                    childFragmentManager.findFragmentByTag(confirmationTag) as SimpleMTSModalCard?
                                dismissFragment?.dismiss()
                            }
                        }
                        ProfileViewModel.State.LoggedOut,
                        ProfileViewModel.State.Error,
                        ProfileViewModel.State.Loading -> Unit
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        navigationListener.updateToolBar(
            ToolbarSettings(
                showBackButton = true,
                titleResId = R.string.mts_profile_title
            )
        )
        navigationListener.showToolBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the page itself, so the page is
        // added only on a fresh start. The tag lets onBackPressed find it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content,
                    (childFragmentManager.fragmentFactory as ProfileFragmentFactory).getProfileFragment(),
                    profileTag
                )
            }.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because super.onCreate restores child fragments on
        // recreation through this factory.
        childFragmentManager.fragmentFactory = ResidentApp.getInstance().get(
            ProfileProvider::class.java
        ).profileFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RootNavigationListener, or the cast below throws
        // ClassCastException.
        viewModelFactory = ResidentApp.getFullComponent().presenterComponent()
            .profileViewModelFactory
        navigationListener = context as RootNavigationListener
    }

    override fun onBackPressed(): Boolean {
        // The profile page goes back while it can, else this screen closes: its Back callback and MtsProfileFragment.goBack
        // hand a Back they cannot take to the activity, which comes here again.
        val page = childFragmentManager.findFragmentByTag(profileTag)?.childFragmentManager?.fragments?.firstOrNull() as? ProfileFragmentNavigator
        // Always returns true, so the caller treats every Back as handled here.
        if (page?.canGoBack() == true) page.goBack() else parentFragmentManager.popBackStack()
        return true
    }

    private class ExitButton : AppCompatTextView {
        constructor(context: Context) : this(context, null)
        /**
         * Runs after the three-argument body. If the text appearance carries a colour, it would
         * override the one set there, so the colour is applied again.
         */
        constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
        ) {
            TextViewCompat.setTextAppearance(this, R.style.MtsTextStyle_P1_Regular)
            setTextColor(ContextCompat.getColor(context, R.color.textLightNegative))
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.textLightNegative))
            // Adds 8 dp of end padding only. The other sides stay 0.
            setPadding(
                0, 0,
                Utils.convertDpToPx(context, 8).toInt(), 0,
            )
            setText(R.string.profile_exit)
        }
    }

    companion object {
        /**
         * Lookup key for the embedded profile page in onBackPressed.
         */
        private const val profileTag = "profile"
        /**
         * Shared by the show and dismiss paths, so both reach the same dialog instance.
         */
        private const val confirmationTag = "confirmation_dialog"
    }
}
