/*
 * Adapts Timber to the Etch Log.Sink interface so that Etch log output reaches whatever Timber
 * trees are planted. Each non-null entry is passed on as a verbose Timber message. The filter
 * setters and the lifecycle calls do nothing, hasInterest accepts every template, and isStarted
 * always reports true.
 */
package com.sysalio.connected.util.logging;

import timber.log.Timber;

import org.apache.etch.util.Log;

class EtchLogger implements Log.Sink {

    @Override
    public void report(Log.Entry entry) {
        if (entry != null) {
            Timber.v(entry.toString());
        }
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void setAcceptCat(String name) {}

    @Override
    public void setDenyCat(String name) {}

    @Override
    public void setAcceptName(String name) {}

    @Override
    public void setDenyName(String name) {}

    @Override
    public boolean hasInterest(Log.Template template) {
        return true;
    }

    @Override
    public void start() throws Exception {}

    @Override
    public boolean isStarted() {
        return true;
    }

    @Override
    public void checkIsStarted() {}

    @Override
    public void stop() throws Exception {}
}
