/*
 * Drives a door-unlock home-screen widget. Update and options-changed broadcasts rebuild the
 * widget through WidgetLayoutRenderer, and an UNLOCK_ACTION broadcast opens a door through the
 * intercom repository. onReceive passes every intent to handleIntent, which checks the widget id,
 * action and extras before handleUnlock runs. While an unlock is pending, the widget id and
 * intercom id sit in SelectedWidgetsQueue, which blocks repeat taps; every outcome removes that
 * entry and refreshes the door grid. Subclasses supply the repositories and the configuration
 * activity, and the door call runs in the provider's own coroutine scope.
 */
package com.ub.smartresident.widget.providers

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.utils.isNetworkConnected
import com.ub.smartresident.widget.data.SelectedWidgetsQueue
import com.ub.smartresident.widget.utils.WidgetLayoutRenderer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class BaseDoorWidgetProvider : AppWidgetProvider(), CoroutineScope {

    /**
     * Activity class handed to the renderer; each subclass returns the configuration screen for
     * its own size.
     */
    abstract val configurationActivityClass: Class<*>
    /**
     * Declared as var so subclasses can override it with a lateinit field filled by injection.
     */
    abstract var intercomRepository: IntercomRepository
    abstract var localDataRepository: LocalDataRepository

    // Renderer
    private var layoutRenderer: WidgetLayoutRenderer? = null

    /**
     * Bound to the main looper, so runnables posted from onDoorOpened run on the UI thread even
     * when they are posted from an IO coroutine.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    // Coroutine
    private var providerJob: CompletableJob = SupervisorJob()
    /**
     * Combines the Default dispatcher with a SupervisorJob, so one failing unlock coroutine does
     * not cancel the others; handleUnlock overrides the dispatcher with IO for the network call.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + providerJob

    /**
     * A null context or manager skips every id, and a null id array does nothing.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Perform this loop procedure for each widget that belongs to this provider
        appWidgetIds?.forEach { appWidgetId ->
            if (context != null && appWidgetManager != null) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    /**
     * Builds a fresh renderer on each call and keeps only the latest one in layoutRenderer, which
     * is the one onDisabled later releases.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        layoutRenderer = WidgetLayoutRenderer(
            context = context,
            appWidgetManager = appWidgetManager,
            configurationActivityClass = configurationActivityClass,
        )

        layoutRenderer?.renderWidget(appWidgetId)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so platform actions reach onUpdate and the other callbacks before
        // handleIntent sees the same intent. A standard update broadcast carries
        // EXTRA_APPWIDGET_IDS rather than EXTRA_APPWIDGET_ID, so handleIntent reads the default 0
        // and ignores it.
        super.onReceive(context, intent)
        handleIntent(intent, context)
    }

    protected fun handleIntent(intent: Intent?, context: Context?) {
        intent?.let { safeIntent ->
            val appWidgetId =
                safeIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            // INVALID_APPWIDGET_ID is 0, the same value as the default above, so an intent without
            // a widget id stops here.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                context?.let { safeContext ->
                    val action = safeIntent.action
                    action?.let { safeAction ->
                        when (safeAction) {
                            // Proceeds only when both the intercom id and the name extras are
                            // present; if either is missing, the tap is dropped without feedback.
                            UNLOCK_ACTION -> {
                                val intercomId = safeIntent.getStringExtra(INTERCOM_PARAM_ID)
                                intercomId?.let { safeIntercomId ->
                                    val intercomName =
                                        safeIntent.getStringExtra(INTERCOM_PARAM_NAME)
                                    intercomName?.let { safeIntercomName ->
                                        handleUnlock(
                                            safeIntercomId,
                                            safeIntercomName,
                                            appWidgetId,
                                            appWidgetManager,
                                            safeContext
                                        )
                                    }
                                }

                            }

                            // Re-renders after a resize. super.onReceive has already dispatched
                            // the options change, which this class does not otherwise handle.
                            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                                updateAppWidget(safeContext, appWidgetManager, appWidgetId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleUnlock(
        intercomId: String,
        intercomName: String,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager,
        context: Context
    ) {
        // If this widget and intercom pair is already pending, the repeat tap is ignored, so only
        // one door request per pair runs at a time.
        if (!SelectedWidgetsQueue.has(appWidgetId, intercomId)) {
            // An offline tap only shows a toast and never enters the queue.
            val isConnected = context.isNetworkConnected()
            if (isConnected) {
                SelectedWidgetsQueue.add(appWidgetId, intercomId)
                // Refreshes the door grid so it is rebuilt while the entry is queued.
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetId,
                    R.id.gv_widget_layout_doors
                )

                // Runs on IO as a child of providerJob, and each of the three DoorOpenResult
                // outcomes ends by clearing the queue entry.
                launch(Dispatchers.IO) {
                    when (intercomRepository.openDoorWithTimeout(intercomId)) {
                        // true selects the timeout message, and false selects the generic failure
                        // message.
                        DoorOpenResult.EquipmentNoResponse -> {
                            onDoorFailedToOpen(
                                true,
                                context,
                                appWidgetId,
                                intercomId,
                                appWidgetManager
                            )
                        }

                        DoorOpenResult.OpenFailed -> {
                            onDoorFailedToOpen(
                                false,
                                context,
                                appWidgetId,
                                intercomId,
                                appWidgetManager
                            )
                        }

                        DoorOpenResult.Opened -> {
                            onDoorOpened(appWidgetId, intercomId, appWidgetManager, context, intercomName)
                        }
                    }
                }

            } else {
                // send toast message with no internet connection
                Toast.makeText(
                    context,
                    context.getString(R.string.widget_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Keeps the entry queued for one more second, then clears it, vibrates and shows a toast
     * naming the door, all on the main thread through uiHandler.
     */
    private fun onDoorOpened(
        appWidgetId: Int,
        intercomId: String,
        appWidgetManager: AppWidgetManager,
        context: Context,
        intercomName: String
    ) {
        // Reset the widget state after a one-second delay
        uiHandler.postDelayed(
            {
                resetWidgetState(
                    appWidgetId,
                    intercomId,
                    appWidgetManager
                )

                val vibratorUtils = VibratorUtils(context)
                // Passes 300 / 3, which is 100.
                vibratorUtils.vibrate(300 / 3)

                Toast.makeText(
                    context,
                    context.getString(R.string.widget_door_opened, intercomName),
                    Toast.LENGTH_SHORT
                ).show()
            },
            1000
        )
    }

    /**
     * Used by both outcomes: it drops the queue entry first, then refreshes the grid so the item
     * no longer shows as pending.
     */
    private fun resetWidgetState(
        appWidgetId: Int,
        intercomId: String,
        appWidgetManager: AppWidgetManager
    ) {
        // Remove selected item and Notify GridView to update data
        SelectedWidgetsQueue.remove(appWidgetId, intercomId)
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.gv_widget_layout_doors
        )
    }

    /**
     * Clears state at once, unlike the delayed success path, then vibrates on the calling IO
     * thread and switches to Main only for the toast.
     */
    private suspend fun onDoorFailedToOpen(
        isEquipmentNoResponse: Boolean,
        context: Context,
        appWidgetId: Int,
        intercomId: String,
        appWidgetManager: AppWidgetManager,
    ) {
        resetWidgetState(
            appWidgetId,
            intercomId,
            appWidgetManager
        )

        val vibratorUtils = VibratorUtils(context)
        vibratorUtils.vibrate(300 / 3)

        // The toast is shown from the main thread because this coroutine runs on an IO worker.
        withContext(Dispatchers.Main) {
            val errorMessage =
                if (isEquipmentNoResponse) {
                    R.string.dashboard_open_door_timeout
                } else {
                    R.string.dashboard_open_door_fail
                }

            Toast.makeText(context, context.getString(errorMessage), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs when the last widget of this provider is removed. Cancelling providerJob cancels any
     * running door requests, and only the most recently created renderer is released.
     */
    override fun onDisabled(context: Context?) {
        // Cancel running coroutines and release the renderer
        providerJob.cancel()
        layoutRenderer?.onWidgetDisabled()
        super.onDisabled(context)
    }

    companion object {
        // Constants
        private const val UNLOCK_ACTION = "UNLOCK_ACTION"
        /**
         * Extra keys that handleIntent reads for the intercom id and its display name.
         */
        const val INTERCOM_PARAM_ID = "intercomId"
        const val INTERCOM_PARAM_NAME = "intercomName"

        /**
         * Builds an unlock broadcast addressed to DoorWidgetMediumProvider with the action and
         * widget id. It carries neither intercom extra, so both must be added before handleIntent
         * will act on it.
         */
        fun createUnlockIntent(
            context: Context,
            appWidgetId: Int
        ): Intent {
            return Intent(context, DoorWidgetMediumProvider::class.java).apply {
                action = UNLOCK_ACTION
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
        }
    }

}
