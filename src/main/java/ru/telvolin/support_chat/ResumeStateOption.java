package ru.telvolin.support_chat;

public final class ResumeStateOption implements ChatEvent4 {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final ResumeStateOption INSTANCE = new ResumeStateOption();

}
