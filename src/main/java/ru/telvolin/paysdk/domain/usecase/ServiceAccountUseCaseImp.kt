/*
 * Builds display rows for accounts from the shared refill-init data: the master profile, then its
 * slaves, then two fixed entry rows. Reads shared state only and never writes it.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData

internal class ServiceAccountUseCaseImp(
    private val shareDataRepository: ShareDataRepository
) : ServiceAccountUseCase {

    /**
     * A profile with two slaves yields five items: master, two slaves, PHONE, BILL.
     */
    override fun getAccounts(): List<ServiceAccountVHData> {
        val items = mutableListOf<ServiceAccountVHData>()

        // If any link in this chain is null, no account rows are added and the result holds only
        // PHONE and BILL.
        shareDataRepository.getSharedData()
            .simpleRefillInit?.payerData?.profile?.let { profile ->
                items.add(
                    ServiceAccountVHData(
                        title = profile.title,
                        subTitle = profile.subTitle,
                        image = profile.image,
                        type = AccountVHType.ACCOUNT,
                        isMaster = true,
                        phone = profile.phone
                    )
                )
                // Only slave rows carry a bill, and all are marked non-master.
                profile.slaves?.let { slaves ->
                    for (slave in slaves) {
                        items.add(
                            ServiceAccountVHData(
                                title = slave.title,
                                subTitle = slave.subTitle,
                                image = slave.image,
                                type = AccountVHType.ACCOUNT,
                                isMaster = false,
                                phone = slave.phone,
                                bill = slave.bill
                            )
                        )
                    }
                }

            }

        // The PHONE and BILL rows are always appended last, so the list is never empty.
        items.add(
            ServiceAccountVHData(
                type = AccountVHType.PHONE
            )
        )

        items.add(
            ServiceAccountVHData(
                type = AccountVHType.BILL
            )
        )
        return items
    }
}
