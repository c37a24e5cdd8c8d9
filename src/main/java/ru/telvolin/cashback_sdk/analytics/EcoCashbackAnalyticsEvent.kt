/*
 * Builds the analytics payloads for the cashback SDK's events as Android Bundles. Each subclass of
 * the sealed EcoCashbackAnalyticsEvent overrides getBundle: it starts from mainBundle(), then adds
 * fixed string keys and values taken from its own constructor fields. Every event sets "eco" from
 * CashbackAppProvider.parameters.platform, read at the moment getBundle runs, so the provider's
 * parameters must be ready before any bundle is built. Free text such as error messages, button
 * text and card names passes through toTranslit before it is stored.
 */
package ru.telvolin.cashback_sdk.analytics

import android.os.Bundle
import ru.telvolin.cashback_sdk.extensions.toTranslit
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

internal sealed class EcoCashbackAnalyticsEvent : CashbackAnalyticsEvent() {
    /**
     * Event name shared by every subclass except StoryButtonClicked and StorySwiped, which
     * override it.
     */
    override val name: String = "vntSdkCash"
    data class BadgeClicked(
        private val cashbackValue: Int?,
        private val text: String,
        private val badgeTag: String?,
    ) : EcoCashbackAnalyticsEvent() {
        /**
         * The "eventContent" and "eventValue" keys are added only when their source is non-null,
         * so consumers must handle them being absent. A cashbackValue of 5 is stored as the string
         * "5".
         */
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "element_tap")
            putString("eventLabel", "badge_cashback")
            putString("buttonLocation", "screen")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            // "eventContext" is set only by this event.
            putString("eventContext", "0")
            // The value is "eco-" followed by the platform string exactly as configured, with no
            // transliteration.
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
            badgeTag?.let {
                // badgeTag is stored as is, unlike the free-text fields of other events, which go
                // through toTranslit.
                putString("eventContent", it)
            }
            cashbackValue?.let {
                putString("eventValue", it.toString())
            }
        }
    }

    /**
     * This object carries no payload. It differs from DialogClosed only in eventAction
     * ("element_open" versus "element_hide").
     */
    data object DialogOpened : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "element_open")
            putString("eventLabel", "badge_cashback")
            putString("buttonLocation", "popup")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data object DialogClosed : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "element_hide")
            putString("eventLabel", "badge_cashback")
            putString("buttonLocation", "popup")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class AccessToContacts(
        private val confirmed: Boolean,
    ) : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            // The Boolean maps to the action name: true gives "confirmed", false gives "rejected".
            putString("eventAction", if (confirmed) "confirmed" else "rejected")
            putString("eventLabel", "access_to_contacts")
            putString("buttonLocation", "popup")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class InnerTokenErrorOccurred(
        private val errorText: String?,
    ) : EcoCashbackAnalyticsEvent() {
        /**
         * The four error events from InnerTokenErrorOccurred to WebViewOpeningErrorOccurred share
         * this layout and differ only in eventLabel. A null errorText leaves out the
         * "eventContent" key entirely rather than storing an empty value.
         */
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "failed")
            putString("eventLabel", "inner_token")
            errorText?.let { putString("eventContent", toTranslit(it)) }
            putString("buttonLocation", "screen")
            putString("actionGroup", "non_interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class AccessTokenErrorOccurred(
        private val errorText: String?,
    ) : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "failed")
            putString("eventLabel", "access_token")
            errorText?.let { putString("eventContent", toTranslit(it)) }
            putString("buttonLocation", "screen")
            putString("actionGroup", "non_interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class BalanceErrorOccurred(
        private val errorText: String?,
    ) : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "failed")
            // This reuses BadgeClicked's label "badge_cashback", so the two are told apart by
            // eventAction "failed" and actionGroup "non_interactions".
            putString("eventLabel", "badge_cashback")
            errorText?.let { putString("eventContent", toTranslit(it)) }
            putString("buttonLocation", "screen")
            putString("actionGroup", "non_interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class WebViewOpeningErrorOccurred(
        private val errorText: String?,
    ) : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "failed")
            putString("eventLabel", "web_view")
            errorText?.let { putString("eventContent", toTranslit(it)) }
            putString("buttonLocation", "screen")
            putString("actionGroup", "non_interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class OpenBrowserErrorOccurred(
        private val errorText: String?,
        private val isInnerBrowser: Boolean,
    ) : EcoCashbackAnalyticsEvent() {
        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "failed")
            // The flag picks one of two labels, so inner and outer browser failures are reported
            // as separate labels under the same action.
            putString("eventLabel", if (isInnerBrowser) "open_inner_browser" else "open_outer_browser")
            errorText?.let { putString("eventContent", toTranslit(it)) }
            // Unlike the other error events, this one reports the popup as its location.
            putString("buttonLocation", "popup")
            putString("actionGroup", "non_interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }

    data class StoryButtonClicked (
        private val text: String,
        private val classNumber: Int,
        private val cardName: String,
        private val productId: String? = null,
        private val productName: String? = null
    ) : EcoCashbackAnalyticsEvent() {
        /**
         * Story events are reported under "mtsCard" instead of the shared "vntSdkCash" name.
         */
        override val name: String = "mtsCard"

        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "button_tap")
            putString("eventLabel", toTranslit(text))
            // This joins the class number and the transliterated card name with an underscore. For
            // example, a classNumber of 2 gives "2_" followed by the transliterated card name.
            putString("eventContent", "${classNumber}_${toTranslit(cardName)}")
            putString("buttonLocation", "screen")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
            // Product keys use the capitalised names "ProductID" and "ProductName". They are
            // written only when the optional arguments are supplied, since both default to null.
            productId?.let {
                putString("ProductID", toTranslit(it))
            }
            productName?.let {
                putString("ProductName", toTranslit(it))
            }
        }
    }

    data class StorySwiped(
        private val classNumber: Int,
        private val cardName: String
    ) : EcoCashbackAnalyticsEvent() {
        override val name: String = "mtsCard"

        override fun getBundle(): Bundle = this.mainBundle().apply {
            putString("eventCategory", "sdk_cashback")
            putString("eventAction", "swipe")
            // The label here is a fixed string, unlike StoryButtonClicked, which derives its label
            // from the button text.
            putString("eventLabel", "sleduuschaya_stories")
            putString("eventContent", "${classNumber}_${toTranslit(cardName)}")
            putString("buttonLocation", "screen")
            putString("actionGroup", "interactions")
            putString("touchPoint", "sdk")
            putString("eco", "eco-${CashbackAppProvider.parameters.platform}")
        }
    }
}
