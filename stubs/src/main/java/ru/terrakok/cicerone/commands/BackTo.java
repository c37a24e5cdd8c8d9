// Stand-in for Cicerone's BackTo command: go back to the named screen, or to the root when the key is null.
package ru.terrakok.cicerone.commands;

public class BackTo implements Command {

    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
