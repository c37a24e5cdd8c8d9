/*
 * Hosts the profile screen: while started, it collects the view model's state and, once that state
 * is Initialized, inserts a nested profile fragment under a fixed tag, which goBack later looks up
 * to route back navigation into it.
 */
package ru.telvolin.vdome.resident.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.profile.ui.profile.ProfileFragment
import ru.telvolin.vdome.resident.profile.R

class MtsProfileFragment @Inject constructor(
    val viewModel: ProfileViewModel
) : Fragment(R.layout.fragment_profile_content) {

    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow re-delivers its current value each time collection restarts, so the
                // empty-child check keeps the inner screen from being added twice.
                viewModel.state.collect { state ->
                    // The inner profile screen is added once, when the profile is initialized
                    if (state is ProfileViewModel.State.Initialized && childFragmentManager.fragments.size == 0) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.content, InnerMtsProfileFragment(), innerProfileTag)
                            .commit()
                    }
                }
            }
        }
    }

    class InnerMtsProfileFragment : ProfileFragment() {
        override fun isShowToolbar() = true

        override fun getToolbarTitle() = "МТС Профиль"

        override fun goBack() {
            // The activity's back press runs first only when the inner screen has nothing left to
            // undo; super.goBack() is called in both cases.
            if (!canGoBack()) {
                activity?.onBackPressed()
            }
            super.goBack()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
        }

        override fun onClose() {
            activity?.onBackPressed()
        }

        override fun onError(t: Throwable) {
            activity?.onBackPressed()
            super.onError(t)
        }
    }

    /**
     * Returns true only when the inner screen took the back step; if it exists but cannot go back,
     * the activity back press fires and false is returned, as it also is when the inner screen is
     * absent.
     */
    fun goBack(): Boolean {
        val profile = childFragmentManager.findFragmentByTag(innerProfileTag) as InnerMtsProfileFragment?
        if (profile != null) {
            if (profile.canGoBack()) {
                profile.goBack()
                return true
            } else {
                activity?.onBackPressed()
            }
        }
        return false
    }

    companion object {
        private const val innerProfileTag = "inner_profile"
    }
}
