/*
 * Hosts the contacts screen inside a modal page. A ViewPager2 fed by GroupAdapter shows contact
 * groups as pages, and TabLayoutMediator links it to a TabLayout. The view model's state,
 * collected while the fragment is started, sets the adapter's page count and whether the tab strip
 * shows. The collector casts the adapter set in onViewCreated, which works because STARTED comes
 * after onViewCreated. Factory supplies this fragment and its child pages through Dagger Lazy
 * providers.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.design.findMTSModalPage
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.resident.intercom.contacts.R
import ru.telvolin.vdome.resident.intercom.contacts.databinding.FragmentContactsBinding
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsFragment
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsFragment

class ContactsFragment @Inject constructor(
    private val fragmentFactory: Factory,
    private val viewModel: ContactsViewModel,
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it drops the reference to the
     * destroyed view tree.
     */
    private var views: FragmentContactsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentContactsBinding.inflate(inflater).also { views = it }
        return views!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Collection is tied to the fragment's lifecycle, not the view's. repeatOnLifecycle
        // cancels it below STARTED and starts it again on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    views?.apply {
                        if (uiState.hideIntercoms) {
                            (contactGroupsViewPager.adapter as GroupAdapter).hideIntercoms()
                        } else {
                            (contactGroupsViewPager.adapter as GroupAdapter).showIntercoms()
                        }
                        // Passes the inverse flag, so the tab strip follows the same choice as the
                        // page count.
                        tabLayout.show(!uiState.hideIntercoms)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(views!!) {
            // Uses the screen height from the system display metrics, so the content is at least
            // one screen tall inside the modal page.
            root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
            // TabLayoutMediator.attach below removes all tabs and adds one per adapter page, so
            // this tab gets replaced.
            tabLayout.addTab(tabLayout.newTab())

            contactGroupsViewPager.adapter = GroupAdapter(this@ContactsFragment, fragmentFactory)
            // Only houseGroupIndex (0) gets a title and any other position throws. This holds
            // while the adapter reports one page.
            TabLayoutMediator(tabLayout, contactGroupsViewPager) { tab, position ->
                when (position) {
                    houseGroupIndex -> {
                        tab.text = getString(R.string.houseManagementCompany)
                    }

                    else -> {
                        throw IllegalArgumentException()
                    }
                }
            }.attach()

            // Runs only when this fragment sits inside an MTSModalPage.
            this@ContactsFragment.findMTSModalPage()?.let { sheet ->
                Handler().post {
                    sheet.header.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        sheet.resources.getDimensionPixelSize(R.dimen.contacts_header_text_size).toFloat(),
                    )
                    sheet.header.show(true)
                }
                // Dismissing with state loss allowed lets the close work even after state is
                // saved; the view model is told afterwards.
                sheet.closeIcon.setOnClickListener {
                    sheet.dismissAllowingStateLoss()
                    viewModel.handleCloseClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        views = null
    }

    /**
     * Supplies the pager's child pages. The page count is its only changing state, and only
     * hideIntercoms and showIntercoms change it.
     */
    class GroupAdapter(
        fragment: Fragment,
        private val factory: Factory,
    ) : FragmentStateAdapter(fragment) {

        private var _itemCount: Int = defaultGroupCount

        override fun getItemCount(): Int {
            return _itemCount
        }

        /**
         * Position 0 maps to the house-management page from the factory; any other position
         * throws.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            houseGroupIndex -> factory.getHouseManagementContactsFragment()
            else -> throw IllegalArgumentException()
        }

        /**
         * Both counts are 1, so _itemCount starts and stays at 1. This check returns early and
         * notifyDataSetChanged is not reached; showIntercoms behaves the same way.
         */
        fun hideIntercoms() {
            if (_itemCount == withoutIntercomsGroupCount) {
                return
            }

            _itemCount = withoutIntercomsGroupCount
            notifyDataSetChanged()
        }

        fun showIntercoms() {
            if (_itemCount == defaultGroupCount) {
                return
            }

            _itemCount = defaultGroupCount
            notifyDataSetChanged()
        }
    }

    /**
     * Dagger Lazy creates its value on the first get() and returns that same instance afterwards,
     * so each Factory hands out one fragment per type.
     */
    class Factory @Inject constructor(
        private val getContactsFragment: Lazy<ContactsFragment>,
        private val getHouseManagementContactsFragment: Lazy<HouseManagementContactsFragment>,
        private val getIntercomManagementContactsFragment: Lazy<IntercomManagementContactsFragment>,
    ) : FragmentFactory() {

        /**
         * Lets a FragmentManager that uses this factory recreate these constructor-injected
         * fragments by class. IntercomManagementContactsFragment and every other class throw.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            when (loadFragmentClass(classLoader, className)) {
                HouseManagementContactsFragment::class.java -> getHouseManagementContactsFragment()
                ContactsFragment::class.java -> getContactsFragment()
                else -> throw IllegalArgumentException("unknown option")
            }

        fun getContactsFragment(): ContactsFragment = getContactsFragment.get()

        fun getHouseManagementContactsFragment(): HouseManagementContactsFragment = getHouseManagementContactsFragment.get()

        fun getIntercomManagementContactsFragment(): IntercomManagementContactsFragment = getIntercomManagementContactsFragment.get()
    }

    private companion object {
        private const val defaultGroupCount = 1
        private const val houseGroupIndex = 0
        private const val intercomGroupIndex = 1
        private const val withoutIntercomsGroupCount = 1
    }
}
