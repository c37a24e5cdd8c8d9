/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package ru.telvolin.lib.base.network

interface IResponse
