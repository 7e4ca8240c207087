package com.jaldelin.dalvivo.module.map.task;

/**
 * A piece of map work posted to run later; once cancelled it does nothing when it runs.
 */
public abstract class MapTask implements Runnable {

    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public final void run() {
        if (!cancelled) {
            execute();
        }
    }

    public abstract void execute();
}
