/*
 * Executes one HTTP request with the module's client and decodes the response body as a JSON array
 * of nullable strings. Null entries are dropped, and a missing body gives an empty list.
 */
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

internal class ListFetchLambda(private val client: NetworkModule2, private val request: Request) {
   
    suspend operator fun invoke(context: Context): Result<List<String>> {
        val call: Call = client.client.newCall(request)
        val response: Response = CallExecutor.execute(call)
        val body = response.body
        return if (body != null) {
            val encoded: String = body.string()
            val json: Json = client.json
            json.serializersModule
            // For example, a body of ["a", null, "b"] decodes to [a, null, b] and is filtered to
            // [a, b].
            Result.success(
                json.decodeFromString(ListSerializer(String.serializer().nullable), encoded)
                    .filterNotNull()
            )
        } else Result.success(emptyList())
    }
}
