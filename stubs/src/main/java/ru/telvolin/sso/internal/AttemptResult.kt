// Stand-in for the sign-in SDK's missing internal AttemptResult.
package ru.telvolin.sso.internal

/** The outcome of one attempt of SsoUtils.repeatWithDelay: done, or to be tried again. */
sealed interface AttemptResult
