package com.ub.smartresident.ui.chains.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentOnboardingBinding
import ru.telvolin.vdome.resident.onboarding.ui.OnboardingScreen

/**
 * Hosts the onboarding pages; closing them, or reaching the end of the last one, returns to the
 * previous screen.
 */
class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    private val binding: FragmentOnboardingBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onboardingView.setContent {
            OnboardingScreen(onBackClick = { parentFragmentManager.popBackStack() })
        }
    }

    companion object {

        fun newInstance(): OnboardingFragment = OnboardingFragment()
    }
}
