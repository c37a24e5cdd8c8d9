package com.ub.smartresident.interactor.auth

/**
 * Финашний стейдж подготовки к сессии: сохранение в устройство всех данных об аккаунте.
 */
interface BootstrapPostAuthSession {
    /**
     * Suspends; throws when the personal info request returns an error.
     */
    suspend operator fun invoke()
}
