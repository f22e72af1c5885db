package com.sysalio.connected.car.widget;

/**
 * Represents the Graphics API for a list item's image.
 */
public interface Image extends Clickable, Widget {
}
