package com.ub.smartresident.ui.start.login

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.databinding.FragmentAuthRootBinding
import com.ub.smartresident.ui.start.StartNavigationListener
import com.ub.smartresident.ui.start.StartScreen
import kotlinx.coroutines.launch
import ru.telvolin.resident.auth.di.AuthProvider
import ru.telvolin.resident.auth.di.DaggerAuthComponent

/**
 * SSO sign-in: hosts the auth feature's fragment; a finished sign-in bootstraps the session and
 * opens the main screen, a cancelled one goes back to the login intro.
 */
class AuthRootFragment : Fragment(R.layout.fragment_auth_root) {

    private lateinit var viewModelFactory: AuthRootViewModel.Factory

    private val viewModel by viewModels<AuthRootViewModel> { viewModelFactory }

    private lateinit var authProvider: AuthProvider

    private var navigationListener: StartNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? StartNavigationListener
        viewModelFactory = ResidentApp.getFullComponent().presenterComponent().authRootViewModelFactory
        authProvider = DaggerAuthComponent.builder()
            .context(context.applicationContext)
            .sslCertificates(R.raw.external, R.raw.gosuslugi_rsa2022, R.raw.login, R.raw.tls_external, R.raw.wincag2)
            .onAuthComplete { viewModel.onLoginComplete() }
            .onAuthCancelled { navigationListener?.onNavigateTo(StartScreen.PRELOGIN) }
            .httpClient(ResidentApp.getFullComponent().authorizedOkHttpClient())
            .localRepository(ResidentApp.getFullComponent().localRepository)
            .build()
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so a restored child is recreated through the auth factory.
        childFragmentManager.fragmentFactory = authProvider.authFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAuthRootBinding.bind(view)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.content.id, authProvider.authFragmentFactory.getAuthFragment())
                .commit()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        State.Initial -> binding.content.visibility = View.VISIBLE
                        State.PostAuthInProgress -> binding.content.visibility = View.INVISIBLE
                        is State.Complete -> navigationListener?.onNavigateTo(StartScreen.MAIN)
                    }
                }
            }
        }
    }
}
