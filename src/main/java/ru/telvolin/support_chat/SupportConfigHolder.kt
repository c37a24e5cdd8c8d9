/*
 * Holds a ChatConfigSource and exposes it as configRepository.
 */
package ru.telvolin.support_chat

class SupportConfigHolder(val configRepository: ChatConfigSource)
