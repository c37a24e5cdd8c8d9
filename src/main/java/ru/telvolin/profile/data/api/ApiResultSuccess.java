package ru.telvolin.profile.data.api;

public final class ApiResultSuccess extends Result {

    public final Object value;

    public ApiResultSuccess(final Object value) {
        // Passes null to the Result constructor. The payload is kept only in value.
        super(null);
        this.value = value;
    }

    @Override
    public String toString() {
        return "[Result.Success] (" + value + ")";
    }
}
