// Stand-in for the sign-in SDK's missing internal AttemptCompleted.
package ru.telvolin.sso.internal

object AttemptCompleted : AttemptResult
