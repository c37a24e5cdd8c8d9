/*
 * Names the route under which the catalog screen is registered, and adds a NavController extension
 * that navigates straight to the search destination.
 */
package ru.telvolin.vdome.resident.marketplace.catalog

import androidx.navigation.NavController

private const val catalogPath = "catalog"
private const val catalogIdKey = "id"
private const val catalogNameKey = "catalogName"
private const val notificationNameKey = "notification"

private const val searchDestination = "search"

const val catalogRoute = "marketplace-catalog"

fun NavController.openSearch() {
    navigate(searchDestination)
}
