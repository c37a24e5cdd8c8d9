/*
 * Lists the app-wide objects that dependent components can inject: the stand version supplier, the
 * stand URL supplier and an Android Context.
 */
package ru.telvolin.cashback_sdk.di.components.app

import android.content.Context
import javax.inject.Named
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

internal interface AppComponent {
    fun standVersionGetter(): () -> CashbackAppProvider.StandVersion

    @Named("StandUrl")
    fun standUrlGetter(): () -> String

    fun context(): Context
}
