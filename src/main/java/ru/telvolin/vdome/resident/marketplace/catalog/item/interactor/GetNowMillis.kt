/*
 * Clock abstraction returning the current time in milliseconds; lambdas can implement it.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

fun interface GetNowMillis {
    operator fun invoke(): Long
}
