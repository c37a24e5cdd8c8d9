package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;

public final class SendMessageSuccessCollector implements FlowCollector<String> {
    public final ChatViewModel viewModel;

    public SendMessageSuccessCollector(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        // The event chosen depends on whether a quote is pending at emit time; the emitted string
        // itself is not read. Tracking does not suspend, so both branches complete with Unit.
        if (this.viewModel.getQuotedMessage().getValue() == null) {
            this.viewModel.getAnalyticsTracker().track(new ChatMetricaEvent.SendMessageSuccess(this.viewModel.getInteractionId().getValue(), this.viewModel.getChatSessionId()));
        } else {
            // Same label and context as the plain event; only the event type differs.
            this.viewModel.getAnalyticsTracker().track(new ChatMetricaEvent.SendMessageSuccessWithQuote(this.viewModel.getInteractionId().getValue(), this.viewModel.getChatSessionId()));
        }
        return Unit.INSTANCE;
    }
}
