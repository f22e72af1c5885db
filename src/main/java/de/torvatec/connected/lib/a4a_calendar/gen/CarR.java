/*
 * Holds fixed integer handles grouped into nested classes by kind: one drawable, five layouts,
 * twenty-seven view ids, three strings and five events. Across all groups the 41 values run from 1
 * to 41 with none reused, so a handle alone identifies its entry regardless of its group.
 */
package de.torvatec.connected.lib.a4a_calendar.gen;

public final class CarR {

	public static final class drawable {
		public static final int IC_LAUNCHER_A4A_CALENDAR = 38;
	}

	/**
	 * Layout handles occupy 6 to 10, and the event details screen has two separate layouts, one
	 * named for ID4PP only and one for ID5 and above.
	 */
	public static final class layout {
		public static final int DayView = 7;
		public static final int EventDetailsID4PPOnlyView = 10;
		public static final int EventDetailsId5AndAboveView = 9;
		public static final int MonthView = 6;
		public static final int NoCalendarAccess = 8;
	}

	/**
	 * View ids occupy 11 to 37. Each ID4PP-suffixed id sits exactly 9 above its plain counterpart,
	 * for example eventNameLabel 13 and eventNameLabelID4PP 22, or eventNotesTable 21 and 30, so
	 * the two event details variants keep parallel, non-overlapping id sets.
	 */
	public static final class id {
		public static final int calendar = 37;
		public static final int calendarListItem = 11;
		/**
		 * Six consecutive ids, 31 through 36, with no other entries between them.
		 */
		public static final int emptyButton1 = 31;
		public static final int emptyButton2 = 32;
		public static final int emptyButton3 = 33;
		public static final int emptyButton4 = 34;
		public static final int emptyButton5 = 35;
		public static final int emptyButton6 = 36;
		public static final int eventDatesTable = 15;
		public static final int eventDatesTableID4PP = 24;
		public static final int eventLocationTable = 16;
		public static final int eventLocationTableID4PP = 25;
		public static final int eventNameLabel = 13;
		public static final int eventNameLabelID4PP = 22;
		public static final int eventNameSeparator = 14;
		public static final int eventNameSeparatorID4PP = 23;
		public static final int eventNotesSeparator = 20;
		public static final int eventNotesSeparatorID4PP = 29;
		public static final int eventNotesTable = 21;
		public static final int eventNotesTableID4PP = 30;
		public static final int eventOrganizerLabel = 17;
		public static final int eventOrganizerLabelID4PP = 26;
		public static final int eventParticipantsSeparator = 18;
		public static final int eventParticipantsSeparatorID4PP = 27;
		public static final int eventParticipantsTable = 19;
		public static final int eventParticipantsTableID4PP = 28;
		public static final int grantAccessLabel = 12;
	}

	/**
	 * String keys take 39 to 41, right after the single drawable handle 38.
	 */
	public static final class string {
		public static final int SID_CALENDAR_ACCESS_MESSAGE_KEY = 41;
		public static final int SID_CALENDAR_NO_ACCESS_TITLE_KEY = 40;
		public static final int SID_RHMI_CALENDAR_TITLE = 39;
	}

	/**
	 * Event handles take the lowest values, 1 to 5, ahead of every layout and view id.
	 */
	public static final class event {
		public static final int DefaultCommunicationSystemEvent = 1;
		public static final int DefaultFocusEvent = 2;
		public static final int DefaultMultimediaInfoEvent = 3;
		public static final int DefaultNavigationSystemEvent = 4;
		public static final int DefaultStatusbarEvent = 5;
	}
}
