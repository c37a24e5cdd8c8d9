/*
 * Builds a new AppSetIdProvider from the owning SdkComponent's context each time it is invoked.
 */
package ru.telvolin.analytics.sdk2

internal class AppSetIdProviderFactory(
    private val owner: SdkComponent
) : Function0<AppSetIdProvider> {
    override fun invoke(): AppSetIdProvider = run {
        AppSetIdProvider(
            this@AppSetIdProviderFactory.owner.context
        )
    }
}
