/*
 * Shows a tabbed pager. onCreateView inflates the view binding and keeps it. onViewCreated then
 * puts a ServicesPagerAdapter on the pager and links the pager to the tab strip through
 * TabLayoutMediator, which labels each tab from tabTitles by its position. onDestroyView drops the
 * binding reference again.
 */
package ru.telvolin.profile.ui.allApps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MtsProfileFragmentAllServicesBinding
import ru.telvolin.profile.utils.cloneInflater

/**
 * Экран со всеми сервисами.
 */
class ProfileAllServicesFragment : Fragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, so it is not held after
     * the view hierarchy is destroyed.
     */
    private var binding: MtsProfileFragmentAllServicesBinding? = null
    private val tabTitles = listOf(
        R.string.mts_profile_all_services_personal,
        R.string.mts_profile_all_services_business
    )

    private fun setupViewPager(binding: MtsProfileFragmentAllServicesBinding) {
        val pagerAdapter = ServicesPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            ::configureTab
        ).attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes tabTitles directly, so tab 0 gets the first title and tab 1 the
        // second; a pager with more than two pages would throw here.
        tab.text = requireContext().getString(tabTitles[position])
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val clonedInflater = requireContext().cloneInflater(inflater)
        // Inflate the layout for this fragment
        return MtsProfileFragmentAllServicesBinding.inflate(clonedInflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            setupViewPager(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProfileAllServicesFragment()
    }
}
