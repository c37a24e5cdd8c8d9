/*
 * Shows a vertical menu of up to three cells: support, about app and all services. The cells are
 * built from the current listener and passed to the inner MtsProfileMenuList. The constructor
 * builds them with no listener, so only the all services cell appears until setListener rebuilds
 * the list. Support clicks are reported to the metrica reporter before the host handler runs,
 * while about app clicks go straight to the host handler.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventType2
import ru.telvolin.profile.core.metrica.MetricaScreen
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.databinding.AboutAppBinding
import ru.telvolin.profile.utils.ThemedContext
import ru.telvolin.profile.utils.ViewClickUtils.findActivity

/**
 * Блок меню со ссылками на поддержку, "О приложении" и все сервисы
 */
class MtsProfileAboutAppView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : LinearLayout(ThemedContext(ctx), attrs) {
    /**
     * Kept so setListener can reach the menu list and replace its items.
     */
    private val binding: AboutAppBinding

    /**
     * Список обработчиков нажатий на ссылки "Поддержка", "О приложении"
     */
    private var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_about_app_view, this)
        // If the layout has no menu_list, construction stops with an exception naming that ID.
        val menuList = ViewBindings.findChildViewById<MtsProfileMenuList>(this, R.id.menu_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.menu_list)
            )
        binding = AboutAppBinding(this, menuList)

        orientation = VERTICAL

        menuList.setItems(buildMenuItems())
    }

    /**
     * Построить список пунктов меню
     */
    private fun buildMenuItems(): ArrayList<MenuItem> =
        arrayListOf<MenuItem>().apply {
            // A cell is added only when its handler is non-null, so a host can leave out support
            // or about app by returning null.
            listener?.onSupportClick?.also {
                this += MenuItem.Cell(
                    title = context.getString(R.string.mts_profile_support),
                    leftIcon = R.drawable.mts_profile_ic_support,
                    onClick = View.OnClickListener { v ->
                        ProfileServiceLocator.metricaReporter.report(
                            WidgetAnalyticsEvent(
                                EventType2.WIDGET, EventCategory.WIDGET_PROFILE, EventAction2.MENU_CLICK,
                                "podderzhka", MetricaScreen.MAIN, interactionType = EventGroup.INTERACTIONS
                            )
                        )
                        // The analytics event is sent first, then the host's handler gets the
                        // clicked view.
                        it.onClick(v)
                    }
                )
            }
            listener?.onAboutAppClick?.also {
                this += MenuItem.Cell(
                    title = context.getString(R.string.mts_profile_about_app),
                    leftIcon = R.drawable.mts_profile_ic_info_gear,
                    onClick = it
                )
            }
            this += MenuItem.Cell(
                title = context.getString(R.string.mts_profile_all_services_mts),
                leftIcon = R.drawable.mts_profile_ic_apps,
                onClick = View.OnClickListener {
                    // Walks the context chain to the activity. If there is none, or it is not an
                    // AppCompatActivity, the click does nothing.
                    findActivity()
                        ?.let { it as? AppCompatActivity }
                        ?.supportFragmentManager
                        ?.let { MtsProfile.showAllServices(it, context) }
                }
            )
        }

    /**
     * Задать список обработчиков нажатий
     */
    fun setListener(listener: Listener) {
        // Handler properties are read only while items are built, so a later change in them is not
        // seen until setListener is called again.
        this.listener = listener
        binding.menuList.setItems(buildMenuItems())
    }

    /**
     * Both handlers are nullable, and a null handler omits its cell.
     */
    interface Listener {
        val onSupportClick: OnClickListener?
        val onAboutAppClick: OnClickListener?
    }
}
