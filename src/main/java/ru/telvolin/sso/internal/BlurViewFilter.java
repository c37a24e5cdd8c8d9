/*
 * Kotlin Function1 predicate that is true only for SSOBlurView instances, exposed as one shared
 * instance.
 */
package ru.telvolin.sso.internal;

import kotlin.jvm.functions.Function1;

import ru.telvolin.sso.view.blur.SSOBlurView;

public final class BlurViewFilter implements Function1<Object, Boolean> {

    public static final BlurViewFilter instance = new BlurViewFilter();

    @Override
    public final Boolean invoke(Object item) {
        return item instanceof SSOBlurView;
    }
}
