/*
 * Holds the payment page URL returned when an invoice is created.
 */
package ru.telvolin.paysdkcore.domain.model.invoice.create

class InvoiceCreate(val paymentPageUrl: String)
