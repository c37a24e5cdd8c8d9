package ru.telvolin.vdome.resident.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.vdome.resident.profile.R

/**
 * Hosts the profile SDK's screen with all services.
 */
class MtsServicesFragment : Fragment(R.layout.fragment_profile_content) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.content, ProfileAllServicesFragment.newInstance())
                .commit()
        }
    }
}
