package ru.telvolin.paysdk.navigation

/**
 * Роутер фрагментов.
 */
internal interface NavigationRouter {

    /**
     * Открытие SimpleInitFragment.
     */
    fun showSimpleInitFragment()

    /**
     * Открытие ServiceRootFragment.
     */
    fun showServiceRootFragment()

    /**
     * Открытие PayFragment.
     */
    fun showPayFragment()

    /**
     * Открытие Confirm3DSFragment.
     */
    fun showConfirm3DSFragment()

    /**
     * Открытие OTPFragment.
     */
    fun showConfirmOTPFragment()

    /**
     * Открытие CheckFragment.
     */
    fun showCheckFragment()

    /**
     * Открытие ResultPayFragment.
     */
    fun showResultPayScreen()

    /**
     * Открытие AutoPaymentFragment.
     */
    fun showAutoPaymentFragment()

    /**
     * Открытие SBPStatusPayFragment.
     */
    fun showSBPPayStatusFragment()

    /**
     * Открытие ServicePhoneFragment.
     */
    fun showInputPhoneFragment()

    /**
     * Открытие ServiceBillFragment.
     */
    fun showInputBillFragment()

    /**
     * Получение тега последнего открытого фрагмента
     * @return Тег фрагмента
     */
    fun getLastFragmentTag(): String?
}
