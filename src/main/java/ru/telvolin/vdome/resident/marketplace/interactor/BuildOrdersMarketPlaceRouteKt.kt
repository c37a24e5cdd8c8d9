/*
 * Declares the route strings for the orders marketplace screen, with the same keys, paths and
 * templates as the catalog variant; every constant is private, so each screen file keeps its own
 * copy.
 */
@file:JvmName("BuildOrdersMarketPlaceRouteKt")

package ru.telvolin.vdome.resident.marketplace.interactor

private const val catalogRoute = "marketplace-catalog"

private const val catalogNameKey = "catalogName"

private const val catalogIdKey = "id"

private const val notificationNameKey = "notification"

private const val notificationOrderCreated = "order_created"

private const val headerNameKey = "header"

private const val itemIdKey = "id"

private const val orderIdKey = "orderId"

private const val basketDestination = "basket"
/**
 * The order id sits in the path rather than in a query, for example order/17 with orderId set to
 * 17.
 */
private const val orderDestination = "order/{$orderIdKey}"
private const val orderPrefix = "order"
private const val ordersDestination = "orders"
private const val itemPath = "item"
private const val catalogChildPath = "catalogChild"
/**
 * Three query arguments, each placeholder named after its key:
 * catalogChild?id={id}&catalogName={catalogName}&notification={notification}.
 */
private const val catalogChildDestination =
    "$catalogChildPath?$catalogIdKey={$catalogIdKey}&$catalogNameKey={$catalogNameKey}&$notificationNameKey={$notificationNameKey}"
private const val itemDestination =
    "$itemPath?$itemIdKey={$itemIdKey}&$headerNameKey={$headerNameKey}&$catalogNameKey={$catalogNameKey}"
private const val catalogRootPath = "catalogRoot"

private const val catalogRootDestination =
    "$catalogRootPath?$catalogIdKey={$catalogIdKey}&$catalogNameKey={$catalogNameKey}&$notificationNameKey={$notificationNameKey}"

private const val searchDestination = "search"
