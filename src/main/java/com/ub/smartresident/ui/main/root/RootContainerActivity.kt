package com.ub.smartresident.ui.main.root

import android.content.Context
import android.content.Intent
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.databinding.ActivityRootContainerBinding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.telvolin.vdome.core.utils.kotlin.extensions.showWithAnimation

/**
 * The main screen that the start flow opens after sign-in (M1 host).
 */
@AndroidEntryPoint
class RootContainerActivity : Hilt_RootContainerActivity() {

    @Inject
    lateinit var presenter: RootContainerPresenter

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var intercomRepository: IntercomRepository

    @Inject
    lateinit var eventsApi: EventsApi

    private val binding: ActivityRootContainerBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun getLayoutResource(): Int = R.layout.activity_root_container

    override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        binding.rootContainerErrorInfoControl.changeStatus(uniqueId, show, iconResId, titleResId, messageResId, refreshAction)
    }

    override fun showProgress(show: Boolean) {
        binding.componentProgressControl.showWithAnimation(show)
    }

    companion object {
        private const val ROOT_CONTAINER_DATA = "root_container_data"

        /**
         * Opens the main screen in a new task; the extras of [sourceIntent] (the start intent) go
         * along, and [data] carries the push that started the app.
         */
        fun startNewInstance(context: Context, data: RootContainerData, sourceIntent: Intent?) {
            Intent(context, RootContainerActivity::class.java).apply {
                sourceIntent?.extras?.let { putExtras(it) }
                putExtra(ROOT_CONTAINER_DATA, data)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }
    }
}
