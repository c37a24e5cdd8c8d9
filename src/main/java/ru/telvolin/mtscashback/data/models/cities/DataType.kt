/*
 * Sealed root for the remote payload shapes ArrayData and ObjectData.
 */
package ru.telvolin.mtscashback.data.models.cities

sealed class DataType {}
