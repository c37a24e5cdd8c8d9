/*
 * Base presenter that holds an injected router and a nullable view, which takeView attaches and
 * dropView clears; back navigation steps the router back.
 */
package ru.telvolin.lib.base.presentation.presenters

import javax.inject.Inject
import ru.telvolin.lib.base.presentation.routers.IBaseRouter
import ru.telvolin.lib.base.presentation.view.IBaseView

/** Базовый презентер, с которого наследуются презентеры */
abstract class BasePresenter<V : IBaseView, R : IBaseRouter> : IBasePresenter {

    @Inject
    lateinit var router: R

    var view: V? = null

    override fun takeView(view: IBaseView) {
        this.view = view as V
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun dropView() {
        this.view = null
    }

    override fun onBack() {
        // Requires the router to be injected first, or the lateinit access throws.
        router.stepBack()
    }
}
