package com.sysalio.connected.car.widget;

/**
 * Represents the remote API counterpart for a list item.
 */
public interface Item extends Clickable {
}
