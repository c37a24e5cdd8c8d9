/*
 * Hosts the pay SDK screens. On creation it loads the launch options into the global MTSPaySdkUI
 * state, builds the shared view model over that state's repository and connects a navigation
 * router to the fragment container. The last fragment tag and the shared data go into saved state
 * and come back on recreation, so the first screen is shown only on a fresh start. New pay options
 * emitted by the view model reload the SDK state and restart the flow from the first screen.
 */
package ru.telvolin.paysdk

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import java.io.Serializable

import ru.telvolin.paysdk.navigation.NavigationControllerImpl
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultType
import ru.telvolin.paysdk.presentation.model.internal.SharedData

class MTSPayActivity : AppCompatActivity() {

    /**
     * Tag of the fragment to restore; null means a fresh start, so onCreate shows the first
     * screen.
     */
    private var selectedTag: String? = null
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the night mode is set on the delegate before the activity
        // is created, and the repository exists before the view model factory below reads it.
        firstInitSDK()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_refill_activity)

        selectedTag = savedInstanceState?.getString(ARG_SELECTED_TAG)
        val sharedData = savedInstanceState?.getSerializable(ARG_SHARED_DATA)

        sharedViewModel = ViewModelProvider(
                this,
                SharedViewModelInjection.provideSharedViewModelFactory(
                        MTSPaySdkUI.getInstance().shareDateRepository
                )
        ).get(SharedViewModelImpl::class.java)

        // Refills the view model with data saved in onSaveInstanceState, which stores a SharedData
        // value under this key.
        sharedData?.let { sharedViewModel.addSharedData(it as SharedData) }

        configNavigationRouter()

        if (selectedTag == null) {
            MTSPaySdkUI.getInstance().navigationRouter.showSimpleInitFragment()
        }

        val intent = Intent().apply {
            putExtra(
                    MTSPaySdkUI.MTS_PAY_RESULT_MESSAGE,
                    MTSPayResultMessage(
                            resultType = MTSPayResultType.PAY_USER_CANCEL
                    )
            )
        }

        // Sets a user-cancel result under code 399 up front, so leaving without another result
        // reports a cancel to the caller.
        this.setResult(MTSPaySdkUI.MTS_PAY_RESULT_CODE, intent)

        initObservers()
    }

    private fun initObservers() {
        sharedViewModel.newPayOptions.observe(this) {
            // Written into the intent before firstInitSDK runs, because that method reads options
            // only from the intent; this rebuilds the repository and analytics from the new
            // options.
            intent.putExtra(ARG_PAY_OPTIONS, it as Serializable)
            firstInitSDK()
            MTSPaySdkUI.getInstance().navigationRouter.showSimpleInitFragment()
        }
    }

    private fun cleanFragmentManager() {

        val transaction = supportFragmentManager.beginTransaction()
        val fragmentList = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            transaction.remove(fragment)
        }
        transaction.commit()
    }

    private fun firstInitSDK() {
        val payOptions = intent.extras?.get(ARG_PAY_OPTIONS)
        if (payOptions != null) {
            MTSPaySdkUI.getInstance().initShareDateRepository(payOptions as MTSPayInitOptions)
        } else {
            this.finish()
        }
        // Applies the night mode from the options only when one is set; inside apply, this is the
        // nullable night mode value itself.
        MTSPaySdkUI?.getInstance()?.shareDateRepository?.initOptions?.nightMode.apply {
            if (this != null){
                delegate.localNightMode = this
            }
        }
        MTSPaySdkUI.getInstance().initAnalyticsUseCase()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the current fragment's tag so the rebuilt router is tied to it.
        selectedTag = MTSPaySdkUI.getInstance().navigationRouter.getLastFragmentTag()
        configNavigationRouter()
    }

    /**
     * Replaces the global router on each call with one over this activity's fragment manager and
     * container, passing the restored tag.
     */
    private fun configNavigationRouter() {
        MTSPaySdkUI.getInstance().configNavigationRouter(
                NavigationControllerImpl(
                        supportFragmentManager, R.id.paySdkRefillUiContainer, selectedTag
                )
        )
    }

    override fun onStart() {
        super.onStart()
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values come back in onCreate: the tag stops the first screen from being shown
        // again, and the data refills the view model.
        outState.putString(
                ARG_SELECTED_TAG,
                MTSPaySdkUI.getInstance().navigationRouter.getLastFragmentTag()
        )
        outState.putSerializable(
                ARG_SHARED_DATA,
                sharedViewModel.sharedData
        )
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val ARG_PAY_OPTIONS = "payOptions"
        const val ARG_SHARED_DATA = "sharedData"
        const val ARG_SELECTED_TAG = "fragmentTag"
    }
}
