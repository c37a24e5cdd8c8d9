/*
 * Requests or refreshes the MPS token through MpsRepository and, on success, binds to this app's
 * own messaging-event service. The connection callback then pushes the stored token to that
 * service as an Intent and unbinds at once. A failed token request is returned as the failure, and
 * no binding is attempted.
 */
package ru.telvolin.push.mps.service.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.mps.service.ServiceBinder
import ru.telvolin.push.utils.Logging

/**
 *  Класс для выполнения первоначального запуска MPS
 */
internal class MpsInitializerImpl(
    private val applicationContext: Context,
    private val mpsRepository: MpsRepository
) : MpsInitializer {

    override suspend fun initialize(): Result<Unit> {
        Logging.d("started")
        val result = mpsRepository.requestOrUpdateMpsToken()
        result.getOrElse { throwable ->
            return Result.failure(throwable)
        }

        // включает в работу сервис извещений
        bindToNotify(connection)

        // The result reflects only the token request; the Boolean returned by binding is not
        // checked.
        return Result.success(Unit)
    }

    // подключение сервиса извещений
    private fun bindToNotify(connection: ServiceConnection): Boolean {
        Logging.d("started")

        val intent = Intent()
        intent.action = "ru.telvolin.push.MESSAGING_EVENT"
        // Setting the package limits the implicit action to a service inside this app.
        intent.`package` = applicationContext.packageName

        try {
            return applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (ignored: Exception) {
        }
        // Reached when bindService throws; the exception is swallowed and reported as false.
        return false
    }

    // передаёт токен MPS подключённому сервису и отключается от него
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val mpsToken = mpsRepository.getMpsToken()
            // Without a stored token nothing is sent, but the service is still unbound.
            if (mpsToken != null) {
                val bundle = Bundle()
                bundle.putString("MPS_MESSAGE_TYPE", "MPS_MESSAGE_TYPE_TOKEN")
                bundle.putString("MPS_TOKEN", mpsToken.token)
                (service as ServiceBinder).send(Intent().putExtras(bundle))
            }
            applicationContext.unbindService(this)
        }

        override fun onServiceDisconnected(className: ComponentName) {
        }
    }
}
