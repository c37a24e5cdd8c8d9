/*
 * Hosts the SSO login screen inside the resident auth layout: onCreate installs the injected
 * SsoAuthFragmentFactory on the child fragment manager, and on a fresh start onViewCreated places
 * that factory's fragment into auth_content.
 */
package ru.telvolin.resident.auth.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory
import ru.telvolin.resident.auth.R

internal class AuthFragment(
    @Suppress("UNUSED_PARAMETER")
    private val viewModel: AuthViewModel,
    private val ssoAuthFragmentFactory: SsoAuthFragmentFactory,
) : Fragment(R.layout.fragment_resident_auth) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .apply {
                    replace(
                        R.id.auth_content,
                        (childFragmentManager.fragmentFactory as SsoAuthFragmentFactory).getAuthFragment(),
                    )
                }
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which restores saved child fragments through the child
        // manager's factory.
        childFragmentManager.fragmentFactory = ssoAuthFragmentFactory

        super.onCreate(savedInstanceState)
    }
}
