/*
 * Login intro screen that shows a progress indicator, reports errors and forwards sign-in and
 * navigation to the host activity. onAttach pulls the view model factory and the error parser from
 * the app component. The viewModels delegate reads that factory the first time the view model is
 * used, which happens in onViewCreated. While the fragment is at least STARTED, the view collects
 * the view model's state and navigation flows. The sign-in button and the terms-of-use link turn
 * user taps into view model calls or screen changes.
 */
package com.ub.smartresident.ui.start.login.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.databinding.FragmentLoginIntroBinding
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.start.root.StartContainerActivity
import com.ub.smartresident.views.LinkedTextView
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.models.ThrowableResultModelError
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class LoginIntroFragment : Fragment(R.layout.fragment_login_intro) {

    /**
     * Assigned only in onAttach, so reading the view model before attach throws
     * UninitializedPropertyAccessException from this lateinit field.
     */
    private lateinit var viewModelFactory: LoginIntroViewModel.Factory
    lateinit var defaultErrorParser: DefaultErrorParser

    private val viewModel by viewModels<LoginIntroViewModel> { viewModelFactory }

    lateinit var views: FragmentLoginIntroBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views = FragmentLoginIntroBinding.bind(view)

        // repeatOnLifecycle cancels both collectors when the lifecycle drops below STARTED and
        // relaunches them each time it returns there.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends and a single
                // coroutine would never reach the second flow.
                launch {
                    viewModel.state.collect { state ->
                        when (state) {
                            is State.Idle -> views.progressView.show(false)
                            State.RetrievingLoginType -> views.progressView.show(true)
                            is State.Error -> {
                                // Copied into a local val because Fragment.activity can be null,
                                // and the copy allows the smart cast to XBaseActivity.
                                val activity = activity
                                if (activity is XBaseActivity) {
                                    // Errors that are not a ThrowableResultModelError fall back to
                                    // a model with NetError.UNDEFINED, so the parser always gets
                                    // an error model.
                                    val error = (state.error as? ThrowableResultModelError)
                                        ?.error
                                        ?: ResultDataModel.Error(NetError.UNDEFINED)
                                    defaultErrorParser.defaultParseResultError(
                                        resultDataModelError = error,
                                        refreshAction = { viewModel.initialize() },
                                        xBaseView = activity,
                                        showErrorInfo = {
                                            (this@LoginIntroFragment.activity as XBaseActivity).showErrorInfo(
                                                LoginIntroFragment::class.simpleName!!,
                                                true,
                                                error.type.iconResId,
                                                error.type.titleResId,
                                                error.type.messageResId
                                            ) { viewModel.initialize() }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // Each effect is passed to the host's changeStartScreen, and the cast fails if the
                // host is not a StartContainerActivity.
                launch {
                    viewModel.navigationEffects.collect {
                        (requireActivity() as StartContainerActivity).changeStartScreen(it)
                    }
                }
            }
        }

        view.findViewById<View>(R.id.login_sign_in_button).setOnClickListener {
            viewModel.onSignInClick()
        }

        val licenseLabel = view.findViewById<LinkedTextView>(R.id.licenseLabel).apply {
            // The key is the visible link text, and tapping that text opens the terms-of-use PDF
            // in ShowPdfFragment through the host activity.
            linkMap[getString(R.string.fragment_login_terms_of_use_link_text)] = {
                (requireActivity() as StartContainerActivity).onNavigateToDirect(
                    nextFragment = ShowPdfFragment.newInstance(
                        ShowPdfData(
                            title = getString(R.string.term_of_use),
                            url = "https://docs.example/docs/terms-of-use.pdf"
                        )
                    )
                )
            }
        }

        // Called only after the terms-of-use entry has been added to linkMap.
        licenseLabel.initLink()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inside this with block, a bare defaultErrorParser means the component's property, so the
        // fragment's field needs the qualified this.
        with(ResidentApp.getFullComponent().presenterComponent()) {
            viewModelFactory = loginIntroViewModelFactory
            this@LoginIntroFragment.defaultErrorParser = defaultErrorParser
        }
    }
}
