/*
 * Contract for a per-fragment graph that fills a fragment's injected members.
 */
package de.prinolix.bmw.humorbot50.di.component;

import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

public interface FragmentComponent {

    public void injectFragment(Humorbot50Fragment fragment);
}
