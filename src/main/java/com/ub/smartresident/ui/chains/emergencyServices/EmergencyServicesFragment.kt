/*
 * Shows a list of emergency service phone numbers and opens the dialer for the one that is tapped.
 * newInstance stores EmergencyServicesData as input data. showPhoneList, part of
 * EmergencyServicesView, builds the adapter with a callback into callPhone. Between onAttach and
 * onDetach the host context is kept as a RootNavigationListener, and onResume uses it to set and
 * show the toolbar.
 */
package com.ub.smartresident.ui.chains.emergencyServices

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentEmergencyServiceBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.emergencyServices.adapter.EmergencyServicesAdapter
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.main.root.RootNavigationListener

import javax.inject.Inject

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.LogUtils

class EmergencyServicesFragment : XBaseInputDataFragment<EmergencyServicesData>(),
    EmergencyServicesView {

    @Inject
    lateinit var presenter: EmergencyServicesPresenter

    /**
     * BIND attaches to the view already inflated from getLayoutResource rather than inflating a
     * new one.
     */
    private val binding: FragmentEmergencyServiceBinding by viewBinding(FragmentEmergencyServiceBinding::class.java, CreateMethod.BIND)

    private var navigationListener: RootNavigationListener? = null

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the toolbar title is restored on returning to this screen.
        // Nothing happens if the host is not a RootNavigationListener.
        navigationListener?.apply {
            updateToolBar(ToolbarSettings(R.string.emergency_services))
            showToolBar(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null for hosts that do not implement the interface.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun showPhoneList(phoneList: List<ServiceItem>) {
        // Each call replaces the adapter with a new one built from the given list.
        binding.recyclerEmergencyServices.adapter =
            EmergencyServicesAdapter(phoneList) { phone: String? -> callPhone(phone) }
    }

    private fun callPhone(phone: String?) {
        phone?.let {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A null phone does nothing, and the catch logs the error
                // when no app can handle the intent.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it))
                startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.e(
                    "Call",
                    "Phone",
                    e
                )
            }
        }
    }

    companion object {

        fun newInstance(emergencyServicesData: EmergencyServicesData): EmergencyServicesFragment {
            return EmergencyServicesFragment().also { it.setInputData(emergencyServicesData) }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_emergency_service
    }

}
