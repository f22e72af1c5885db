/*
 * Contract for components that begin requesting calendar syncs once start is called.
 */
package de.torvatec.connected.lib.calendar.sync;

public interface CalendarSyncTrigger
{
    void start();
}
