package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.AppVersion;

public final class AppVersionGetter implements Function0 {
    public final ChatConfig source;
    public AppVersionGetter(ChatConfig source) {
        this.source = source;
    }
    @Override
    public final Object invoke() {
        String appVersion = source.appVersion;
        // A null appVersion gives null, so AppVersion.box_impl only receives non-null text.
        return appVersion != null ? AppVersion.box_impl(appVersion) : null;
    }
}
