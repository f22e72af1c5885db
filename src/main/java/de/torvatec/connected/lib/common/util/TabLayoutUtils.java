/*
 * Finds a tab in a TabLayout by comparing the given text, ignoring case, against each tab's tag
 * rather than its visible label, returning the first match or null.
 */
package de.torvatec.connected.lib.common.util;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

/**
 * Small utility for working with TabLayouts given text.
 */
public class TabLayoutUtils {

    public static Tab findTabByText(TabLayout tabLayout, String text) {

        Tab foundTab = null;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() != null) {
                String tabText = (String) tab.getTag();
                // The text must be non-null, since equalsIgnoreCase is called on it.
                if (text.equalsIgnoreCase(tabText)) {
                    foundTab = tab;
                    break;
                }
            }
        }
        return foundTab;
    }

}
