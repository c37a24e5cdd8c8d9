/*
 * Opens another activity as a fresh task and passes an optional argument under the "arg_key"
 * extra.
 */
package ru.telvolin.lib.base.presentation.routers

import android.app.Activity
import android.content.Intent
import ru.telvolin.lib.base.presentation.presenters.IBasePresenter
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseActivity
import kotlin.reflect.KClass

@Suppress("TooGenericExceptionCaught", "PrintStackTrace")
abstract class AppRouter(activity: BaseActivity<IBasePresenter, BaseArgument>) : BaseRouter(activity), IAppRouter {

    override fun <T : Activity> startActivity(activityClazz: KClass<T>, arg: BaseArgument?) {
        val activityIntent = Intent(activity, activityClazz.java)
        // CLEAR_TASK takes effect only together with NEW_TASK, so afterwards the back stack holds
        // just the started activity.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        arg?.let { activityIntent.putExtra("arg_key", it) }
        activity.startActivity(activityIntent)
    }
}
