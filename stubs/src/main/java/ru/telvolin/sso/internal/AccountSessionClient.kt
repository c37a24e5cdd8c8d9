// Stand-in for the sign-in SDK's missing internal AccountSessionClient.
package ru.telvolin.sso.internal


internal class AccountSessionClient(val accountApi: AccountApi, val client: SuspendingHttpClient)
