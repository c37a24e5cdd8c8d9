/*
 * Declares the app's backend calls as a Retrofit interface, where each suspend method becomes one
 * HTTP request built from its annotation and the constants in RestApiPaths. Most methods return
 * Response<CommonResponse<T>>, so an HTTP error status comes back as a value that callers must
 * check before they read the body. The child-registration methods at the end return the decoded
 * body directly instead, so a non-2xx status there is thrown as an HttpException from the suspend
 * call. All but one path parameter bind the placeholder named "id"; deleteChildFromFlat binds two
 * placeholders of its own.
 */
package com.ub.smartresident.backend.api

import com.ub.smartresident.backend.models.answer.ChatListAnswer
import com.ub.smartresident.backend.models.answer.CompanyInfoSmall
import com.ub.smartresident.backend.models.answer.FlatInfoSmall
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.backend.models.answer.InvoiceInfo
import com.ub.smartresidentworker.backend.models.answer.ListResponse
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.backend.models.answer.NewsListResponse
import com.ub.smartresident.backend.models.answer.PayLinks
import com.ub.smartresident.backend.models.answer.PersonalInfoAnswer
import com.ub.smartresident.backend.models.answer.PushSetting
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.answer.counters.CountersListAnswer
import com.ub.smartresident.backend.models.answer.counters.MeterReadingsAnswer
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryContainer
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldListResponse
import com.ub.smartresident.backend.models.query.BidCancelQuery
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresident.backend.models.query.FlatAddQuery
import com.ub.smartresident.backend.models.query.FlatAddWithStreetFiasQuery
import com.ub.smartresident.backend.models.query.FlatAddWithoutCompanyQuery
import com.ub.smartresident.backend.models.query.MessageQuery
import com.ub.smartresident.backend.models.query.MessageReadQuery
import com.ub.smartresident.backend.models.query.MeterRateQuery
import com.ub.smartresident.backend.models.query.NewMeters
import com.ub.smartresident.backend.models.query.ProfileQuery
import com.ub.smartresident.backend.models.query.RegisteredResidentsItem
import com.ub.smartresident.backend.models.query.RequestDeleteChild
import com.ub.smartresident.backend.models.query.RequestRegisterChild
import com.ub.smartresident.backend.models.query.ResponseRegisterChild

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.telvolin.vdome.core.backend.models.CommonResponse

/**
 ** Список всех запросов к rest-api!
 */

@Suppress("SpellCheckingInspection")
interface RestApi {
    /**
     * Sends the device's push token as the JSON body. The server's reply payload is decoded as a
     * plain String.
     */
    @PUT(RestApiPaths.SEND_CLOUD_MESSAGING_TOKEN)
    suspend fun sendCloudMessagingToken(@Body tokenQuery: CloudMessagingTokenQuery): Response<CommonResponse<String>>

    /**
     * Shares its path with setNotificationSetting, and only the HTTP method tells the two apart:
     * GET here and PUT there.
     */
    @GET(RestApiPaths.NOTIFICATION_GET_SETTINGS)
    suspend fun getNotificationSetting(): Response<CommonResponse<List<PushSetting>>>

    /**
     * The whole list goes in a single request body, so settings left out of the list are not part
     * of this request.
     */
    @PUT(RestApiPaths.NOTIFICATION_CHANGE_SETTINGS)
    suspend fun setNotificationSetting(@Body list: List<PushSetting>): Response<CommonResponse<String>>

    // realty objects
    @GET(RestApiPaths.REALTY_OBJECT_BY_ID)
    suspend fun realtyObjectById(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) flatId: String
    ): Response<CommonResponse<ResidentFlatItem>>

    /**
     * The flat id is sent as a query string (?flatId=...), not as a path segment, and this DELETE
     * carries no body.
     */
    @DELETE(RestApiPaths.FLAT_DELETE)
    suspend fun deleteFlat(@Query("flatId") flatId: String): Response<CommonResponse<String>>

    // user flats
    @POST(RestApiPaths.USER_FLAT_ADD)
    suspend fun userFlatAdd(@Body body: FlatAddQuery): Response<CommonResponse<ResidentFlatItem>>

    /**
     * Two overloads post to the same path and differ only in body type. Kotlin picks one by the
     * argument's static type, and the converter serializes whichever query object is passed.
     */
    @POST(RestApiPaths.USER_FLAT_ADD_WITHOUT_COMPANY)
    suspend fun userFlatAddWithoutCompany(@Body body: FlatAddWithStreetFiasQuery): Response<CommonResponse<ResidentFlatItem>>

    /**
     * Same endpoint as the overload above, for callers that hold a FlatAddWithoutCompanyQuery
     * rather than a FlatAddWithStreetFiasQuery.
     */
    @POST(RestApiPaths.USER_FLAT_ADD_WITHOUT_COMPANY)
    suspend fun userFlatAddWithoutCompany(@Body body: FlatAddWithoutCompanyQuery): Response<CommonResponse<ResidentFlatItem>>

    /**
     * Same path as userFlatAdd: POST there returns a single ResidentFlatItem, while GET here
     * returns a list of them.
     */
    @GET(RestApiPaths.USER_FLAT_LIST)
    suspend fun userFlatList(): Response<CommonResponse<List<ResidentFlatItem>>>

    // address and company search
    @GET(RestApiPaths.SEARCH_ADDRESS)
    suspend fun searchAddress(
        @Query(RestApiPaths.PARAM_QUERY_QUERY) query: String,
        @Query(RestApiPaths.PARAM_QUERY_LIMIT) limit: Int
    ): Response<CommonResponse<List<LocationItem>>>

    /**
     * With both arguments the request carries house_fias_id and extended_street_fias_id, while the
     * one-argument overload below sends only the street id.
     */
    @GET(RestApiPaths.SEARCH_COMPANY_BY_ADDRESS)
    suspend fun searchCompanyByAddress(
        @Query("house_fias_id") houseFiasId: String,
        @Query("extended_street_fias_id") extendedStreetFiasId: String
    ): Response<CommonResponse<List<CompanyInfoSmall>>>

    /**
     * Leaves house_fias_id out of the URL entirely. Passing an empty string to the two-argument
     * form would instead send "house_fias_id=" with no value.
     */
    @GET(RestApiPaths.SEARCH_COMPANY_BY_ADDRESS)
    suspend fun searchCompanyByAddress(
        @Query("extended_street_fias_id") extendedStreetFiasId: String
    ): Response<CommonResponse<List<CompanyInfoSmall>>>

    /**
     * The overload below drops house_fias_id, following the same pattern as
     * searchCompanyByAddress. Both overloads return one FlatInfoSmall, not a list.
     */
    @GET(RestApiPaths.SEARCH_FLAT_BY_ADDRESS_AND_COMPANY)
    suspend fun searchFlatByAddressAndCompany(
        @Query("house_fias_id") houseFiasId: String,
        @Query("company_id") companyId: String,
        @Query("account_number") accountNumber: String,
        @Query("extended_street_fias_id") extendedStreetFiasId: String
    ): Response<CommonResponse<FlatInfoSmall>>

    @GET(RestApiPaths.SEARCH_FLAT_BY_ADDRESS_AND_COMPANY)
    suspend fun searchFlatByAddressAndCompany(
        @Query("company_id") companyId: String,
        @Query("account_number") accountNumber: String,
        @Query("extended_street_fias_id") extendedStreetFiasId: String
    ): Response<CommonResponse<FlatInfoSmall>>

    // issues
    @POST(RestApiPaths.ISSUE_CREATE)
    suspend fun createBid(@Body bidCreateQuery: BidCreateQuery): Response<CommonResponse<String>>

    /**
     * The issue id fills {id} in the supplement path and the changes go in the body, so one
     * request both names the issue and carries its edits.
     */
    @POST(RestApiPaths.ISSUE_SUPPLEMENT)
    suspend fun editBid(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) bidId: String,
        @Body bidEditQuery: BidEditQuery
    ): Response<CommonResponse<String>>

    /**
     * Cancelling is a POST whose body holds BidCancelQuery, not a DELETE, and the issue id fills
     * {id}.
     */
    @POST(RestApiPaths.ISSUE_CANCEL)
    suspend fun userBidCancel(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) issueId: String,
        @Body reason: BidCancelQuery
    ): Response<CommonResponse<String>>

    /**
     * Calls the same REALTY_OBJECT_BY_ID endpoint as realtyObjectById, but the converter maps the
     * response onto IssueOldCategoryContainer instead of ResidentFlatItem.
     */
    @GET(RestApiPaths.REALTY_OBJECT_BY_ID)
    suspend fun userBidCategoryList(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) objectId: String
    ): Response<CommonResponse<IssueOldCategoryContainer>>

    @GET(RestApiPaths.ISSUE_GET)
    suspend fun userBidInfo(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) issueId: String
    ): Response<CommonResponse<IssueOldInfoResponse>>

    /**
     * Results come in pages set by limit and offset, and offset defaults to 0. For example,
     * userBidList(id, 20) asks for the first 20 issues and userBidList(id, 20, 20) for the next
     * 20.
     */
    @GET(RestApiPaths.ISSUE_LIST)
    suspend fun userBidList(
        @Query(RestApiPaths.PARAM_QUERY_REALTY_OBJECT_ID) objectId: String,
        @Query(RestApiPaths.PARAM_QUERY_LIMIT) limit: Int,
        @Query(RestApiPaths.PARAM_QUERY_OFFSET) offset: Int = 0
    ): Response<CommonResponse<IssueOldListResponse>>

    // meters
    @GET(RestApiPaths.METER_LIST_GET)
    suspend fun meterList(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) flatId: String
    ): Response<CommonResponse<CountersListAnswer>>

    /**
     * The counter id fills {id} in the readings path, while meterList is keyed by a flat id
     * instead.
     */
    @GET(RestApiPaths.METER_GET_VALUES)
    suspend fun counterRateValues(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) counterId: String
    ): Response<CommonResponse<MeterReadingsAnswer>>

    /**
     * Readings are posted to a NEW_V1 path, while listing meters and reading their history use
     * NEW_V2 paths.
     */
    @POST(RestApiPaths.METER_SEND_VALUES)
    suspend fun sendMeterValues(@Body body: MeterRateQuery): Response<CommonResponse<String>>

    /**
     * Declared to return Any, so the converter's result comes back untyped and callers must cast
     * it. NEW_METER has no leading slash, so Retrofit resolves it against the base URL's path
     * rather than the host root.
     */
    @POST(RestApiPaths.NEW_METER)
    suspend fun getNewMeters(@Body body: NewMeters): Any

    // user profile
    @GET(RestApiPaths.USER_GET_PROFILE)
    suspend fun personalInfo(): Response<CommonResponse<PersonalInfoAnswer>>

    /**
     * Sends a PATCH to the same path that personalInfo reads with GET. The reply is decoded into
     * the same PersonalInfoAnswer model.
     */
    @PATCH(RestApiPaths.USER_EDIT_PROFILE)
    suspend fun updatePersonalInfo(@Body body: ProfileQuery): Response<CommonResponse<PersonalInfoAnswer>>

    // chat
    @POST(RestApiPaths.CHAT_MESSAGE_SEND)
    suspend fun sendChatMessage(@Body body: MessageQuery): Response<CommonResponse<String>>

    @POST(RestApiPaths.CHAT_MESSAGE_MARK_READ)
    suspend fun readChatMessages(@Body body: MessageReadQuery): Response<CommonResponse<String>>

    /**
     * All five values go in the query string. Retrofit leaves a null query value out of the URL,
     * so passing neverAt = null sends the request without that parameter.
     */
    @GET(RestApiPaths.CHAT_MESSAGE_LIST)
    suspend fun getChatMessages(
        @Query(RestApiPaths.PARAM_QUERY_COMPANY_ID) companyId: String,
        @Query(RestApiPaths.PARAM_QUERY_QUERY) query: String,
        @Query(RestApiPaths.PARAM_QUERY_LIMIT) limit: Int,
        @Query(RestApiPaths.PARAM_QUERY_OFFSET) offset: Int,
        @Query(RestApiPaths.PARAM_QUERY_NEVER_AT) neverAt: Long?
    ): Response<CommonResponse<ChatListAnswer>>

    // invoices
    @GET(RestApiPaths.INVOICE_LIST)
    suspend fun getInvoiceList(
        @Query("clientAccount") clientAccount: String,
        @Query("flatId") flatId: String,
        @Query("archive") requestArchive: Boolean
    ): Response<CommonResponse<ListResponse<Invoice>>>

    /**
     * The invoice id fills {id} between /invoice/ and the /details suffix.
     */
    @GET(RestApiPaths.INVOICE_DETAIL)
    suspend fun getInvoiceDetails(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) invoiceId: String
    ): Response<CommonResponse<InvoiceInfo>>

    @GET(RestApiPaths.INVOICE_PAY_LINK)
    suspend fun getPayLink(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) billId: String
    ): Response<CommonResponse<PayLinks>>

    @PATCH(RestApiPaths.INVOICE_PAY_OFFLINE)
    suspend fun payOffline(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) billId: String
    ): Response<CommonResponse<String>>

    // news
    @GET(RestApiPaths.NEWS_LIST)
    suspend fun getNewsList(
        @Query("houseId") houseId: String? = null,
        @Query(RestApiPaths.PARAM_QUERY_QUERY) query: String? = null,
        @Query(RestApiPaths.PARAM_QUERY_LIMIT) limit: Int? = null,
        @Query(RestApiPaths.PARAM_QUERY_OFFSET) offset: Int? = null
    ): Response<CommonResponse<NewsListResponse>>

    @GET(RestApiPaths.NEWS_GET_INFO)
    suspend fun getNewsInfo(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) id: String
    ): Response<CommonResponse<News>>

    // elevators
    @GET(RestApiPaths.ELEVATOR)
    suspend fun elevator(): Response<CommonResponse<Any>>

    // регистрация детей
    @POST(RestApiPaths.CHILDS_REGISTER)
    suspend fun registerChild(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) id: String,
        @Body body: RequestRegisterChild
    ): ResponseRegisterChild

    /**
     * Returns the list itself rather than a Response wrapper, so an error status is thrown as an
     * exception, and an empty list means the server returned none.
     */
    @GET(RestApiPaths.GET_CHILDS_REGISTER)
    suspend fun getRegisterChild(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) id: String
    ): List<RegisteredResidentsItem>

    @HTTP(method = "DELETE", path = RestApiPaths.DELETE_CHILD, hasBody = true)
    suspend fun deleteChild(
        @Path(RestApiPaths.PARAM_PATH_ID_VALUE) id: String,
        @Body body: RequestDeleteChild
    ): ResponseRegisterChild

    @HTTP(method = "DELETE", path = RestApiPaths.DELETE_CHILD_FLAT, hasBody = true)
    suspend fun deleteChildFromFlat(
        @Path("apartments") apartments: String,
        @Path("tenants") tenants: String
    ): ResponseRegisterChild
}
