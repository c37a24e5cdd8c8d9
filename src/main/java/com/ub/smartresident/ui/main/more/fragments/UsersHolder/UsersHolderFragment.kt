/*
 * Hosts a tabbed pager of user lists and rewrites the root activity's toolbar each time the
 * selected tab changes. initView creates the TabAdapter, registers the tab listener, then binds
 * the pager and the tab layout. On tab 0 the plus button appears only for admins, and on every
 * other tab only for hosts. Either button opens AddUserFragment with a flag showing which side it
 * came from.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.ub.smartresident.R
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.TabAdapter
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.setCheckedPositionListener
import com.ub.smartresident.views.CustomViewPager

import dagger.hilt.android.AndroidEntryPoint

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

@AndroidEntryPoint
class UsersHolderFragment() : Hilt_UsersHolderFragment<BaseArgument>(
    R.layout.fragment_users_holder
) {
    override val viewModel: UsersHolderViewModel by viewModels()
    override val adapter: BaseMutableAdapter? = null
    private var navigationListener: RootNavigationListener? = null
    private var tabs: TabLayout? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that is not a RootNavigationListener leaves this null, so toolbar
        // updates and navigation are then skipped.
        navigationListener = context as? RootNavigationListener
    }
    private var adapterPage: TabAdapter? = null
    override fun initView() {
        tabs = view?.findViewById(R.id.tabs)
        // Only the visible page is resumed, and the other pages stay capped at started.
        val adapter = TabAdapter(requireContext(), childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapterPage = adapter
        tabs?.setCheckedPositionListener { position ->
            if (position == 0) {
                navigationListener?.apply {
                    // Reads the argument under "arg_key" with an unchecked cast, so a missing or
                    // differently typed argument throws here.
                    val arg = ((arguments?.get("arg_key") as UserHolderArgument))
                    if(arg.isAdmin){
                        updateToolBar(
                            ToolbarSettings(R.string.users_title, null, R.drawable.ic_plus_toolbar){
                                // The tab 0 path passes true and goes through the overload that
                                // stamps in SelectedAdress.selectedAddress.
                                addUser(AddUserArgument(null, true), adapter)
                            }
                        )
                    }else{
                        updateToolBar(
                            ToolbarSettings(R.string.users_title, null)
                        )
                    }
                    showToolBar(true)
                    // Zero elevation removes the app bar's shadow.
                    activity?.findViewById<View>(R.id.root_container_app_bar_layout)?.elevation = 0f
                }
            } else {
                navigationListener?.apply {
                    val arg = ((arguments?.get("arg_key") as UserHolderArgument))
                    if(arg.isHost){
                        updateToolBar(
                            ToolbarSettings(R.string.users_title, null, R.drawable.ic_plus_toolbar){
                                // Other tabs pass false and use the overload that sends the
                                // argument unchanged, without an address.
                                addUser(AddUserArgument(null, false))
                            }
                        )
                    }else{
                        updateToolBar(
                            ToolbarSettings(R.string.users_title, null)
                        )
                    }
                    showToolBar(true)
                    activity?.findViewById<View>(R.id.root_container_app_bar_layout)?.elevation = 0f
                }
            }
        }

        view?.findViewById<CustomViewPager>(R.id.view_pager)?.apply {
            this.adapter = adapterPage
        }.also {
            // Runs after the adapter is set, so the tabs take their titles from it. If the pager
            // view is not found, null is passed here.
            tabs?.setupWithViewPager(it)
        }

    }
    override fun onNetworkStateChanged(isConnected: Boolean) { }
    override fun handleState(state: UiState) {
        when (state) {
            is UiState.Update -> {
                adapter?.itemRange(state.items)
            }

            else -> {

            }
        }
    }
    override fun performAction(action: SingleAction) {

    }
    override fun onResume() {
        super.onResume()
    }
    private fun addUser(argument: AddUserArgument) {
        navigationListener?.navigateToDirect(
            BaseFragment.newInstance(
                AddUserFragment(),
                argument,
            )
        )
    }

    /**
     * Process-wide mutable holder whose values persist until something reassigns them.
     */
    object SelectedAdress {
        var selectedAddress: String? = null
        var addressId: String? = null
    }

    /**
     * A null argument stays null because copy runs through a safe call. Otherwise the copy carries
     * SelectedAdress.selectedAddress as its address.
     */
    private fun addUser(argument: AddUserArgument?, adapter: TabAdapter) {
        navigationListener?.navigateToDirect(
            BaseFragment.newInstance(
                AddUserFragment(),
                argument?.copy(
                    address = SelectedAdress.selectedAddress
                ),
            )
        )
    }
}
