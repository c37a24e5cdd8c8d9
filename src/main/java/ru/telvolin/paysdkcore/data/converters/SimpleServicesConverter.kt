/*
 * Maps the simple-services response to PaymentSimpleServices, copying each service's id, name and
 * alias and converting its optional amount limit and provider.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.ServiceAmountLimit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceProvider

class SimpleServicesConverter {

    /**
     * A null services list yields an empty list. Within a service, amountLimit and provider stay
     * null when absent. min and max are converted to BigDecimal independently, so a limit with
     * only max set gives min = null and a BigDecimal max.
     */
    fun convertToDomain(
        response: SimpleServicesResponse,
    ): PaymentSimpleServices {
        return PaymentSimpleServices(
            services = response.services?.map { service ->
                SimpleServiceParams(
                    id = service.id,
                    name = service.name,
                    alias = service.alias,
                    amountLimit = service.amountLimit?.let { amountLimit ->
                        ServiceAmountLimit(
                            min = amountLimit.min?.let { amount -> BigDecimal(amount) },
                            max = amountLimit.max?.let { amount -> BigDecimal(amount) },
                        )
                    },
                    provider = service.provider?.let { provider ->
                        SimpleServiceProvider(
                            alias = provider.alias,
                            imageUrl = provider.imageUrl
                        )
                    }
                )
            } ?: emptyList()
        )
    }
}
