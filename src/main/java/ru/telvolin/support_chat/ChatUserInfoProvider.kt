package ru.telvolin.support_chat

import android.os.Build
import java.util.Locale
import ru.telvolin.support_chat.data.network.dto.DeviceParamsDto

/**
 * The user's device as the chat's authentication message reports it; permission-gated values are
 * null when [DeviceInfoProvider] can't read them.
 */
internal class ChatUserInfoProvider {

    fun deviceParams(deviceInfo: DeviceInfoProvider): DeviceParamsDto = DeviceParamsDto(
        osVersion = Build.VERSION.RELEASE,
        connectionType = deviceInfo.networkType?.name,
        connectionGeneration = deviceInfo.getDataNetworkGeneration(),
        storageSpace = DeviceInfoProvider.getAvailableStorage(),
        deviceModel = deviceInfo.deviceName,
        batteryLevel = deviceInfo.getBatteryLevel(),
        deviceTimeZone = DeviceInfoProvider.getTimeZoneOffset(),
        deviceLocale = Locale.getDefault().toLanguageTag(),
        nameWifiAccessPoint = deviceInfo.getWifiSsid(),
    )
}
