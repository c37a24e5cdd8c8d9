/*
 * Shows a single switch for notification settings and sends the user's choice to
 * NotificationsPresenter. The presenter is built from the NotificationsData input that newInstance
 * stores. The presenter's state pushes setNotificationSettings into the switch while the view is
 * attached. onResume uses the host, as RootNavigationListener, to set the toolbar title.
 */
package com.ub.smartresident.ui.chains.notifications

import android.content.Context
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentNotificationsBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

/**
 * One switch for all push notification types: it shows the server's setting and sends a change
 * the user makes to every type.
 */
class NotificationsFragment : XBaseInputDataFragment<NotificationsData>(), NotificationsView {

    /**
     * Null when the host does not implement RootNavigationListener; onResume then leaves the
     * toolbar alone.
     */
    private var navigationListener: RootNavigationListener? = null

    @InjectPresenter
    lateinit var presenter: NotificationsPresenter

    @ProvidePresenter
    fun provideNotificationsPresenter() = NotificationsPresenter(inputData!!)

    private val binding: FragmentNotificationsBinding by viewBinding(CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the old host after detaching.
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = provideNotificationsPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click is the user's change; setting isChecked from the server's value sends nothing.
        binding.notificationSettingsSwitchAll.setOnClickListener {
            presenter.sendNotificationSettings(binding.notificationSettingsSwitchAll.isChecked)
        }
        (presenter.state.value as `NotificationsView$$State`).attachView(this)
    }

    override fun onDestroyView() {
        (presenter.state.value as `NotificationsView$$State`).detachView(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(R.string.notifications_title))
            it.showToolBar(true)
        }
    }

    override fun getLayoutResource() = R.layout.fragment_notifications

    override fun setNotificationSettings(notificationEnabled: Boolean) {
        binding.notificationSettingsSwitchAll.isChecked = notificationEnabled
    }

    companion object {
        fun newInstance(data: NotificationsData) = NotificationsFragment().apply {
            inputData = data
        }
    }
}
