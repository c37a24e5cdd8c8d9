// Stand-in for Cicerone's Router: turns navigation calls into commands and runs them through the navigator, queueing them while none is set.
package ru.terrakok.cicerone;

import java.util.LinkedList;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router {

    private final LinkedList<Command[]> pending = new LinkedList<>();
    private Navigator navigator;

    final NavigatorHolder navigatorHolder = new NavigatorHolder() {
        @Override
        public void setNavigator(Navigator value) {
            navigator = value;
            while (navigator != null && !pending.isEmpty()) navigator.applyCommands(pending.poll());
        }
    };

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    /** Clears the stack down to the root, then shows this screen in its place. */
    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    public void exit() {
        executeCommands(new Back());
    }

    protected void executeCommands(Command... commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
