package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;

public final class SendMessageSuccessCollector implements FlowCollector<String> {
    public final ChatViewModel2 viewModel;

    public SendMessageSuccessCollector(ChatViewModel2 chatViewModel2) {
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        Object quoteResult;
        // The event chosen depends on whether a quote is pending at emit time; the emitted string
        // itself is not read.
        if (this.viewModel.quotedMessage.getValue() == null) {
            Object result = this.viewModel.analytics.track(new ChatMetricaEvent.SendMessageSuccess((String) this.viewModel.eventLabel.getValue(), this.viewModel.eventContext));
            // Both branches pass the suspension marker through and otherwise complete with Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        } else {
            // Same label and context as the plain event; only the event type differs.
            quoteResult = this.viewModel.analytics.track(new ChatMetricaEvent.SendMessageSuccessWithQuote((String) this.viewModel.eventLabel.getValue(), this.viewModel.eventContext));
            return quoteResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? quoteResult : Unit.INSTANCE;
        }
    }
}
