/*
 * Flow that wraps another flow and, on each collection, feeds the upstream through an
 * AttachmentUploadCollector built from the downstream collector and an AttachmentUploader.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow2 implements Flow {
    public final Flow flow;
    public final AttachmentUploader transformer;

    public MappedFlow2(Flow flow, AttachmentUploader attachmentUploader) {
        this.flow = flow;
        this.transformer = attachmentUploader;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(new AttachmentUploadCollector(flowCollector, this.transformer), continuation);
        // When upstream collection suspends, the suspension marker is passed up unchanged;
        // otherwise collection has finished and Unit is returned.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
