/*
 * After a reboot, injects its dependencies and starts the Find Mate library only when the
 * repository reports that it is scanning.
 */
package de.torvatec.connected.lib.find_mate.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;

/**
 * Starts the Find Mate library again after a reboot when tags are registered.
 */
public class FindMateBootCompletedReceiver extends BroadcastReceiver
{
    @Inject
    public TagRepository tagRepository;

    @Inject
    public FindMateEvents findMateEvents;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Other or null intents are ignored before injection, so they cost no component work.
        if (intent == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            return;
        }
        // Must run before the fields are read, since they are null until injected.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        // Building the repository hands the stored tags to the library.
        if (tagRepository.isScanning())
        {
            findMateEvents.initialize();
        }
    }
}
