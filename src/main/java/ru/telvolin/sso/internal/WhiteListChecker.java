package ru.telvolin.sso.internal;

import android.content.Context;

import java.util.List;

import kotlin.collections.ArraysKt;

import ru.telvolin.sso.R;

/**
 * {@link WhiteListFilter} backed by the whitelist from the {@code sdk_sso_white_list} string array resource.
 */
public final class WhiteListChecker implements WhiteListFilter {
    public final SignsStorage callback;
    public final List<String> whiteList;

    public WhiteListChecker(Context context, SignsStorage callback) {
        this.callback = callback;
        // Read once at construction; the list stays fixed for this instance's lifetime.
        String[] entries = context.getResources().getStringArray(R.array.sdk_sso_white_list);
        entries.getClass();
        whiteList = ArraysKt.toList(entries);
    }
}
