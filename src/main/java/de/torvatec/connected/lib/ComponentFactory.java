package de.torvatec.connected.lib;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates the manifest's receivers (android:appComponentFactory). A receiver whose constructor fails,
 * as one that injects itself does while the app's component isn't built, is reported as a receiver
 * that can't be instantiated, so that a host that creates the receivers ahead of the application's
 * onCreate leaves it out instead of failing the start.
 */
public class ComponentFactory extends AppComponentFactory {
    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        try {
            return (BroadcastReceiver) classLoader.loadClass(className).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            throw (InstantiationException) new InstantiationException(className).initCause(e);
        }
    }
}
