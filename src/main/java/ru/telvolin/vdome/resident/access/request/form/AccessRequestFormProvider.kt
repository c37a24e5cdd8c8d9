/*
 * Contract of the nested form component, exposing only its form route builder.
 */
package ru.telvolin.vdome.resident.access.request.form

import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute

interface AccessRequestFormProvider {
    val buildAccessFormRoute: BuildAccessFormRoute
}
