// Stand-in for the sign-in SDK's missing internal SsoDependencyHolder.
package ru.telvolin.sso.internal


internal class SsoDependencyHolder(val apiClient: ApiHttpClient, val signsStorage: SignsStorage)
