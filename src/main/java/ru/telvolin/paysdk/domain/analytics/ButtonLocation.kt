package ru.telvolin.paysdk.domain.analytics

/** Шаг сценария, на котором вызывается событие. */
object ButtonLocation {
    /**
     * These are sent as additionalParamValue. The switch events use step2 and the payment result
     * events use step3.
     */
    const val LOCATION_STEP_1 = "step1"
    const val LOCATION_STEP_2 = "step2"
    const val LOCATION_STEP_3 = "step3"
}
