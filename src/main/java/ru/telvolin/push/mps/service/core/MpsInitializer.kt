/*
 * Contract for a one-time MPS setup step that reports its success or failure as a Result.
 */
package ru.telvolin.push.mps.service.core

interface MpsInitializer {
    suspend fun initialize(): Result<Unit>
}
