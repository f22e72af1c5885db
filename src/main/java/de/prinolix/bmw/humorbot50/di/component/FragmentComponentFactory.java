/*
 * Builds a FragmentComponent from a FragmentModule and is implemented by the app-level component.
 */
package de.prinolix.bmw.humorbot50.di.component;

import de.prinolix.bmw.humorbot50.di.module.FragmentModule;

public interface FragmentComponentFactory {

    public FragmentComponent createFragmentComponent(FragmentModule fragmentModule);

}
