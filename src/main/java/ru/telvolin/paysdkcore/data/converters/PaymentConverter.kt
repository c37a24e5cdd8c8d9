/*
 * Maps payment tool and payment method data models into domain models, and PaymentInfoConverter
 * calls both functions while converting a payment info reply. Flag fields are turned into Boolean
 * with toBoolean, so only the text true in any case counts as set. Coded fields go through the
 * lookups of PaymentMethodType and EWalletBindingType.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel
import ru.telvolin.paysdkcore.domain.model.CardMethodDomainModel
import ru.telvolin.paysdkcore.domain.model.EWalletBinding
import ru.telvolin.paysdkcore.domain.model.EWalletBindingType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.SBPPayMethodDomainModel

class PaymentConverter {

    /**
     * Converts one saved payment tool, and it is applied to each entry of the tool list.
     */
    fun convertPaymentToolsToDomain(tool: PaymentToolDataModel): PaymentMethodTool =
        PaymentMethodTool(
            cardType = PaymentMethodType.getMethodType(tool.cardType),
            id = tool.id,
            title = tool.title,
            subTitle = tool.subTitle,
            isSelected = tool.isSelected.toBoolean(),
            isLoyaltyAvailable = tool.isLoyaltyAvailable.toBoolean(),
            isAutoPaymentAvailable = tool.isAutoPaymentAvailable.toBoolean(),
            imageUrl = tool.imageUrl,
            balance = tool.balance?.let {
                PaymentToolBalance(
                    amount = BigDecimal(it.amount),
                    currency = it.currency,
                )
            },
            eWalletBinding = tool.eWalletBinding?.let {
                EWalletBinding(EWalletBindingType.getType(it.bindingType))
            },
        )

    /**
     * The card and SBP methods are each optional, and a null block leaves that method null instead
     * of building one with false flags.
     */
    fun convertPaymentMethodToDomain(response: PaymentMethodsDataModel): PaymentMethodsDomainModel =
        PaymentMethodsDomainModel(
            card = response.card?.let {
                CardMethodDomainModel(
                    isNeedSaveCardCheckboxIsSelected = it.needSaveCardCheckboxIsSelected.toBoolean(),
                    isNeedSaveCardCheckboxIsShowed = it.needSaveCardCheckboxIsShowed.toBoolean(),
                    isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
                    isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
                )
            },
            sbp = response.sbp?.let {
                SBPPayMethodDomainModel(
                    isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
                    isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
                )
            },
        )
}
