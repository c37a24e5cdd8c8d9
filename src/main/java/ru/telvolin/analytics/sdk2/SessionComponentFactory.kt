/*
 * Assembles a new SessionComponent from the owning SdkComponent's dependencies each time it is
 * invoked.
 */
package ru.telvolin.analytics.sdk2

internal class SessionComponentFactory(
    private val owner: SdkComponent
) : Function0<SessionComponent> {
    override fun invoke(): SessionComponent = run {
        // The property is read before construction, so any work its getter does happens before the
        // other dependencies are gathered.
        this@SessionComponentFactory.owner.granularAnalyticsSdkComponent
        // Several dependencies are unwrapped through value, while storeInState,
        // networkStateMonitor and granularAnalyticsSdkComponent are passed as held, and the
        // referrer flow comes from referrerClientWrapper.
        SessionComponent(
            sessionControllerHolder = this@SessionComponentFactory.owner.sessionController.value,
            configItemStore = this@SessionComponentFactory.owner.configItemStore.value,
            geoLocationMonitor = this@SessionComponentFactory.owner.geoLocationMonitor.value,
            storeInState = this@SessionComponentFactory.owner.storeInState,
            networkStateMonitor = this@SessionComponentFactory.owner.networkStateMonitor,
            installReferrerFlow = this@SessionComponentFactory.owner.referrerClientWrapper.installReferrerFlow,
            remoteConfig = this@SessionComponentFactory.owner.remoteConfig.value,
            granularAnalyticsSdkComponent = this@SessionComponentFactory.owner.granularAnalyticsSdkComponent,
            performance = this@SessionComponentFactory.owner.performance.value
        )
    }
}
