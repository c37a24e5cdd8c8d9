/*
 * Copies only the payment page URL from an invoice-creation reply into the domain InvoiceCreate.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate

class InvoiceCreateConverter {

    fun convertToDomain(invoiceCreateResponse: InvoiceCreateResponse) =
        InvoiceCreate(
            paymentPageUrl = invoiceCreateResponse.paymentPageUrl,
        )
}
