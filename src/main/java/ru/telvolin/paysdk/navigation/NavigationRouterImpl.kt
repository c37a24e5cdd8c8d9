/*
 * Turns each screen-opening call into NavigationController.showFragment with a fixed tag and a
 * fragment class, passing no animations and no arguments; getLastFragmentTag is passed through
 * unchanged. The controller finds fragments by tag, so each tag here stands for one fragment
 * instance, which is reused while the FragmentManager still holds it. Some tags differ from their
 * class names, so code that compares getLastFragmentTag with a screen must use the exact strings
 * below.
 */
package ru.telvolin.paysdk.navigation

import ru.telvolin.paysdk.presentation.autopayment.AutoPaymentFragment
import ru.telvolin.paysdk.presentation.check.CheckFragment
import ru.telvolin.paysdk.presentation.confirm3ds.Confirm3DSFragment
import ru.telvolin.paysdk.presentation.init.SimpleInitFragment
import ru.telvolin.paysdk.presentation.otp.OTPFragment
import ru.telvolin.paysdk.presentation.pay.PayFragment
import ru.telvolin.paysdk.presentation.result.ResultPayFragment
import ru.telvolin.paysdk.presentation.sbp.SBPStatusPayFragment
import ru.telvolin.paysdk.presentation.service.ServiceBillFragment
import ru.telvolin.paysdk.presentation.service.ServicePhoneFragment
import ru.telvolin.paysdk.presentation.service.ServiceRootFragment

/**
 * Роутер фрагментов. Реализация.
 */
internal class NavigationRouterImpl(
    private val navigationController: NavigationController
) : NavigationRouter {

    /**
     * Открытие SimpleInitFragment.
     */
    override fun showSimpleInitFragment() {
        // Here the tag matches the class name, and any fragment already stored under it is reused.
        navigationController.showFragment(
            tag = "SimpleInitFragment",
            fragmentClass = SimpleInitFragment::class.java
        )
    }

    /**
     * Открытие ServiceRootFragment.
     */
    override fun showServiceRootFragment() {
        // This tag differs from the class name ServiceRootFragment, so comparisons against
        // getLastFragmentTag must use this string.
        navigationController.showFragment(
            tag = "SimpleRootServiceFragment",
            fragmentClass = ServiceRootFragment::class.java
        )
    }

    /**
     * Открытие PayFragment.
     */
    override fun showPayFragment() {
        // The animation and argument parameters are left out, so the interface's default values
        // apply.
        navigationController.showFragment(
            tag = "PayFragment",
            fragmentClass = PayFragment::class.java
        )
    }

    /**
     * Открытие Confirm3DSFragment.
     */
    override fun showConfirm3DSFragment() {
        // This tag also differs from its class name, Confirm3DSFragment.
        navigationController.showFragment(
            tag = "Confirm3DSecureFragment",
            fragmentClass = Confirm3DSFragment::class.java
        )
    }

    /**
     * Открытие OTPFragment.
     */
    override fun showConfirmOTPFragment() {
        // If this tag is already the current one, nothing is detached or attached and an empty
        // transaction is committed.
        navigationController.showFragment(
            tag = "OTPFragment",
            fragmentClass = OTPFragment::class.java
        )
    }

    /**
     * Открытие CheckFragment.
     */
    override fun showCheckFragment() {
        // Coming back to this screen after another one re-attaches the instance detached before,
        // instead of building a new one, if the FragmentManager still holds it.
        navigationController.showFragment(
            tag = "CheckFragment",
            fragmentClass = CheckFragment::class.java
        )
    }

    /**
     * Открытие ResultPayFragment.
     */
    override fun showResultPayScreen() {
        navigationController.showFragment(
            tag = "ResultPayFragment",
            fragmentClass = ResultPayFragment::class.java
        )
    }

    /**
     * Открытие AutoPaymentFragment.
     */
    override fun showAutoPaymentFragment() {
        navigationController.showFragment(
            tag = "AutoPaymentFragment",
            fragmentClass = AutoPaymentFragment::class.java
        )
    }

    /**
     * Открытие SBPStatusPayFragment.
     */
    override fun showSBPPayStatusFragment() {
        // The tag follows the class name, not the method name.
        navigationController.showFragment(
            tag = "SBPStatusPayFragment",
            fragmentClass = SBPStatusPayFragment::class.java
        )
    }

    /**
     * Открытие ServicePhoneFragment.
     */
    override fun showInputPhoneFragment() {
        // The tag follows the class name, not the method name.
        navigationController.showFragment(
            tag = "ServicePhoneFragment",
            fragmentClass = ServicePhoneFragment::class.java
        )
    }

    /**
     * Открытие ServiceBillFragment.
     */
    override fun showInputBillFragment() {
        navigationController.showFragment(
            tag = "ServiceBillFragment",
            fragmentClass = ServiceBillFragment::class.java
        )
    }

    /**
     * Получение тега последнего открытого фрагмента
     * @return Тег фрагмента
     */
    override fun getLastFragmentTag(): String? {
        // Returns the tag the controller stored at the start of its last showFragment call, or the
        // tag it was built with if no fragment has been shown yet.
        return navigationController.getLastFragmentTag()
    }

}
