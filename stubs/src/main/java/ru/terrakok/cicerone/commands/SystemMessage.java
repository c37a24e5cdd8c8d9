// Stand-in for Cicerone's SystemMessage command: a message for the navigator to show.
package ru.terrakok.cicerone.commands;

public class SystemMessage implements Command {

    private final String message;

    public SystemMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
