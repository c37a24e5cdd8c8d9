package ru.telvolin.cashback_sdk.domain.repositories.user;

import androidx.annotation.Nullable;

/**
 * Keeps the SDK's inner token; callers read and write it as the innerToken property.
 */
public interface InnerTokenRepository {

    @Nullable
    String getInnerToken();

    void setInnerToken(@Nullable String value);

    void clear();

    @Nullable
    String getRealInnerToken();
}
