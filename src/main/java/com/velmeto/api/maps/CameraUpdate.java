/*
 * Binds this wrapper, through its superclass constructor, to the library class listed under
 * CameraUpdate in PackageClassNameMap.
 */
package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * A camera change made by CameraUpdateFactory; holds the map library's own update, which VelmeTo
 * implementations hand to their map.
 */
public class CameraUpdate extends AbstractMapAPIReflect {

    public CameraUpdate() {
        super("CameraUpdate");
    }
}
