/*
 * Sealed base for remote element types such as CityDO.
 */
package ru.telvolin.mtscashback.data.models.cities

sealed class RemoteElement {

}
