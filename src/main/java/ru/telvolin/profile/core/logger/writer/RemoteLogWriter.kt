/*
 * Posts one log message as a JSON body over HTTP or HTTPS and throws unless the server answers 200
 * or 201. Every failure is logged and rethrown. That lets the dispatcher fall back to the database
 * and the upload worker stop its batch.
 */
package ru.telvolin.profile.core.logger.writer

import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import ru.telvolin.profile.core.http.ConnectionFactory
import ru.telvolin.profile.core.logger.LogMessage
import ru.telvolin.profile.exceptions.ProfileException
import ru.telvolin.profile.utils.SdkLogger

internal class RemoteLogWriter(private val httpUrlConnectionFactory: ConnectionFactory) : LogWriter {
    override fun write(logMessage: LogMessage) {
        // Set once the request is prepared, before it is opened, so it always gets disconnected
        var openedConnection: HttpURLConnection? = null
        try {
            val url = URL("https://logs.example/collect")

            val connection = (if (url.toURI().scheme == "http")
                url.openConnection()
            else {
                val httpslUrlConnection = url.openConnection() as HttpsURLConnection
                // A custom socket factory is set only when the TLS provider returns one; otherwise
                // the connection keeps its default.
                httpUrlConnectionFactory.tlsProvider.provideSslSocketFactory()?.let {
                    httpslUrlConnection.sslSocketFactory = it
                }
                httpslUrlConnection
            }) as HttpURLConnection

            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.requestMethod = "POST"
            openedConnection = connection

            // Getting outputStream opens the connection; use closes the writer and the stream once
            // the body is written.
            OutputStreamWriter(connection.outputStream, Charsets.UTF_8).use { writer ->
                writer.write(LogMessage.GSON.toJson(logMessage))
                writer.flush()
            }

            connection.connect()
            if (connection.responseCode !in SUCCESS_CODES) {
                // Codes of 400 and above carry their body on errorStream, others such as 204 or
                // 302 on inputStream. That body goes into the exception text.
                val stream =
                    if (connection.responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) connection.errorStream else connection.inputStream
                throw ProfileException(
                    "Bad response code (${connection.responseCode}, ${connection.responseMessage})\r\n\r\n${stream?.let { readStream(it) } ?: ""}"
                )
            }
        } catch (e: Exception) {
            SdkLogger.instance.error("RemoteLogWriter", "Error on send log", e)
            throw e
        } finally {
            openedConnection?.disconnect()
        }
    }

    /**
     * Joins lines without separators, so line breaks in the body are dropped.
     */
    private fun readStream(stream: InputStream) =
        stream.reader(Charsets.UTF_8).use { reader ->
            val builder = StringBuilder()
            reader.forEachLine { builder.append(it) }
            builder.toString()
        }

    companion object {
        private val SUCCESS_CODES = listOf(201, 200)
    }
}
