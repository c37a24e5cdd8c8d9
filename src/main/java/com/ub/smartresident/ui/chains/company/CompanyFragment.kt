/*
 * Shows company information as a list and lets the user open the phone dialer from an item. The
 * fragment receives CompanyData through newInstance and builds its CompanyPresenter from it.
 * onCreate also assigns a presenter itself. The presenter reaches this view through its Moxy view
 * state, which is attached in onViewCreated and detached in onDestroyView. The host activity, if
 * it implements RootNavigationListener, gets toolbar updates on each resume.
 */
package com.ub.smartresident.ui.chains.company

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCompanyBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.company.adapter.CompanyAdapter
import com.ub.smartresident.ui.chains.company.itemDecoration.CompanyItemDecoration
import com.ub.smartresident.ui.chains.company.model.CompanyInfoItem
import com.ub.smartresident.ui.main.root.RootNavigationListener
import ru.telvolin.vdome.core.utils.LogUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.Action1

class CompanyFragment : XBaseInputDataFragment<CompanyData>(), CompanyView {

    private var navigationListener: RootNavigationListener? = null

    @InjectPresenter
    lateinit var presenter: CompanyPresenter

    @ProvidePresenter
    fun provideCompanyPresenter(): CompanyPresenter {
        // inputData must already be set, as newInstance does; otherwise the !! throws.
        return CompanyPresenter(inputData!!)
    }

    /**
     * Binds to the view created from getLayoutResource, so it can only be used between
     * onViewCreated and onDestroyView.
     */
    private val binding: FragmentCompanyBinding by viewBinding(CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast, so a host that does not implement the listener leaves it null, and
        // the toolbar calls are skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the presenter field with a new instance built from the same inputData.
        presenter = provideCompanyPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's Moxy view state replays its commands to this view while it is attached.
        (presenter.state.value as `CompanyView$$State`).attachView(this)
    }

    override fun onDestroyView() {
        (presenter.state.value as `CompanyView$$State`).detachView(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set on every resume, so the title comes back when the user returns to
        // this screen.
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(R.string.mc_full))
            it.showToolBar(true)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_company
    }

    override fun showCompanyInformation(valueList: List<CompanyInfoItem>) {
        binding.companyFieldsRecyclerView.run {
            addItemDecoration(CompanyItemDecoration(requireContext()))
            isNestedScrollingEnabled = false
            // The adapter's click callback passes the item's string to callPhone.
            adapter = CompanyAdapter(valueList, Action1 { item ->
                callPhone(item)
            })
        }
    }

    private fun callPhone(number: String?) {
        // A null number is ignored without any feedback.
        number?.let {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.e("Call", "Phone", e)
            }
        }
    }

    companion object {
        /**
         * inputData is set before the fragment is attached, which provideCompanyPresenter relies
         * on.
         */
        fun newInstance(companyData: CompanyData): CompanyFragment {
            val fragment = CompanyFragment()
            fragment.inputData = companyData
            return fragment
        }
    }
}
