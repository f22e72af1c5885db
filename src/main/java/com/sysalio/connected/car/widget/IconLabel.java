package com.sysalio.connected.car.widget;

/**
 * IconLabel interface for a widget with an icon and a label.
 * 
 */
public interface IconLabel extends Label, RawImage {

}
