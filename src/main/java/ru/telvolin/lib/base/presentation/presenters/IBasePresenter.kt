/*
 * Lifecycle contract a screen calls on its presenter: argument delivery, view attach and detach,
 * subscription start and stop, back, pause and resume.
 */
package ru.telvolin.lib.base.presentation.presenters

import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.IBaseView

interface IBasePresenter {

    fun onArgument(arg: BaseArgument)

    fun onViewCreated()

    fun subscribe()

    fun unsubscribe()

    fun takeView(view: IBaseView)

    fun dropView()

    fun onBack()

    fun onPause()

    fun onResume()
}
