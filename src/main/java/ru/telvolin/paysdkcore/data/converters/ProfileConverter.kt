/*
 * Converts the optional payer data from a response into the domain PayerData, copying the fiscal
 * contact, the profile and the profile's list of slaves. A null at any level is carried through as
 * null rather than replaced by a default.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse
import ru.telvolin.paysdkcore.data.model.profile.SlaveDataResponse
import ru.telvolin.paysdkcore.domain.model.profile.Fiscal
import ru.telvolin.paysdkcore.domain.model.profile.PayerData
import ru.telvolin.paysdkcore.domain.model.profile.Profile
import ru.telvolin.paysdkcore.domain.model.profile.Slave

class ProfileConverter {

    /**
     * A null payerData returns null. Fiscal and profile are checked separately, so a PayerData may
     * hold only one of them or neither.
     */
    fun convertToDomain(payerData: PayerDataResponse?): PayerData? {
        return payerData?.let {
            PayerData(
                fiscal = payerData.fiscal?.let {
                    Fiscal(
                        phone = payerData.fiscal.phone,
                        email = payerData.fiscal.email,
                    )
                },
                profile = payerData.profile?.let {
                    Profile(
                        phone = payerData.profile.phone,
                        title = payerData.profile.title,
                        subTitle = payerData.profile.subTitle,
                        type = payerData.profile.type,
                        image = payerData.profile.image,
                        balance = payerData.profile.balance,
                        slaves = convertSlavesToDomain(payerData.profile.slaves),
                    )
                },
            )
        }
    }

    /**
     * A null slaves list stays null instead of becoming empty, while an empty list maps to an
     * empty list. map keeps the original order.
     */
    private fun convertSlavesToDomain(slaves: List<SlaveDataResponse>?): List<Slave>? {
        return slaves?.map { slave ->
            Slave(
                phone = slave.phone,
                bill = slave.bill,
                title = slave.title,
                subTitle = slave.subTitle,
                type = slave.type,
                image = slave.image,
            )
        }
    }
}
