/*
 * Wraps a list of per-camera tariff entries in a single object.
 */
package com.zentarix.sdk.network.data.v5

class TariffsCamerasList(val list: List<TariffsCamerasItem>)
