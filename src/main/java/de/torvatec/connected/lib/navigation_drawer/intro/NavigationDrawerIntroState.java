package de.torvatec.connected.lib.navigation_drawer.intro;

/**
 * Interface to decouple the navigation drawer from the logic of determining if the introductions have been
 * seen.
 */
public interface NavigationDrawerIntroState {
	/**
	 * Whether to show the profile introduction item.
	 *
	 * @return true if the introduction was already seen, false otherwise
	 */
	boolean isProfileIntroSeen();

	/**
	 * Whether to show the rsu introduction item.
	 *
	 * @return true if the introduction was already seen, false otherwise
	 */
	boolean isRsuIntroSeen();
}
