/*
 * Downloads the intercom list through RequestUtils, parses the response body's JSON with Gson into
 * a private wrapper, and hands the wrapper's list to CallRepository.
 */
package com.ub.smartresident.call.interactor

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.call.model.Intercom
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.core.utils.RequestUtils
import java.io.IOException
import javax.inject.Inject

class SyncIntercomsImpl @Inject constructor(
    private val requestUtils: RequestUtils,
    private val callRepository: CallRepository,
    private val gson: Gson
) : SyncIntercoms {
    @Throws(IOException::class)
    override suspend fun invoke() {
        val response = requestUtils.getIntercoms().body
        // A missing body leaves the repository unchanged.
        if(response != null) {
            val data: IntercomResponse =  gson.fromJson(response.string(), object: TypeToken<IntercomResponse>() {}.type)
            // Gson can leave the non-null list field null when the JSON lacks it, so the safe call
            // skips storing in that case; an empty list is still stored.
            data.list?.let {
                Log.d("SyncIntercomsImpl", it.firstOrNull().toString())
                callRepository.setIntercoms(it)
            }
        }
    }
    private class IntercomResponse(
        val list: List<Intercom>
    )
}
