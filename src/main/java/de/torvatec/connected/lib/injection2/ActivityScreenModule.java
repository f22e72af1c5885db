/*
 * Holds an action URL given at construction and turns it into an ArgumentsProvider by pairing it
 * with a new UrlParser inside an ActionUrlParser.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.activity_screen.presentation.details.ActionUrlParser;
import de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider;
import de.torvatec.connected.lib.common.util.UrlParser;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityScreenModule
{
    
    private final String actionUrl;
    
    public ActivityScreenModule(String actionUrl)
    {
        super();
        // Rejects a null URL at construction, so provideActivityScreenModel never passes null to
        // ActionUrlParser; an empty string still passes.
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        this.actionUrl = actionUrl;
    }
    
    public final ArgumentsProvider provideActivityScreenModel()
    {
        return (ArgumentsProvider) new ActionUrlParser(new UrlParser(), this.actionUrl);
    }
}
