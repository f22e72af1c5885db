/*
 * Single-method callback that receives a message string through onMapNotInstalled.
 */
package com.velmeto.api.services;

public interface OnMapNotInstalledListener {
    void onMapNotInstalled(String message);
}
