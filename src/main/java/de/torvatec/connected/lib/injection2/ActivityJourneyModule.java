/*
 * Supplies the activity screen's actions object. Each call builds a new ActivityScreenInteractor
 * from the journey manager, card template repository and analytics. ActivityJourneyViewFactory
 * calls this static method with values pulled from its providers.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenActions;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenInteractor;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;

public class ActivityJourneyModule {

    public static ActivityScreenActions provideActivityJourneyView(JourneyManager journeyManager, CardTemplateRepository cardTemplateRepository, Analytics analytics) {
        return new ActivityScreenInteractor(journeyManager, cardTemplateRepository, analytics);
    }

}
