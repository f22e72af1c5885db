/*
 * Reflectively calls each receiver's no-argument constructor. A constructor that throws yields a
 * deferring wrapper, and a missing constructor becomes an InstantiationException. The wrapper
 * shares create with the factory and calls it again on a broadcast until it succeeds. After that
 * it reuses that receiver and mirrors how the receiver handles its pending result.
 */
package de.torvatec.connected.lib;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates the manifest's receivers (android:appComponentFactory). A receiver whose constructor fails,
 * as one that injects itself does while the app's component isn't built, is handed to a host that
 * creates the receivers ahead of the application's onCreate as a receiver that creates the real one
 * when its first broadcast arrives, once the component exists, and passes the broadcast on.
 */
public class ComponentFactory extends AppComponentFactory {
    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        try {
            return create(classLoader, className);
        } catch (InvocationTargetException e) {
            // InvocationTargetException means the constructor itself threw, so creation is
            // deferred rather than failed.
            return new OnFirstBroadcast(classLoader, className);
        } catch (NoSuchMethodException e) {
            // InstantiationException has no constructor that takes a cause, so initCause attaches
            // the NoSuchMethodException to keep it in the stack trace.
            throw (InstantiationException) new InstantiationException(className).initCause(e);
        }
    }

    private static BroadcastReceiver create(ClassLoader classLoader, String className) throws InstantiationException,
            IllegalAccessException, ClassNotFoundException, InvocationTargetException, NoSuchMethodException {
        // getDeclaredConstructor() needs a no-argument constructor or throws
        // NoSuchMethodException; an exception from the constructor reaches the caller wrapped in
        // InvocationTargetException.
        return (BroadcastReceiver) classLoader.loadClass(className).getDeclaredConstructor().newInstance();
    }

    /** Creates the real receiver on the first broadcast and hands it each broadcast with its pending result. */
    private static final class OnFirstBroadcast extends BroadcastReceiver {
        private final ClassLoader classLoader;
        private final String className;
        private BroadcastReceiver receiver;

        OnFirstBroadcast(ClassLoader classLoader, String className) {
            this.classLoader = classLoader;
            this.className = className;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Creation is attempted only while receiver is null, so after one success every later
            // broadcast reuses the same instance.
            if (receiver == null) {
                try {
                    receiver = create(classLoader, className);
                } catch (ReflectiveOperationException e) {
                    // A second failure is not deferred again; it surfaces as an unchecked
                    // exception from this broadcast.
                    throw new RuntimeException("Unable to instantiate receiver " + className, e);
                }
            }
            // The real receiver gets this wrapper's pending result, so its goAsync and result
            // setters act on the broadcast that is being delivered.
            receiver.setPendingResult(getPendingResult());
            receiver.onReceive(context, intent);
            // A real receiver that called goAsync has taken its pending result and left null.
            // Calling goAsync here also takes the wrapper's result, so the framework does not
            // finish the broadcast when onReceive returns.
            if (receiver.getPendingResult() == null) {
                goAsync(); // the real receiver went async and finishes the result itself
            }
        }
    }
}
