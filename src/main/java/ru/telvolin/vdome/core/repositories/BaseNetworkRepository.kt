/*
 * Runs suspend network calls on the IO dispatcher and turns their outcome into a ResultDataModel
 * rather than an exception. restApiCall unwraps the result field of a CommonResponse envelope,
 * while rawApiCall returns the whole body. Both send a thrown error through parseThrowable and a
 * non-2xx response through parseError. throwingApiCall only switches the dispatcher and lets
 * exceptions propagate to the caller.
 */
package ru.telvolin.vdome.core.repositories

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.CommonResponse
import ru.telvolin.vdome.core.models.ResultDataModel
import java.util.concurrent.CancellationException

open class BaseNetworkRepository {

    suspend fun <T> restApiCall(call: suspend () -> Response<CommonResponse<T>>): ResultDataModel<T> {
        val response = try {
            withContext(Dispatchers.IO) {
                call()
            }
        } catch (throwable: Throwable) {
            // Returns from the enclosing function, so a failed call never reaches the response
            // checks below.
            return throwable.parseThrowable()
        }

        return if (response.isSuccessful) {
            // A 2xx response whose body is missing, or whose result is null, becomes
            // NULL_RESPONSE.
            response.body()?.result?.let {
                ResultDataModel.Success(it)
            } ?: ResultDataModel.Error(NetError.NULL_RESPONSE)
        } else {
            response.parseError()
        }
    }

    suspend fun <T> rawApiCall(call: suspend () -> Response<T>): ResultDataModel<T> {
        val response = try {
            withContext(Dispatchers.IO) {
                call()
            }
        } catch (throwable: Throwable) {
            return throwable.parseThrowable()
        }

        return if (response.isSuccessful) {
            // Here only a missing body counts as NULL_RESPONSE, since no envelope is unwrapped.
            response.body()?.let {
                ResultDataModel.Success(it)
            } ?: ResultDataModel.Error(NetError.NULL_RESPONSE)
        } else {
            response.parseError()
        }
    }

    suspend fun <T> throwingApiCall(call: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            call()
        }
    }

    private fun Throwable.parseThrowable(): ResultDataModel.Error {
        return when {
            this is JsonSyntaxException -> ResultDataModel.Error(NetError.INVALID_RESPONSE)
             // Matches by type or by message text, ignoring case; any other throwable falls
             // through to NO_CONNECTION.
             this is CancellationException || message.equals("Canceled", true) || message.equals("Socket closed", true) -> ResultDataModel.Error(NetError.CANCEL_REQUEST)
            else -> ResultDataModel.Error(NetError.NO_CONNECTION)
        }
    }

    private fun <P> Response<P>.parseError(): ResultDataModel.Error {
        val code = NetError.parseCode(code())

        val gson = Gson()
        val type = object : TypeToken<CommonResponse<JsonElement>>() {}.type
        // If the error body is absent or is not valid envelope JSON, body is null, so the error
        // carries only the code from the HTTP status.
        val body = errorBody()?.string()?.let {
            try {
                gson.fromJson<CommonResponse<JsonElement>>(it, type)
            } catch (e: Exception) {
                null
            }
        }

        return ResultDataModel.Error(code, body?.message, body?.errors)
    }
}
