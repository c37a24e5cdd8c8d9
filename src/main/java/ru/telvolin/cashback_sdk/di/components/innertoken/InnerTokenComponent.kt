/*
 * Exposes the inner token repository to components that depend on it.
 */
package ru.telvolin.cashback_sdk.di.components.innertoken

import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

interface InnerTokenComponent {
    fun provideInnerTokenRepository(): InnerTokenRepository
}
