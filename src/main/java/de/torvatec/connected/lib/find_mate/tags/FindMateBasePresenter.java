/*
 * Base for tag presenters that holds the events service and the tag manager; its constructor calls
 * initialize after storing both, so an override runs before the subclass's own fields are
 * assigned.
 */
package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.services.FindMateEvents;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;

public abstract class FindMateBasePresenter
{
    protected FindMateEvents  services;
    protected FindMateCallbacks tagManager;

    public FindMateBasePresenter(final FindMateEvents services, final FindMateCallbacks tagManager)
    {
        this.services = services;
        this.tagManager = tagManager;
        initialize();
    }

    protected abstract void initialize();
}
