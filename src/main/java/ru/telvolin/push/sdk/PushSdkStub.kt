/*
 * PushSdk.create returns this object when it runs outside the main process, so calls made there do
 * no SDK work. Every member except version logs an error naming itself through printError, then
 * returns false, PushHandler.Unknown or nothing. The callbacks passed to fetchUnreadCount are
 * never invoked, so a caller waiting on them gets neither onSuccess nor onError.
 */
package ru.telvolin.push.sdk

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.metrica.PushSdkEventListener
import ru.telvolin.push.unc.Unc

/**
 * Заглушка SDK: все методы только сообщают об ошибке и возвращают значения по умолчанию.
 * */
object PushSdkStub : PushSdk {

    /**
     * Goes through PushSdk.err, which writes to the client logger if one is set and to Logging;
     * err wraps both in runCatching, so a throwing logger does not propagate out of here.
     */
    private fun printError(src: String?) {
        PushSdk.err("Method $src not implemented in PushSdk stub instance.")
    }

    override val version: String
        get() = PushSdkStub::class.toString()

    override fun areNotificationsEnabled(): Boolean {
        // Each object {} here is a new anonymous class declared in this method, so enclosingMethod
        // gives this method's name for the log line; a null name is printed as "null".
        printError(object {}.javaClass.enclosingMethod?.name)
        return false
    }

    override fun definePushHandler(messageIntent: Intent): PushHandler {
        printError(object {}.javaClass.enclosingMethod?.name)
        return PushHandler.Unknown
    }

    @Deprecated(message = "Deprecated in SDK")
    override fun onMessageReceived(messageIntent: Intent): Boolean {
        printError(object {}.javaClass.enclosingMethod?.name)
        return false
    }

    override fun inflateFeed(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun fetchUnreadCount(slaveId: String?, callback: PushSdk.UnreadCountCallback) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    @Deprecated(message = "Deprecated in SDK",
        replaceWith = ReplaceWith("fetchUnreadCount(slaveId, callback)")
    )
    override fun fetchUnreadCount(callback: PushSdk.UnreadCountCallback) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun isFeatureSupported(feature: PushSdkFeature): Boolean {
        printError(object {}.javaClass.enclosingMethod?.name)
        return false
    }

    override fun emulatePush(withVideo: Boolean) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun emulateSilentPush() {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun onNewMpsToken(mpsToken: String) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun onNewFirebaseToken(fcmToken: String) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun onTokensReady() {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun onUserLogin(idToken: String) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun onUserLogout() {
        printError(object {}.javaClass.enclosingMethod?.name)
    }

    override fun setAnalyticsEventListener(pushSdkEventListener: PushSdkEventListener) {
        printError(object {}.javaClass.enclosingMethod?.name)
    }
}
