package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.UserNickname;

public final class NicknameGetter implements Function0 {

    public final ChatConfig source;

    public NicknameGetter(ChatConfig config) {
        this.source = config;
    }

    @Override
    public final Object invoke() {
        String nickname = source.nickname;
        // A null nickname gives null, so UserNickname.box_impl only receives non-null text.
        return nickname != null ? UserNickname.box_impl(nickname) : null;
    }
}
