/*
 * Returns fixed text that lists interface names with major.minor versions, one per line, each line
 * ending in a newline, such as "Navigation 2.0" or "Telephony 2.3".
 */
package com.sysalio.connected.sdk.remoting;

public class TouchCommandVersionInfo {

	public static String getTouchCommandInterfacesVersions() {
		return "Climate 1.0\n" +
			   "Climate_Seat 1.1\n" +
			   "Navigation 2.0\n" +
			   "Climate_Ioniser 1.0\n" +
			   "MediaTunerSdars 0.1\n" +
			   "MediaTunerFmAmDab 0.1\n" +
			   "TC 1.2\n" +
			   "Sunprotect 1.1\n" +
			   "MediaBrowser 0.3\n" +
			   "Lights 1.0\n" +
			   "MediaTunerTv 0.1\n" +
			   "MediaControl 0.2\n" +
			   "DiagnosticsJob 0.2\n" +
			   "Climate_Scent 1.1\n" +
			   "Telephony 2.3\n" +
			   "General 1.2\n" +
			   "MediaAudio 0.2\n" +
			   "MapControl 0.1\n" +
			   "Diagnosis 2.1\n" +
			   "SeatControl 1.2\n" +
			   "MediaPlayer 0.2\n";
    }

}
