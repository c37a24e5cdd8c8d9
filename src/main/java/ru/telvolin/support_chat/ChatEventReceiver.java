/*
 * Turns chat broadcasts into events on the owning ChatEventSource's shared flow. onReceive picks
 * an event class from the intent action, reads its extras with defaults and calls tryEmit, which
 * never suspends. The boolean result of tryEmit is ignored, so whether an event is kept depends on
 * the flow's buffer. Intents with no action, or with an action not listed, are dropped.
 */
package ru.telvolin.support_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChatEventReceiver extends BroadcastReceiver {
    /**
     * The source whose events flow receives every event built here.
     */
    public final ChatEventSource owner;

    public ChatEventReceiver(ChatEventSource chatEventSource) {
        this.owner = chatEventSource;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action;
        // A null intent or a null action ends handling with no event.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            switch (action) {
                case "ru.telvolin.chat_app.file_message_event_action":
                    MutableSharedFlow mutableSharedFlow = this.owner.events;
                    String fileUrl = intent.getStringExtra("file_url");
                    // A missing URL or file name becomes an empty string, so AttachmentRequest
                    // never receives null there; a missing size becomes 0.
                    if (fileUrl == null) {
                        fileUrl = "";
                    }
                    String fileName = intent.getStringExtra("file_name");
                    if (fileName == null) {
                        fileName = "";
                    }
                    mutableSharedFlow.tryEmit(new AttachmentRequest(fileName, fileUrl, intent.getLongExtra("file_size", 0L)));
                    return;
                case "ru.telvolin.chat_app.settings_event_action":
                    // Each flag has its own default when its extra is absent: the appeal-enable
                    // flag defaults to true and all four error flags default to false.
                    this.owner.events.tryEmit(new SettingsEvent(intent.getBooleanExtra("is_appeal_enable", true), intent.getBooleanExtra("is_appeals_error", false), intent.getBooleanExtra("is_error_message", false), intent.getBooleanExtra("is_error_download_attachment", false), intent.getBooleanExtra("is_error_id_token", false)));
                    return;
                case "ru.telvolin.chat_app.message_event_action":
                    boolean fromChatBot = intent.getBooleanExtra("from_chat_bot", false);
                    String message = intent.getStringExtra("message");
                    // A message broadcast without text emits nothing; from_chat_bot defaults to
                    // false.
                    if (message != null) {
                        this.owner.events.tryEmit(new MessageEvent3(message, fromChatBot));
                        return;
                    }
                    return;
                case "ru.telvolin.chat_app.close_chat_event_action":
                    this.owner.events.tryEmit(CloseChatEvent.INSTANCE);
                    return;
                case "ru.telvolin.chat_app.buttons_event_action":
                    // Both lists are passed on as read, so either may be null when its extra is
                    // absent.
                    this.owner.events.tryEmit(new ButtonsEvent(intent.getStringArrayListExtra("button_label_key"), intent.getStringArrayListExtra("button_link_key")));
                    return;
                default:
                    return;
            }
        }
    }
}
