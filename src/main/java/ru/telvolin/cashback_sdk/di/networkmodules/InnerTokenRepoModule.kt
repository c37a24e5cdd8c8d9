/*
 * Builds the inner token repository from the application Context, one instance per DataScope
 * component.
 */
package ru.telvolin.cashback_sdk.di.networkmodules

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.telvolin.cashback_sdk.data.repositories.token.InnerTokenRepositoryImpl
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

@Module
class InnerTokenRepoModule {

    @Provides
    @DataScope
    fun innerTokenRepository(
        context: Context

    ): InnerTokenRepository =
        InnerTokenRepositoryImpl(context)
}
