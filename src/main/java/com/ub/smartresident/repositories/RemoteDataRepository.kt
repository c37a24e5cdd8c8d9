/*
 * Routes the app's profile, address, flat, meter, issue, invoice, payment, chat, push, news and
 * intercom requests to three API interfaces and an auth gateway. Calls to restApi are passed as
 * lambdas to the inherited restApiCall, and callers receive whatever that returns. The issue
 * methods build their ResultDataModel by hand from intercomRestApi responses. Most other intercom
 * and gateway calls return the API's raw result with no wrapping. Only getSelectedFlatFresh and
 * getIdToken touch localDataRepository: the first reads the selected flat, and the second reads
 * the cached token and writes new ones back.
 */
package com.ub.smartresident.repositories

import android.util.Log

import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.api.FileRestApi
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.api.RestApi
import com.ub.smartresident.backend.models.MasterData
import com.ub.smartresident.backend.models.answer.PushSetting
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueId
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldListResponse
import com.ub.smartresident.backend.models.domofon.billing.BillingListResponse
import com.ub.smartresident.backend.models.domofon.intercom.AddIntercom
import com.ub.smartresident.backend.models.domofon.intercom.ConfirmSms
import com.ub.smartresident.backend.models.domofon.intercom.Feedback
import com.ub.smartresident.backend.models.domofon.intercom.SendSms
import com.ub.smartresident.backend.models.query.BidCancelQuery
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresident.backend.models.query.DeleteAllEvents
import com.ub.smartresident.backend.models.query.FlatAddQuery
import com.ub.smartresident.backend.models.query.FlatAddWithStreetFiasQuery
import com.ub.smartresident.backend.models.query.FlatAddWithoutCompanyQuery
import com.ub.smartresident.backend.models.query.IdToken
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.backend.models.query.MessageQuery
import com.ub.smartresident.backend.models.query.MessageReadQuery
import com.ub.smartresident.backend.models.query.MeterRateQuery
import com.ub.smartresident.backend.models.query.ProfileQuery
import com.ub.smartresident.backend.models.query.RegisteredResidentsItem
import com.ub.smartresident.backend.models.query.RequestDeleteChild
import com.ub.smartresident.backend.models.query.RequestPaySession
import com.ub.smartresident.backend.models.query.RequestRegisterChild
import com.ub.smartresident.backend.models.query.ResponseRegisterChild
import com.ub.smartresident.utils.JwtTokenUtils

import java.time.Instant
import java.time.OffsetDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.repositories.BaseNetworkRepository

/**
 * Takes its APIs and local storage through the constructor and holds no state of its own. Its only
 * shared state is what localDataRepository stores.
 */
class RemoteDataRepository(
    private var restApi: RestApi,
    private var fileRestApi: FileRestApi,
    private var intercomRestApi: IntercomRestApi,
    private val localDataRepository: LocalDataRepository,
    private val authApiGateway: AuthApiGateway,
) : BaseNetworkRepository() {

    /**
     * Not wrapped in restApiCall, so the caller gets the intercom API's own return value and
     * handles its failures.
     */
    suspend fun logout(logoutQuery: LogoutQuery) =
        intercomRestApi.logout(logoutQuery = logoutQuery)

    // PROFILE
    suspend fun requestPersonalInfo() = restApiCall {
        restApi.personalInfo()
    }

    /**
     * Wraps the single id in a one-element eventIds list so it can reuse the bulk request type,
     * yet it calls the single-delete endpoint. The response is discarded and the function returns
     * Unit.
     */
    suspend fun deleteEvent(id: String) {
        intercomRestApi.deleteEvent(DeleteAllEvents(eventIds = listOf(id)))
    }

    /**
     * Passes the caller's batch unchanged; the response is discarded as in deleteEvent.
     */
    suspend fun deleteEvents(data: DeleteAllEvents) {
        intercomRestApi.deleteEvents(data)
    }

    suspend fun updatePersonalInfo(profileQuery: ProfileQuery) = restApiCall {
        restApi.updatePersonalInfo(profileQuery)
    }

    // ADDRESS
    suspend fun searchAddress(query: String, limit: Int = 20) = restApiCall {
        // With no limit given, the search asks for at most 20 results.
        restApi.searchAddress(query, limit)
    }

    // DOMOFON
    suspend fun getApartment(id: String) = intercomRestApi.getApartment(id)

    suspend fun getApartments() = intercomRestApi.getApartments()

    suspend fun blockCall(apartment: String, userId: String) = intercomRestApi.blockCall(apartment, userId)

    suspend fun unBlockCall(apartment: String, userId: String) = intercomRestApi.unBlockCall(apartment, userId)

    // FLAT
    suspend fun searchCompanyByAddress(houseFiasId: String,extendedStreetFiasId: String) = restApiCall {
        // This overload sends both the house and the extended street identifier; the one below
        // sends only the street identifier. Kotlin chooses between them by argument count.
        restApi.searchCompanyByAddress(houseFiasId,extendedStreetFiasId)
    }
    suspend fun elevator() = restApiCall { restApi.elevator() }

    suspend fun searchCompanyByAddress(extendedStreetFiasId: String) = restApiCall {
        restApi.searchCompanyByAddress(extendedStreetFiasId)
    }

    /**
     * This three-argument overload leaves out houseFiasId; the four-argument overload after it
     * sends it first.
     */
    suspend fun searchFlatByAddressAndCompany(companyId: String, accountNumber: String, extendedStreetFiasId: String) =
        restApiCall {
            restApi.searchFlatByAddressAndCompany(companyId, accountNumber, extendedStreetFiasId)
        }

    suspend fun searchFlatByAddressAndCompany(
        houseFiasId: String,
        companyId: String,
        accountNumber: String,
        extendedStreetFiasId: String) =
        restApiCall {
            restApi.searchFlatByAddressAndCompany(houseFiasId, companyId, accountNumber, extendedStreetFiasId)
        }

    suspend fun userFlatAdd(flatAddQuery: FlatAddQuery) = restApiCall {
        restApi.userFlatAdd(flatAddQuery)
    }

    /**
     * Both userFlatAddWithoutCompany overloads call the same-named API method. Kotlin chooses by
     * the static type of the query: FlatAddWithoutCompanyQuery here, FlatAddWithStreetFiasQuery
     * below.
     */
    suspend fun userFlatAddWithoutCompany(query: FlatAddWithoutCompanyQuery) = restApiCall {
        restApi.userFlatAddWithoutCompany(query)
    }

    suspend fun userFlatAddWithoutCompany(query: FlatAddWithStreetFiasQuery) = restApiCall {
        restApi.userFlatAddWithoutCompany(query)
    }

    suspend fun deleteFlat(flatId: String) = restApiCall {
        restApi.deleteFlat(flatId)
    }

    suspend fun userFlatList() = restApiCall { restApi.userFlatList() }

    suspend fun realtyObjectById(flatId: String) =
        restApiCall { restApi.realtyObjectById(flatId) }

    /**
     * Returns a fresh server copy of the flat the user has selected locally, not the stored row.
     */
    suspend fun getSelectedFlatFresh(): ResidentFlatItem? {
        // The DAO is read on Dispatchers.IO. If no flat is selected, or the selected row has no
        // partId, the function returns null before any network call.
        val selectedFlatId = withContext(Dispatchers.IO) {
            localDataRepository.flatDao.getSelected()?.partId
        } ?: return null

        // Fetches the whole flat list and matches the local partId against each item's id. For
        // example, partId "A" against items "B" and "A" yields the second item. An error result, a
        // null list or no match all yield null.
        val response = userFlatList()
        return if (response is ResultDataModel.Success) {
            response.data?.firstOrNull { it.id == selectedFlatId }
        } else {
            null
        }
    }

    // COUNTERS
    suspend fun counterRateParameters(counterId: String) = restApiCall {
        restApi.counterRateValues(counterId)
    }

    suspend fun meterList(flatId: String) = restApiCall { restApi.meterList(flatId) }

    suspend fun sendMeterRates(meterRateQuery: MeterRateQuery) = restApiCall {
        restApi.sendMeterValues(meterRateQuery)
    }

    // ISSUE
    /**
     * Получение списка заявок
     */
    suspend fun userBidList(objectId: String, limit: Int, offset: Int = 0): ResultDataModel<IssueOldListResponse> {
        // Converts the intercom page into IssueOldListResponse. totalElements becomes count, and a
        // null content list becomes an empty items list. numId is widened with toLong. Both dates
        // pass through parseIsoDateToMillis, so an unparsable date becomes 0 and does not fail the
        // whole list.
        return try {
            val response = intercomRestApi.userBidList(objectId, limit, offset)

            if (response.isSuccessful) {
                // A successful status with no body is still reported as an error.
                val result = response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(
                    data = IssueOldListResponse(
                        count = result.totalElements,
                        items = result.content?.map { item ->
                            IssueOldItem(
                                id = item.id,
                                numId = item.numId?.toLong(),
                                status = item.status,
                                title = item.title,
                                priority = item.priority,
                                priorityTitle = item.priorityTitle,
                                content = item.content,
                                createdAt = parseIsoDateToMillis(item.createdAt),
                                startDateTime = parseIsoDateToMillis(item.startDateTime),
                                company = item.company,
                            )
                        } ?: emptyList()
                    )
                )
            } else {
                // Any non-successful HTTP status collapses to NetError.UNDEFINED, so the caller
                // cannot tell one status code from another.
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            // A thrown exception, such as a network or parsing failure, also becomes
            // NetError.UNDEFINED rather than propagating.
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Парсит ISO 8601 строку в миллисекунды (Unix timestamp)
     * @param isoDate - строка в формате ISO 8601 со смещением или в UTC
     * @return Unix timestamp в миллисекундах (0 если парсинг не удался)
     */
    private fun parseIsoDateToMillis(isoDate: String?): Long {
        if (isoDate.isNullOrBlank()) return 0L
        // OffsetDateTime.parse is tried first for strings with an explicit offset or Z. If it
        // throws, Instant.parse gets a second chance. A string with neither an offset nor Z fails
        // both and gives 0L.
        return try {
            OffsetDateTime.parse(isoDate).toInstant().toEpochMilli()
        } catch (e: Exception) {
            try {
                Instant.parse(isoDate).toEpochMilli()
            } catch (_: Exception) {
                0L
            }
        }
    }

    /**
     * Получение информации о заявке
     */
    suspend fun userBidInfo(issueId: String): ResultDataModel<IssueOldInfoResponse> {
        // Follows the same pattern as userBidList: success with a body gives Success, and a
        // missing body, a failed status or an exception gives Error(NetError.UNDEFINED). The body
        // is passed through without mapping.
        return try {
            val response = intercomRestApi.userBidInfo(issueId)
            if (response.isSuccessful) {
                val result = response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(result)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Отмена заявки
     */
    suspend fun userBidCancel(issueId: String, reasonText: String): ResultDataModel<Unit> {
        return try {
            // The reason text travels in the request body, and the issue id travels as a separate
            // argument.
            val query = BidCancelQuery(reasonText = reasonText)
            val response = intercomRestApi.userBidCancel(issueId, query)
            if (response.isSuccessful) {
                // The body's content is ignored, but its presence is still required: a successful
                // response without a body becomes an Error, not Success(Unit).
                response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(Unit)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Получение доступных категорий
     */
    suspend fun userBidCategoryList(flatId: String): ResultDataModel<List<IssueOldCategoryItem>> {
        // Looks up categories by flat id and returns the list unchanged, with the same error
        // collapsing as the other issue calls.
        return try {
            val response = intercomRestApi.userBidCategoryList(flatId)
            if (response.isSuccessful) {
                val result = response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(result)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Создание заявки
     */
    suspend fun createBid(bidCreateQuery: BidCreateQuery): ResultDataModel<IssueId> {
        return try {
            // On success the result carries the new issue's IssueId as the server returned it.
            val response = intercomRestApi.createBid(bidCreateQuery)
            if (response.isSuccessful) {
                val result = response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(result)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Редактирование заявки
     */
    suspend fun editBid(bidId: String, bidEditQuery: BidEditQuery): ResultDataModel<IssueId> {
        return try {
            // Sends the edit for bidId and returns the IssueId from the response body under the
            // same success and error rules.
            val response = intercomRestApi.editBid(bidId, bidEditQuery)
            if (response.isSuccessful) {
                val result = response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(result)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Добавление фото к заявке
     */
    suspend fun uploadPhotoToBid(bidId: String, fileList: List<MultipartBody.Part>): ResultDataModel<Unit> {
        return try {
            // All the multipart parts go in one request. As in userBidCancel, success needs a
            // non-null body even though its content is dropped.
            val response = intercomRestApi.uploadPhotoToBid(bidId, fileList)
            if (response.isSuccessful) {
                response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(Unit)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    /**
     * Добавление фото к сообщению
     */
    suspend fun uploadPhotoToBidMessage(messageId: String, fileList: List<MultipartBody.Part>): ResultDataModel<Unit> {
        return try {
            // Works like uploadPhotoToBid but attaches the files to a message id instead of an
            // issue id.
            val response = intercomRestApi.uploadPhotoToBidMessage(messageId, fileList)
            if (response.isSuccessful) {
                response.body() ?: return ResultDataModel.Error(NetError.UNDEFINED)
                ResultDataModel.Success(Unit)
            } else {
                ResultDataModel.Error(NetError.UNDEFINED)
            }
        } catch (e: Exception) {
            ResultDataModel.Error(NetError.UNDEFINED)
        }
    }

    // INVOICE
    suspend fun getInvoiceInfo(invoiceId: String) = restApiCall {
        restApi.getInvoiceDetails(invoiceId)
    }

    /**
     * requestArchive is passed through unchanged; it is the only flag that separates archived
     * invoice lists from current ones here.
     */
    suspend fun getInvoiceList(clientAccount: String, flatId: String, requestArchive: Boolean) = restApiCall {
        restApi.getInvoiceList(clientAccount, flatId, requestArchive)
    }

    // PAY
    suspend fun payOffline(billId: String) = restApiCall {
        restApi.payOffline(billId)
    }

    suspend fun getPayLink(billId: String) = restApiCall {
        restApi.getPayLink(billId)
    }

    /**
     * Returns the raw intercom result, unlike the two restApi payment calls above it.
     */
    suspend fun getPaySession(params: RequestPaySession) = intercomRestApi.getPaySession(params)

    /**
     * This function is not suspend. When the cached token is blank or fails
     * JwtTokenUtils.isTokenValid, runBlocking blocks the calling thread until the refresh request
     * completes.
     */
    fun getIdToken(): IdToken {
        val cachedToken = localDataRepository.idToken

        // Если токен есть и он валиден — возвращаем его, без вызова бэкенда
        if (!cachedToken.isBlank() && JwtTokenUtils.isTokenValid(cachedToken)) {
            Log.d("SsoSession", "getIdToken: cached idToken is valid, skip websso/refresh")
            return IdToken(cachedToken)
        }

        // Токен истёк или отсутствует — запрашиваем новый
        Log.d("SsoSession", "getIdToken: idToken expired/missing, calling websso/refresh")
        return runBlocking {
            // The server result is returned as is, even when idToken is null. Each token is saved
            // only if present, so a missing field leaves the stored value unchanged.
            val result = intercomRestApi.getIdToken()
            result.idToken?.let {
                localDataRepository.saveIdToken(it)
                Log.d("SsoSession", "getIdToken: new idToken saved")
            }
            result.accessToken?.let {
                // The response's accessToken is stored as the SSO token, not as a separate access
                // token.
                localDataRepository.saveSsoToken(it)
                Log.d("SsoSession", "getIdToken: new ssoToken saved")
            }
            result
        }
    }

    // CHATS
    suspend fun getChatMessages(companyId: String, query: String, limit: Int, offset: Int, neverAt: Long?) = restApiCall {
        // neverAt may be null and is forwarded as is, together with the paging pair limit and
        // offset.
        restApi.getChatMessages(companyId, query, limit, offset, neverAt)
    }

    suspend fun sendChatMessage(messageQuery: MessageQuery) = restApiCall {
        restApi.sendChatMessage(messageQuery)
    }

    suspend fun readMessage(messageReadRequest: MessageReadQuery) = restApiCall {
        restApi.readChatMessages(messageReadRequest)
    }

    // PUSH
    suspend fun sendCloudMessagingToken(query: CloudMessagingTokenQuery) = restApiCall {
        // Sends the device's push token wrapped in the query object, through restApiCall like the
        // other push calls.
        restApi.sendCloudMessagingToken(query)
    }

    suspend fun getNotificationSettings() = restApiCall {
        restApi.getNotificationSetting()
    }

    /**
     * Sends the whole settings list in one call, so the server receives the complete set rather
     * than a single change.
     */
    suspend fun setNotificationSettings(pushSettingList: List<PushSetting>) = restApiCall {
        restApi.setNotificationSetting(pushSettingList)
    }

    // NEWS
    suspend fun getNewsList(
        houseId: String? = null,
        query: String? = null,
        limit: Int? = null,
        offset: Int? = null
    ) = restApiCall {
        // Every filter defaults to null and is forwarded unchanged; with no arguments, none of the
        // four filters is given a value.
        restApi.getNewsList(houseId, query, limit, offset)
    }

    suspend fun getNewsInfo(newsId: String) = restApiCall {
        restApi.getNewsInfo(newsId)
    }

    /**
     * The app version and feature toggles come from the auth gateway, not from either REST API.
     */
    suspend fun getAppVersion() = authApiGateway.getAppVersion()

    suspend fun getFeatureToggle() = authApiGateway.getFeatureToggle()

    /**
     * The three child-registration calls use restApi directly without restApiCall. They return
     * typed responses, and their failures reach the caller unconverted.
     */
    suspend fun registerChild(idFlat: String, requestRegisterChild: RequestRegisterChild): ResponseRegisterChild {
        return restApi.registerChild(idFlat, requestRegisterChild)
    }

    suspend fun getRegisterChild(idFlat: String): List<RegisteredResidentsItem> {
        return restApi.getRegisterChild(idFlat)
    }

    suspend fun deleteRegisterChild(idFlat: String, data: RequestDeleteChild): ResponseRegisterChild {
        return restApi.deleteChild(idFlat, data)
    }

    /**
     * Named arguments keep apartments and tenants from being swapped, since both are Strings.
     */
    suspend fun deleteChildFromFlat(apartments: String, tenants: String) = intercomRestApi.deleteChildFromFlat(apartments = apartments, tenants = tenants)

    suspend fun deleteIntercomUser(idUser: String) = intercomRestApi.deleteUser(userId = idUser)


    suspend fun getServices(): BillingListResponse? {
        // Takes the first user's id from the current user's response. A null users list or a null
        // id gives null without a billing request.
        val id = intercomRestApi.getUser().users?.get(0)?.id
        return if (id != null) {
            intercomRestApi.getBillings(id)
        } else {
            null
        }
    }

    suspend fun getUsers() = intercomRestApi.getUsers()

    suspend fun getUserSelf() = intercomRestApi.getUser()

    suspend fun sendSms(phone: String) = intercomRestApi.sendSms(SendSms(target = phone))

    /**
     * The confirmation id is sent twice: once as its own argument and again inside the ConfirmSms
     * body alongside the code.
     */
    suspend fun confirmSms(id: String, code: String) = intercomRestApi.confirmSms(id, ConfirmSms(id, code))

    suspend fun addIntercomUser(userId: String, data: AddIntercom) = intercomRestApi.addIntercomUser(userId, data)

    /**
     * Wraps the plain message text in a Feedback body and sends it for the given id.
     */
    suspend fun sendFeedback(id: String, message: String) = intercomRestApi.sendFeedBack(id, Feedback(message))

    suspend fun getDescription(id: String) = intercomRestApi.getDescription(id)

    suspend fun getMasterKey(data: MasterData) = intercomRestApi.getMasterKey(data)

    /**
     * The parameters are declared with to before from but passed to the API as from, then to. By
     * default the request asks for one item sorted by created, descending.
     */
    suspend fun getNewCounters(
        to: String,
        from: String? = null,
        size: String = "1",
        sort: String = "created,desc",
        body: List<String>
    ) = intercomRestApi.getNewCounters(from, to, size, sort, body)

    /**
     * The whole id list goes in a single request.
     */
    suspend fun getNewMeters(id: List<String>) = intercomRestApi.getNewMeters(id)
}
