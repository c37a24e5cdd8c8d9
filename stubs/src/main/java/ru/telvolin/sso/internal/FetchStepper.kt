// Stand-in for the sign-in SDK's missing internal FetchStepper.
package ru.telvolin.sso.internal


internal class FetchStepper(
    val accountSource: PackageAccountSource,
    val tokenSource: ResourceAccountSource,
    val configLoader: ConfigLoader,
) : ImageSource2 {
    override suspend fun loadImage(url: String) {
        accountSource.store.saveToken(KEY, url)
    }

    override suspend fun clear(): String? = accountSource.store.loadToken(KEY).also { accountSource.store.saveToken(KEY, null) }

    override suspend fun setEnabled(value: Boolean): Boolean = configLoader.setEnabled(value)

    private companion object {
        const val KEY = "fetch_stepper"
    }
}
