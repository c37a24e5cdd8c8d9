/*
 * Supplies a FragmentViewModelFactory bound to the given CameraPreviewFragment.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class CameraPreviewFactoryProducer implements Function0 {
    public final CameraPreviewFragment host;

    public CameraPreviewFactoryProducer(CameraPreviewFragment cameraPreviewFragment) {
        this.host = cameraPreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke builds a new factory; nothing is cached here.
        return new FragmentViewModelFactory(this.host);
    }
}
