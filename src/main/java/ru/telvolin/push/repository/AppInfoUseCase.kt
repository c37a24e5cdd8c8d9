/*
 * Exposes a single AppInfo value describing the host app.
 */
package ru.telvolin.push.repository

import ru.telvolin.push.data.model.AppInfo

interface AppInfoUseCase {

    val appInfo: AppInfo
}
