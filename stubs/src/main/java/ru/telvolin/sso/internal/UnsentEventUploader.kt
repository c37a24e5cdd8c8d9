// Stand-in for the sign-in SDK's missing internal UnsentEventUploader.
package ru.telvolin.sso.internal


class UnsentEventUploader(val tokenApi: UnsentEventReader, val authService: SsoHttpClient)
