/*
 * Holds the endpoint paths and parameter names used by RestApi as compile-time string constants,
 * because Retrofit annotation arguments must be constants. Paths are built by joining private
 * version prefixes through string templates, which the compiler folds, so
 * "$VERSION_NEW_V3/user/flat" is stored as "/api/new/v3/user/flat". Several constants hold the
 * same path and are told apart only by the HTTP method that RestApi pairs with them. Path
 * templates contain braced placeholders whose names must match the @Path names bound in RestApi.
 */
package com.ub.smartresident.backend.api

/**
 * The class has no instance members: every value sits in the companion object and is read as
 * RestApiPaths.NAME.
 */
@Suppress("SpellCheckingInspection")
class RestApiPaths {
    companion object {
        /**
         * The version prefixes are private, so outside code sees only the finished paths built
         * from them.
         */
        private const val VERSION_V1 = "/api/v1"
        private const val VERSION_V2 = "/api/v2"
        private const val VERSION_V3 = "/api/v3"
        /**
         * The NEW prefixes add a /new segment before the version, so VERSION_NEW_V1 and VERSION_V1
         * lead to different paths on the same host.
         */
        private const val VERSION_NEW_V1 = "/api/new/v1"
        private const val VERSION_NEW_V2 = "/api/new/v2"
        private const val VERSION_NEW_V3 = "/api/new/v3"

        //Auth
        const val AUTH_LOGIN = "$VERSION_V1/auth/login"

        //Logout
        const val AUTH_LOGOUT = "/user-service/api/auth/logout"

        //Notifications ---------------------------------------------------------
        const val SEND_CLOUD_MESSAGING_TOKEN = "$VERSION_NEW_V1/notification/token"
        const val NOTIFICATION_GET_SETTINGS = "$VERSION_NEW_V1/notification/settings"
        /**
         * Identical to NOTIFICATION_GET_SETTINGS; RestApi sends GET to one and PUT to the other.
         */
        const val NOTIFICATION_CHANGE_SETTINGS = "$VERSION_NEW_V1/notification/settings"

        //Flat ------------------------------------------------------------------
        // удаление
        const val FLAT_DELETE = "$VERSION_NEW_V1/realtyObjectCheck"

        // -------------------------------------------------------------------------
        const val SMART_FACADE_BASE = "/vdome-smart-facade/estate/api/v1"

        // пользователи
        const val RESIDENT_FLATS = "/vdome-smart-facade/estate/api/v1/residents/flats"
        /**
         * Like the other smart-facade paths, this one is written out in full rather than built
         * from SMART_FACADE_BASE, so editing that base leaves it unchanged.
         */
        const val COMPANY_INFO = "/vdome-smart-facade/estate/api/v1/companies/{id}"

        const val FLAT_SERVICES =
            "/vdome-smart-facade/services/api/v1/residents/flats/{id}" // услуги квартиры

        // новости
        const val NEWS_BY_FLAT = "/vdome-smart-facade/publications/api/v1/flats/{id}"
        const val NEWS_BY_ID = "/vdome-smart-facade/publications/api/v1/{id}"

        // камеры
        const val CAMERAS_BY_FLAT = "/vdome-smart-facade/devices/api/v1/cameras"
        /**
         * The {id} placeholder sits mid-path, so it is replaced in place and the /snapshots suffix
         * stays.
         */
        const val CAMERA_SNAPSHOT_BY_ID = "/vdome-smart-facade/devices/api/v1/cameras/{id}/snapshots"

        // шлюзы
        const val PASSAGE_BY_ID = "/vdome-smart-facade/passages/api/v1/{passageId}"
        const val PASSAGES_LIST = "/vdome-smart-facade/passages/api/v1"

        const val PASSAGES =
            "/vdome-smart-facade/passages/api/v1/flats/{id}" // проходы в сети для квартиры

        // открытие замка
        const val OPEN_LOCK =
            "/vdome-smart-facade/devices/api/v1/intercoms/{intercomId}/lock/{lockNumber}"
        /**
         * OPEN_LOCK above needs two path values, intercomId and lockNumber, while this path needs
         * only id.
         */
        const val AVAILABLE_DEVICES_ALIASES =
            "/vdome-smart-facade/devices/api/v1/flats/{id}/available"

        // избранное
        const val FAVORITES = "/vdome-smart-facade/devices/api/v1/favorites"
        const val FAVORITES_BY_ALIAS = "/vdome-smart-facade/devices/api/v1/favorites/{alias}"

        // Настройки вызовов
        const val CALL_SETTINGS = "/vdome-smart-facade/devices/api/v1/call-settings"

        // для гостей
        const val ACCESS_POINTS_BY_FLAT = "/vdome-smart-facade/devices/api/v1/accessPoints"
        const val GUEST_SETTINGS = "/vdome-smart-facade/devices/api/v1/guests/{guestId}"

        // для BLE ключей
        const val BLE_GENERATE_KEY = "/vdome-smart-facade/keys/api/v1/ble/generate/{id}"

        // регистрация детей
        const val CHILDS_REGISTER = "/api/registration/flat/{id}"
        /**
         * The three registration paths share the prefix /api/registration/flat/{id}, so the same
         * flat id is bound in each and only the suffix differs.
         */
        const val GET_CHILDS_REGISTER = "/api/registration/flat/{id}/residents"
        const val DELETE_CHILD = "/api/registration/flat/{id}/eviction"
        /**
         * Uses two placeholders, {apartments} and {tenants}, and sits under /gw-intercom rather
         * than /api/registration.
         */
        const val DELETE_CHILD_FLAT = "/gw-intercom/apartment/v1/apartments/{apartments}/tenants/{tenants}"


        //--------------------------------------------------------------------------
        //User Profile
        const val USER_EDIT_PROFILE = "$VERSION_V1/user/profile"
        /**
         * Same path as USER_EDIT_PROFILE: GET reads the profile and PATCH sends changes to it.
         */
        const val USER_GET_PROFILE = "$VERSION_V1/user/profile"

        //Payment --------------------------------------------------------------
        const val GET_PAY_SESSION = "/payment-service/api/v2/payment/session"
        /**
         * GET_PAY_SESSION has a v2 segment after /api while this path has none, so the two reach
         * different payment paths.
         */
        const val GET_PAY_LINK = "/payment-service/api/payment/session"

        //Invoice --------------------------------------------------------------
        const val INVOICE_LIST = "$VERSION_NEW_V1/inv/invoice/clientAccount"
        const val INVOICE_DETAIL = "$VERSION_NEW_V1/inv/invoice/{id}/details"
        /**
         * Each invoice path of this kind puts the id between /invoice/ and an action suffix, and
         * the bound value is whatever id the caller passes.
         */
        const val INVOICE_PAY_LINK = "$VERSION_NEW_V1/inv/invoice/{id}/payLink"
        const val INVOICE_PAY_OFFLINE = "$VERSION_NEW_V1/inv/invoice/{id}/status/offline"

        //userFlats --------------------------------------------------------------
        const val USER_FLAT_ADD = "$VERSION_NEW_V3/user/flat"
        /**
         * Built on VERSION_NEW_V2, while USER_FLAT_ADD and USER_FLAT_LIST use VERSION_NEW_V3.
         */
        const val USER_FLAT_ADD_WITHOUT_COMPANY = "$VERSION_NEW_V2/user/flat/company/default"
        /**
         * Same string as USER_FLAT_ADD: POST adds a flat and GET returns the list.
         */
        const val USER_FLAT_LIST = "$VERSION_NEW_V3/user/flat"

        //Search --------------------------------------------------------------
        const val SEARCH_ADDRESS = "$VERSION_NEW_V1/search/address"
        /**
         * Both overloads of searchCompanyByAddress target this path and differ only in the query
         * parameters they add.
         */
        const val SEARCH_COMPANY_BY_ADDRESS = "$VERSION_NEW_V2/company/info"
        const val SEARCH_FLAT_BY_ADDRESS_AND_COMPANY = "$VERSION_NEW_V2/user/flat/number"

        //Meter --------------------------------------------------------------
        const val METER_LIST_GET = "$VERSION_NEW_V2/mtr/meter/flat/{id}"
        /**
         * Both meter paths bind the placeholder named id: the list takes a flat id and the
         * readings take a counter id.
         */
        const val METER_GET_VALUES = "$VERSION_NEW_V2/mtr/meter/readings/{id}"

        // Send meter readings
        const val METER_SEND_VALUES = "$VERSION_NEW_V1/mtr/meter/readings"

        //Chat --------------------------------------------------------------
        // sendMessage
        const val CHAT_MESSAGE_SEND = "$VERSION_V1/chat/message"

        // setMessageRead
        const val CHAT_MESSAGE_MARK_READ = "$VERSION_V1/chat/message/read"

        // getMessageList
        const val CHAT_MESSAGE_LIST = "$VERSION_V1/chat/message"

        // elevators
        const val ELEVATOR = "$VERSION_NEW_V1/company/elevator"

        //AppVersion -----------------------------------
        const val APP_VERSION = "/config"
        /**
         * Like APP_VERSION, it has a leading slash and no /api prefix, so it resolves at the root
         * of the base URL's host.
         */
        const val APP_FEATURE_TOGGLE = "/feature"

        /**
         * Written out literally, although it equals VERSION_V2 followed by /auth/init.
         */
        const val AUTH_INIT = "/api/v2/auth/init"

        const val AUTH_VERIFY = "/api/v2/auth/verify"

        // рефреш токена
        const val PUT_SSO_ID_TOKEN = "/user-service/api/auth/websso/refresh"

        // refresh token
        const val AUTH_REFRESH_TOKEN = "/user-service/api/v2/auth/refresh"
        /**
         * Has no /user-service or version segment, unlike AUTH_REFRESH_TOKEN above.
         */
        const val AUTH_REFRESH_TOKEN_OLD = "/authentication/refresh"

        // logout
        const val AUTH_LOGOUT_ORIGINAL = "$VERSION_V1/auth/logout"

//------------------------------------------------------------------------------
        // realtyObject ----------------------------------------------------------
        const val REALTY_OBJECT_BY_ID = "$VERSION_V2/realtyObject/{id}"

        // ----------------------- ISSUES ----------------------------------------
        const val ISSUE_CREATE = "$VERSION_V1/issue"

        // редактирование заявки
        const val ISSUE_SUPPLEMENT = "$VERSION_V1/issue/{id}/supplement"

        // список заявок
        const val ISSUE_LIST = "$VERSION_V1/issue"

        // cancel an issue
        const val ISSUE_CANCEL = "$VERSION_V1/issue/{id}/cancel"

        // получить одну заявку
        const val ISSUE_GET = "$VERSION_V1/issue/{id}"

        // добавление фото/файла к заявке
        const val ISSUE_ADD_PHOTO = "$VERSION_V1/issue/{id}/photo"

        /**
         * Differs from ISSUE_ADD_PHOTO only by the trailing s.
         */
        const val ISSUE_ADD_PHOTOS = "$VERSION_V1/issue/{id}/photos"

        // добавление файлов к сообщению заявки
        const val ISSUE_ADD_PHOTOS_FOR_MESSAGE = "$VERSION_V1/issueMessage/{id}/files"
        /**
         * These two paths sit under /issueMessage/{id} rather than /issue/{id}.
         */
        const val ISSUE_ADD_PHOTO_FOR_MESSAGE = "$VERSION_V1/issueMessage/{id}/file"

        //Params -----------------------------------------------------
        const val PARAM_QUERY_COMPANY_ID = "companyId"
        const val PARAM_QUERY_REALTY_OBJECT_ID = "realtyObjectId"
        /**
         * The braced form as it appears inside path templates, equal to "{" + PARAM_PATH_ID_VALUE
         * + "}".
         */
        const val PARAM_PATH_ID_TEMPLATE = "{id}"
        const val PARAM_PATH_ID_VALUE = "id"
        const val PARAM_QUERY_STREET_GUID = "streetGuid"
        const val PARAM_QUERY_METER_ID = "meterId"
        const val PARAM_QUERY_CITY_GUID = "cityGuid"
        const val PARAM_QUERY_HOUSE_GUID = "houseGuid"
        const val PARAM_QUERY_QUESTION_ID = "questionId"
        const val PARAM_QUERY_ANSWER_ID = "answerId"
        const val PARAM_QUERY_OFFSET = "offset"
        /**
         * Works with PARAM_QUERY_OFFSET to page results: limit 20 with offset 40 asks for items 41
         * to 60.
         */
        const val PARAM_QUERY_LIMIT = "limit"
        const val PARAM_QUERY_SORT_NAME = "sortName"
        const val PARAM_QUERY_SORT_DIRECTION = "sortDirection"
        const val PARAM_QUERY_DATE = "date"
        /**
         * Appears in the URL only when the caller passes a non-null value, because Retrofit skips
         * null query parameters.
         */
        const val PARAM_QUERY_NEVER_AT = "neverAt"
        const val PARAM_QUERY_CODE = "code"
        /**
         * All lower case, unlike the camelCase names around it, so it must be sent exactly as
         * written.
         */
        const val PARAM_QUERY_PARENT_GUID = "parentguid"
        const val PARAM_QUERY_QUERY = "query"
        const val PARAM_QUERY_CREATOR = "creator"

        //NewsList ---------------------------------------------------
        const val NEWS_LIST = "$VERSION_NEW_V2/news"

        //NewsInfo ---------------------------------------------------
        const val NEWS_GET_INFO = "$VERSION_NEW_V2/news/{id}"


        //metrics --------------------------------------------------------------
        const val NEW_METER = "metric/v1/devices"
    }

}
