package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Модель, которая описывает инструмент оплаты.
 *
 * @param cardType тип карты[PaymentMethodType]. По умолчанию - [PaymentMethodType.UNKNOWN].
 * @param id идентификатор инструмента оплаты.
 * @param title тайтл инструмента оплаты.
 * @param subTitle субтайтл инструмента оплаты.
 * @param isSelected флаг, показывающий выбран ли этот инструмент.
 * @param card объект [CardDomainModel].
 * @param sbp объект [SBPPayMethodDomainModel].
 * @param eWalletBinding объект [EWalletBinding].
 * @param imageUrl ссылка на изображение.
 * @param balance баланс на инструменте оплаты.
 * @param isNeedSaveCardCheckboxIsShowed показывается ли чекбокс сохранения карты, или null если значение не задано.
 * @param isNeedSaveCardCheckboxIsSelected значение чекбокса сохранения карты.
 * @param isLoyaltyAvailable включена ли возможность для привязки бонусной карты.
 * @param isAutoPaymentAvailable включена ли возможность для оплаты автоплатежа.
 */
data class PaymentMethodTool(

    val cardType: PaymentMethodType = PaymentMethodType.UNKNOWN,

    val id: String? = null,

    private var title: String? = null,

    val subTitle: String? = null,

    var isSelected: Boolean = false,

    var card: CardDomainModel? = null,

    val sbp: SBPPayMethodDomainModel? = null,

    val eWalletBinding: EWalletBinding? = null,

    val imageUrl: String? = null,

    val balance: PaymentToolBalance? = null,

    val isNeedSaveCardCheckboxIsShowed: Boolean? = null,

    val isNeedSaveCardCheckboxIsSelected: Boolean? = null,

    val isLoyaltyAvailable: Boolean,

    val isAutoPaymentAvailable: Boolean

) : Serializable {

    /**
     * For SBP the getter always returns the fixed "СБП" label and ignores title. For every other
     * type it returns title, which may be null.
     */
    val paymentToolTitle: String?
        get() = if (cardType == PaymentMethodType.SBP) "СБП" else title

    /**
     * Replaces title in place. Because title is a constructor property of a data class, this also
     * changes equals, hashCode and copy results. It has no visible effect on paymentToolTitle for
     * SBP.
     */
    fun setPaymentTooleTitle(title: String?) {
        this.title = title
    }
}
