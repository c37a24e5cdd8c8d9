/*
 * Holds the relative endpoint paths shared by the Retrofit interfaces, built from three version
 * prefixes at compile time.
 */
package com.ub.smartresidentworker.backend.api

class RestApiPaths {
    companion object {
        private const val VERSION_V1_NEW = "/api/new/v1"
        private const val VERSION_V1 = "/api/v1"
        private const val VERSION_V2 = "/api/v2"

        // Path parameter
        const val PARAM_PATH_ID_VALUE = "id"
        const val PARAM_PATH_ID_TEMPLATE = "{id}"

        // Auth
        const val AUTH_LOGIN = "$VERSION_V1/auth/login"
        const val AUTH_LOGOUT = "$VERSION_V2/auth/logout"
        const val AUTH_REFRESH = "$VERSION_V2/auth/refresh"

        // User
        const val UPDATE_USER_POSITION = "$VERSION_V1/user/position"

        // Cloud Messaging token
        const val UPDATE_PUSH_TOKEN = "$VERSION_V1_NEW/notification/token"

        // Issue
        const val ISSUE_LIST = "$VERSION_V1/issue"
        /**
         * For id 42 this expands to /api/v1/issue/42.
         */
        const val ISSUE_GET_INFO = "$VERSION_V1/issue/$PARAM_PATH_ID_TEMPLATE"
        const val ISSUE_CHANGE_STATUS = "$VERSION_V1/issue/$PARAM_PATH_ID_TEMPLATE/status"

        // Message
        const val ISSUE_MESSAGE_ADD_FILE = "$VERSION_V1/issueMessage/$PARAM_PATH_ID_TEMPLATE/file"
    }
}
