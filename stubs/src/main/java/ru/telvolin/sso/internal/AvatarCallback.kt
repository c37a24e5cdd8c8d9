// Stand-in for the sign-in SDK's missing internal AvatarCallback.
package ru.telvolin.sso.internal


interface AvatarCallback
