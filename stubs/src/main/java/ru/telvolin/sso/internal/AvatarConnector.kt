// Stand-in for the sign-in SDK's missing avatar loader: fetches the picture with the SDK's HTTP client and shows it in the avatar.
package ru.telvolin.sso.internal

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.telvolin.sso.view.avatar.SSOAvatar

internal object AvatarConnector {
    @JvmStatic
    fun loadAvatar(avatar: SSOAvatar, url: String) {
        SsoServiceLocator.globalScope.launch(Dispatchers.IO) {
            val bitmap = runCatching {
                SsoServiceLocator.httpClient.newCall(Request.Builder().url(url).build()).execute()
                    .use { response -> response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
            }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) { avatar.avatarPlaceholder = BitmapDrawable(avatar.resources, bitmap) }
        }
    }
}
