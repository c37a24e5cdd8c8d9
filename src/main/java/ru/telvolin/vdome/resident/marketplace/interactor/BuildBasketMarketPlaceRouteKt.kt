/*
 * Holds the route strings used by the basket marketplace screen: plain destination names, argument
 * keys, and templates that append key={key} placeholders to a path. Only checkoutDestination is
 * public; the rest stay private to this file.
 */
@file:JvmName("BuildBasketMarketPlaceRouteKt")

package ru.telvolin.vdome.resident.marketplace.interactor

private const val catalogNameKey = "catalogName"

private const val catalogIdKey = "id"

private const val notificationNameKey = "notification"

private const val notificationOrderCreated = "order_created"

private const val headerNameKey = "header"

/**
 * Same value as catalogIdKey, so item and catalog templates both carry their identifier in an
 * argument named id.
 */
private const val itemIdKey = "id"

private const val orderIdKey = "orderId"

private const val basketDestination = "basket"
const val checkoutDestination = "checkout"
private const val orderDestination = "order/{$orderIdKey}"
/**
 * Equals the segment before the slash in orderDestination, whose template is order/{orderId}.
 */
private const val orderPrefix = "order"
private const val ordersDestination = "orders"
private const val itemPath = "item"

private const val catalogChildPath = "catalogChild"
private const val catalogChildDestination =
    "$catalogChildPath?$catalogIdKey={$catalogIdKey}&$catalogNameKey={$catalogNameKey}&$notificationNameKey={$notificationNameKey}"
private const val itemDestination =
    "$itemPath?$itemIdKey={$itemIdKey}&$headerNameKey={$headerNameKey}&$catalogNameKey={$catalogNameKey}"
private const val catalogRootPath = "catalogRoot"
private const val catalogRootDestination =
    "$catalogRootPath?$catalogIdKey={$catalogIdKey}&$catalogNameKey={$catalogNameKey}&$notificationNameKey={$notificationNameKey}"

private const val searchDestination = "search"
