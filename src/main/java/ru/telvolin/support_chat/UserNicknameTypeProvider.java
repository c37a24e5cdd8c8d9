/*
 * Singleton supplier for UserNickname that uses the registry's find rather than get, casting
 * whatever comes back to UserNickname on each invoke.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.telvolin.support_chat.publicapi.UserNickname;

public final class UserNicknameTypeProvider implements Function0<UserNickname> {
    public static final UserNicknameTypeProvider INSTANCE = new UserNicknameTypeProvider();

    @Override
    public final UserNickname invoke() {
        return (UserNickname) AppModule.registry.find(Reflection.typeOf(UserNickname.class));
    }
}
