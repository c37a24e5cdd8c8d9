// Stand-in for the sign-in SDK's missing internal AppSettings.
package ru.telvolin.sso.internal


internal class AppSettings(val pluginRegistry: PluginRegistry, val accountApi: AccountApi)
