/*
 * Turns every tutorials click signal into the one shared TutorialsEvent and ignores the Unit value
 * it receives.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import io.reactivex.functions.Function;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

class TutorialsMapper implements Function<Unit, EdriveTabEvent.TutorialsEvent> {
    public EdriveTabEvent.TutorialsEvent apply(@NotNull Unit it) {
        return EdriveTabEvent.TutorialsEvent.INSTANCE;
    }
}
