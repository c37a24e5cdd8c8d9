package virtualcard;

import app.core.TaskScheduler;

/**
 * A shutdown step that runs on the library's worker thread.
 */
public abstract class ShutdownBase {

    protected abstract void shutdown();

    public void execute() {
        TaskScheduler.getInstance().post(this::shutdown);
    }
}
