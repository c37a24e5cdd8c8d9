/*
 * Runs the home-screen door widget setup screen. It reads the widget id from the launching intent
 * and passes it, with an optional widget limit, to a view model. Door lists from the view model
 * fill the adapter, and one-off actions close the screen, show toasts or redraw the widget. Switch
 * flips, back presses and onStop are passed on to the view model. Subclasses choose the widget
 * provider and the limit.
 */
package com.ub.smartresident.widget.configuration.views

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.ActivityDoorWidgetConfigurationBinding
import com.ub.smartresident.widget.configuration.DoorWidgetConfigurationAction
import com.ub.smartresident.widget.configuration.DoorWidgetConfigurationUiState
import com.ub.smartresident.widget.configuration.DoorWidgetConfigurationViewModel
import com.ub.smartresident.widget.configuration.adapter.DoorWidgetConfigurationAdapter
import com.ub.smartresident.widget.data.DoorWidgetData
import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseDoorWidgetConfigurationActivity :
    AppCompatActivity(R.layout.activity_door_widget_configuration),
    DoorWidgetConfigurationAdapter.OnCheckedChangeListener {

    private val viewModel by viewModels<DoorWidgetConfigurationViewModel>()

    private val binding by viewBinding<ActivityDoorWidgetConfigurationBinding>(CreateMethod.BIND)

    private var adapter: DoorWidgetConfigurationAdapter? = null

    abstract val widgetProviderInstance: BaseDoorWidgetProvider
    /**
     * Null unless a subclass overrides it; the value is passed to the view model unchanged.
     */
    protected open val widgetsLimit: Int?
        get() = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this result first means that if the screen closes before any widget update, the
        // host gets a cancelled result for the setup.
        setResult(RESULT_CANCELED)

        // The state is collected only while the screen is at least started, so list updates are
        // applied only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState
                .onEach { handleState(uiState = it) }
                .launchIn(this)
        }
        // Actions are collected from the created state on, so close and update commands are still
        // handled while the screen is not started.
        lifecycleScope.launchWhenCreated {
            viewModel.actions
                .onEach { performAction(action = it) }
                .launchIn(this)
        }

        // The adapter must exist before states arrive, because handleState skips the update when
        // the adapter is null.
        initViews()

        // If the extra is missing, INVALID_APPWIDGET_ID is passed on, and the view model gets to
        // handle it.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

        viewModel.onWidgetIdReceived(widgetId = appWidgetId, widgetsLimit = widgetsLimit)
    }

    private fun handleState(uiState: DoorWidgetConfigurationUiState) {
        // Only Success changes the screen; any other state is ignored.
        when (uiState) {
            is DoorWidgetConfigurationUiState.Success -> {
                adapter?.updateItems(items = uiState.items)
            }
        }
    }

    private fun performAction(action: DoorWidgetConfigurationAction) {
        when (action) {
            DoorWidgetConfigurationAction.CloseScreen -> {
                finish()
            }
            is DoorWidgetConfigurationAction.ShowToast -> {
                Toast.makeText(this, action.textRes, Toast.LENGTH_SHORT).show()
            }
            is DoorWidgetConfigurationAction.UpdateWidget -> {
                updateWidget(action.widgetId)
            }
            is DoorWidgetConfigurationAction.UpdateWidgetAndCloseScreen -> {
                updateWidget(widgetId = action.widgetId)
                finish()
            }
            is DoorWidgetConfigurationAction.NotifyWidgetViewChanged -> {
                // Asks the host to reload the door grid's collection data for that widget without
                // rebuilding the whole widget.
                val widgetManager = AppWidgetManager.getInstance(this)
                widgetManager.notifyAppWidgetViewDataChanged(
                    /* appWidgetId = */ action.widgetId,
                    /* viewId = */ R.id.gv_widget_layout_doors
                )
            }
        }
    }

    /**
     * Redraws the widget through the subclass's provider, then switches the result to OK with the
     * widget id, which replaces the cancelled result set in onCreate.
     */
    private fun updateWidget(widgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        widgetProviderInstance.updateAppWidget(
            context = this@BaseDoorWidgetConfigurationActivity,
            appWidgetId = widgetId,
            appWidgetManager = appWidgetManager
        )
        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        setResult(RESULT_OK, resultValue)
    }

    private fun initViews() {
        binding.ivDoorWidgetConfigurationClose.setOnClickListener { viewModel.onCloseClicked() }

        // Passes this activity both as the switch listener and as the Context the adapter uses to
        // inflate rows.
        adapter = DoorWidgetConfigurationAdapter(this)
        binding.lvDoorWidgetConfiguration.adapter = adapter
    }

    /**
     * Does not call super, so the screen closes only if the view model sends a CloseScreen action.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onDoorCheckChanged(door: DoorWidgetData, isChecked: Boolean) {
        viewModel.onDoorCheckChanged(door, isChecked)
    }

    override fun onStop() {
        // The view model is told before the superclass stop runs.
        viewModel.onStop()
        super.onStop()
    }
}
