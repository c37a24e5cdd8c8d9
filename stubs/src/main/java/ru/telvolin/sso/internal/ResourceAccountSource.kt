// Stand-in for the sign-in SDK's missing internal ResourceAccountSource.
package ru.telvolin.sso.internal


internal class ResourceAccountSource(val storage: LocalAccountStorage)
