/*
 * Calls the loader's load with a null argument and returns its result.
 */
package ru.telvolin.support_chat

suspend fun loadData(dataLoader: DataLoader): Any? = dataLoader.load(null)
