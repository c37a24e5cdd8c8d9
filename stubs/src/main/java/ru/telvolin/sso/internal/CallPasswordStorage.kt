// Stand-in for the sign-in SDK's missing internal CallPasswordStorage.
package ru.telvolin.sso.internal


interface CallPasswordStorage
