package ru.telvolin.cashback_sdk.providers

/**
 * The *InSdk lambdas default to no-ops, so a call made before assignment is dropped.
 */
object CashbackSdkPermissionsProvider {

    /**
     * App callback for permission requests from the SDK.
     */
    var permissionsLambdaInApp: ((String) -> Unit)? = null

    /**
     * App callback for showing the contacts list.
     */
    var contactsListLambdaInApp: (() -> Unit)? = null

    /**
     * App callback for showing a custom error.
     */
    var showCustomErrorLambdaInApp: (() -> Unit)? = null

    /**
     * Passes the app's permission result back to the SDK.
     */
    var permissionsLambdaInSdk: (Boolean) -> Unit = {}

    /**
     * Passes a phone number and a name back to the SDK.
     */
    var provideNumberAndNameLambdaInSdk: (String, String) -> Unit = { _, _ -> }
}
