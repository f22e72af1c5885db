/*
 * Names the two device platforms, Android and iOS, as enum constants.
 */
package com.torvatec.remote.remoteCommunication.push;

public enum DeviceType {
    ANDROID,
    IOS
}
