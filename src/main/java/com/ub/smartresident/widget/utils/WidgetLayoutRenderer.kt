/*
 * Builds the home-screen door widget for one widget id and hands it to AppWidgetManager.
 * renderWidget picks one of five states: sign-in needed, company blocked, no intercoms, none
 * picked, or the door grid. A private render method builds each state's RemoteViews and attaches
 * its own tap PendingIntent. Afterwards the app name is hidden on narrow widgets and the result is
 * pushed with updateAppWidget. Width comes from WidgetSizeProvider and is compared with
 * MIN_MEDIUM_WIDTH. The repositories are injected during construction, and onWidgetDisabled
 * cancels the job behind the coroutine scope.
 */
package com.ub.smartresident.widget.utils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.widget.RemoteViews
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.start.root.StartContainerActivity
import com.ub.smartresident.widget.DoorWidgetViewService
import com.ub.smartresident.widget.data.DoorWidgetData
import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * configurationActivityClass is the activity opened for the ACTION_APPWIDGET_CONFIGURE taps, both
 * from the settings icon and from the "pick intercoms" state.
 */
class WidgetLayoutRenderer(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val configurationActivityClass: Class<*>
) : CoroutineScope {

    /**
     * Injected in init, so it is ready before renderWidget can run; it supplies the block flag and
     * each widget's intercom list.
     */
    @Inject
    lateinit var intercomRepository: IntercomRepository

    /**
     * Supplies the auth token; a null token sends renderWidget to the sign-in layout before any
     * intercom data is read.
     */
    @Inject
    lateinit var localDataRepository: LocalDataRepository

    /**
     * A SupervisorJob, so one failed child does not cancel its siblings; onWidgetDisabled cancels
     * it as a whole.
     */
    private var rendererJob: CompletableJob = SupervisorJob()
    private val widgetSizeProvider = WidgetSizeProvider(context)

    /**
     * Must run during construction because both lateinit fields throw if read before injection.
     */
    init {
        ResidentApp.getFullComponent().widgetComponent().inject(this)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + rendererJob

    /**
     * The checks run in order, and the first match wins. Example: with a token, no block, and
     * intercoms [A selected but cannot unlock, B can unlock but not selected], the list is
     * non-empty and B can unlock, but no entry is both selected and unlockable. So the
     * pick-intercoms layout is shown.
     */
    fun renderWidget(appWidgetId: Int) {
        val authToken = localDataRepository.getAuthToken()

        val renderedWidgetLayout = when {
            authToken == null -> renderAuthRequireWidget(context, appWidgetId)
            intercomRepository.isIntercomBlocked() -> renderCompanyBlock(context, appWidgetId)
            else -> {
                val widgetIntercoms = intercomRepository.getWidgetData(appWidgetId)
                // A selected door that cannot unlock is dropped, so it never reaches the grid or
                // the layout count.
                val selectedWidgetIntercoms = widgetIntercoms.filter { it.isSelected && it.canUnlock }
                when {
                    widgetIntercoms.isEmpty() -> renderNoIntercoms(context)
                    // Reached only with a non-empty list in which no entry can unlock.
                    widgetIntercoms.none { it.canUnlock } -> renderNoIntercoms(context, isAllCannotUnlock = true)
                    selectedWidgetIntercoms.isEmpty() -> {
                        renderPickIntercoms(context, appWidgetId)
                    }
                    else -> {
                        renderIntercomWidget(
                            context,
                            appWidgetId,
                            selectedWidgetIntercoms
                        )
                    }
                }
            }
        }

        // Runs after every branch, so narrow widgets hide the name whatever state is shown;
        // INVISIBLE keeps the space the name takes.
        val appNameVisibility = if (isWidgetSmall(appWidgetId)) View.INVISIBLE else View.VISIBLE
        renderedWidgetLayout.setViewVisibility(com.ub.smartresident.R.id.tv_widget_layout_app_name, appNameVisibility)

        // Replaces any views shown earlier for this id.
        appWidgetManager.updateAppWidget(appWidgetId, renderedWidgetLayout)
    }

    private fun renderAuthRequireWidget(context: Context, appWidgetId: Int): RemoteViews {
        val startIntent = Intent(context, StartContainerActivity::class.java)
            .apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_DEFAULT)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        // From Android 12 a PendingIntent must state its mutability explicitly, so newer releases
        // add FLAG_MUTABLE.
        val startPIntent = if (SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val isWidgetSmall = isWidgetSmall(appWidgetId)

        return RemoteViews(
            context.packageName,
            if (isWidgetSmall) R.layout.widget_layout_auth_require_small else R.layout.widget_layout_auth_require
        ).apply {
            // The small layout makes the whole container start sign-in; the large one reacts only
            // on its auth button.
            val startAuthElement = if (isWidgetSmall) {
                R.id.rl_widget_layout_container
            } else {
                R.id.btn_widget_layout_auth
            }

            setOnClickPendingIntent(startAuthElement, startPIntent)
        }
    }

    /**
     * Example: a width of 180 dp is small, while 220 dp or more is not; a width reported as 0 also
     * counts as small.
     */
    private fun isWidgetSmall(appWidgetId: Int) =
        getWidgetWidth(appWidgetId) < MIN_MEDIUM_WIDTH

    /**
     * Takes the width, the first of WidgetSizeProvider's [width, height] pair.
     */
    private fun getWidgetWidth(appWidgetId: Int): Int =
        widgetSizeProvider.getWidgetSize(appWidgetId).first()

    private fun renderCompanyBlock(context: Context, appWidgetId: Int): RemoteViews {

        val companyBlockView = RemoteViews(context.packageName, R.layout.widget_layout_company_blocked)

        // Narrow widgets get the short form of the block message.
        companyBlockView.setTextViewText(R.id.tv_widget_layout_description,
            context.getString(
                if (isWidgetSmall(appWidgetId)) {
                    R.string.widget_company_block_short_text
                } else {
                    R.string.widget_company_blocked_msg
                }
            )
        )

        val startIntent = Intent(context, StartContainerActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_DEFAULT)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 0 with the same component, action and category matches the other start
        // intents here, so they resolve to one PendingIntent.
        val startPIntent = if (SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                0
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_MUTABLE
            )
        }

        companyBlockView.setOnClickPendingIntent(R.id.rl_widget_layout_container, startPIntent)
        return companyBlockView
    }

    private fun renderIntercomWidget(
        context: Context,
        appWidgetId: Int,
        selectedWidgetIntercoms: List<DoorWidgetData>
    ): RemoteViews {

        // The layout depends only on how many doors survived the selection filter.
        val layoutRes = getLayoutRes(selectedWidgetIntercoms)

        val intercomsView = RemoteViews(
            context.packageName,
            layoutRes
        )

        val intent = Intent(context, DoorWidgetViewService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        // The intent's own URI, which carries the widget id extra, becomes its data. Intents for
        // different widgets then differ under Intent.filterEquals, so the system keeps a separate
        // remote adapter per widget instead of reusing one.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        // The grid's cells come from DoorWidgetViewService, which receives this widget's id
        // through the extra.
        intercomsView.setRemoteAdapter(R.id.gv_widget_layout_doors, intent)

        val appSettingsIntent = Intent(context, configurationActivityClass).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // Same trick as for the adapter intent: the data URI keeps each widget's settings intent
        // distinct.
        appSettingsIntent.data = Uri.parse(appSettingsIntent.toUri(Intent.URI_INTENT_SCHEME))

        // Using appWidgetId as the request code gives each widget its own settings PendingIntent.
        val appSettingsPIntent = if (SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                appSettingsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                appSettingsIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        intercomsView.setOnClickPendingIntent(R.id.iv_widget_layout_settings, appSettingsPIntent)

        // Broadcast back to the widget provider; the door to unlock is not known here.
        val intercomAction = BaseDoorWidgetProvider.createUnlockIntent(context, appWidgetId)

        val intercomPIntent = if (SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intercomAction,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intercomAction,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Each grid cell supplies a fill-in intent that is merged into this template on tap, which
        // is why the template is created FLAG_MUTABLE on Android 12 and later.
        intercomsView.setPendingIntentTemplate(R.id.gv_widget_layout_doors, intercomPIntent)

        return intercomsView
    }

    /**
     * Only called with a non-empty list: 1 door gives the single layout, 2 give the two-item
     * layout, and 3 or more give the multi-item layout.
     */
    private fun getLayoutRes(selectedWidgetIntercoms: List<DoorWidgetData>): Int {
        return when (selectedWidgetIntercoms.size) {
            1 -> R.layout.widget_layout_single_item
            2 -> R.layout.widget_layout_two_items
            else -> R.layout.widget_layout_more_than_two_items
        }
    }

    /**
     * Shares the no-items layout with renderNoIntercoms, but a tap opens this widget's
     * configuration activity so the user can choose doors.
     */
    private fun renderPickIntercoms(context: Context, appWidgetId: Int): RemoteViews {
        val noItemsView = RemoteViews(context.packageName, R.layout.widget_layout_no_items)

        val appSettingsIntent = Intent(context, configurationActivityClass).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        val appSettingsPIntent = if (SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                appSettingsIntent,
                0
            )
        } else {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                appSettingsIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        noItemsView.setOnClickPendingIntent(R.id.rl_widget_layout_container, appSettingsPIntent)

        noItemsView.setTextViewText(
            R.id.tv_widget_layout_description,
            context.getString(R.string.widget_empty_list_text)
        )

        return noItemsView
    }

    /**
     * A tap opens the app's start screen rather than configuration, since there is nothing to pick
     * here. isAllCannotUnlock only swaps the description text.
     */
    private fun renderNoIntercoms(context: Context, isAllCannotUnlock: Boolean = false): RemoteViews {
        val noIntercomsView = RemoteViews(context.packageName, R.layout.widget_layout_no_items)

        val startIntent = Intent(context, StartContainerActivity::class.java)
            .apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_DEFAULT)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        val startPIntent = if (SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                0
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_MUTABLE
            )
        }

        noIntercomsView.setOnClickPendingIntent(R.id.rl_widget_layout_container, startPIntent)

        noIntercomsView.setTextViewText(
            R.id.tv_widget_layout_description,
            context.getString(
                if (isAllCannotUnlock) {
                    R.string.widget_all_intercoms_can_not_unlock_text
                } else {
                    R.string.widget_no_intercoms_text
                }
            )
        )

        return noIntercomsView
    }

    /**
     * Cancels every coroutine in this scope; rendererJob is not replaced here, so the scope stays
     * cancelled afterwards.
     */
    fun onWidgetDisabled() {
        rendererJob.cancel()
    }

    companion object {
        /**
         * In dp, the same unit WidgetSizeProvider reads from the widget options.
         */
        private const val MIN_MEDIUM_WIDTH = 220
    }
}
