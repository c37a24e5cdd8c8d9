package com.ub.smartresident.utils.kotlin.extensions

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.utils.notifications.NotificationType

/**
 * Извлекает данные даннех из push-notification, составляет и возвращаент объект [PushData].
 * Если входящий [Intent] не содержит данные о пуш-уведомлении, то вернет null
 */
fun Intent.takePushData(): PushData? {
    kotlin.run {
        val uri = this.dataString
        Log.d("WWW", uri ?: "")
    }

    return when {
        // The transfer key wins over `payload`/`type` when both are present. If putPushData(null)
        // stored a null under this key, hasExtra is still true, so the result is null and the
        // default fields are not read.
        hasExtra("push_data_key_for_transfer") -> getParcelableExtra("push_data_key_for_transfer")
        // Данные о пуш-сообщении формируем прямо тут из дефолтных полей `payload` и `type`
        hasExtra("payload")
            && hasExtra("type") -> PushData(
            NotificationType.parse(getStringExtra("type")),
            getStringExtra("payload")
        )
        // Это обычный интект,
        else -> null
    }
}

/**
 * Кладем информацию о пуш-уведомлении в интент
 */
fun Intent.putPushData(pushData: PushData?): Intent {
    // The cast picks the Parcelable overload of putExtra. A null pushData still adds the key, with
    // a null value.
    return this.putExtra("push_data_key_for_transfer", pushData as Parcelable?)
}

/**
 * Убираем из интента информацию о пуш-уведомлении
 */
fun Intent.removePushData(): Intent {
    removeExtra("push_data_key_for_transfer")
    // The default fields too, or takePushData would build the same push from them again.
    removeExtra("payload")
    removeExtra("type")
    // The same intent is returned so calls can be chained.
    return this
}
