// Stand-in for the sign-in SDK's missing internal NoAvatarCallback.
package ru.telvolin.sso.internal


object NoAvatarCallback : AvatarCallback
