/*
 * Overrides each listed ThreadHelper method with a public one that only calls the superclass
 * version, so behavior is unchanged. The class stays abstract, so it must be subclassed before
 * use, and its sleep, start and stop parameters pass straight through.
 */
package com.calvinex.cloudsdk.Helpers;

public abstract class ThreadHelperPublic extends ThreadHelper {
    @Override
    public void sleep( long sec_10 ) {
        super.sleep(sec_10);
    }

    @Override
    public boolean is_started() {
        return super.is_started();
    }

    @Override
    public boolean is_running() {
        return super.is_running();
    }

    @Override
    public void wakeup() {
        super.wakeup();
    }

    @Override
    public void execute() {
        super.execute();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop( long wait_timeout_ms ) {
        super.stop(wait_timeout_ms);
    }
}
