/*
 * Maps a permission category to an Android manifest permission string. resolvePermission reads
 * only the category.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

public final class PermissionResolver {
	private final java.lang.String category;

	private final java.lang.String name;

	public PermissionResolver(final java.lang.String name, final java.lang.String category) {
		this.name = name;
		this.category = category;
	}

	public final java.lang.String resolvePermission() {
		java.lang.String str = this.category;
		if (str != null) {
			// Uses the usual string-switch form: the hashCode comparison only preselects a branch,
			// and equals makes the final decision. "location" gives ACCESS_FINE_LOCATION,
			// "calendar" gives WRITE_CALENDAR, and a null or any other category falls through to
			// null.
			int hashCode = str.hashCode();
			if (hashCode != -178324674) {
				if (hashCode == 1901043637 && str.equals("location")) {
					return "android.permission.ACCESS_FINE_LOCATION";
				}
			} else if (str.equals("calendar")) {
				return "android.permission.WRITE_CALENDAR";
			}
		}
		return null;
	}
}
