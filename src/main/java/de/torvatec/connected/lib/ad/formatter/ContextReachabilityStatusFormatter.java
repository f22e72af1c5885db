/*
 * Turns a reachability status into display text taken from the app's Android string resources.
 * Only the unreachable status gets a message; every other status maps to an empty string.
 */
package de.torvatec.connected.lib.ad.formatter;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ad.model.ReachabilityStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ContextReachabilityStatusFormatter
implements ReachabilityStatusFormatter
{

    private final Context context;


    public ContextReachabilityStatusFormatter( Context context )
    {
        Intrinsics.checkParameterIsNotNull( context, "context" );

        this.context = context;
    }


    @Override
    public String describeStatus( ReachabilityStatus status )
    {
        Intrinsics.checkParameterIsNotNull( status, "status" );
        String string;
        // UNKNOWN and REACHABLE both take the else branch, so callers get an empty string, never
        // null, for them.
        if ( status == ReachabilityStatus.UNREACHABLE )
        {
            string = context.getString( R.string.reachability_destination_unreachable );
            Intrinsics.checkExpressionValueIsNotNull( string, "context.getString(R.stri\u2026_destination_unreachable)" );
        }
        else
        {
            string = "";
        }

        return string;
    }
}
