/*
 * Plugs Java serialization into the two-level cache. One stateless converter turns each value into
 * an object stream and back, and every instance passes that shared converter to the superclass
 * along with its name, version and sizes.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * A {@link TwoLevelLruCache} of serializable values, written with Java serialization.
 */
public class TwoLevelLruCacheSerializable extends TwoLevelLruCache<Serializable> {

    private static final Converter<Serializable> CONVERTER = new Converter<Serializable>() {

        @Override
        public Serializable fromStream(InputStream in) throws IOException {
            try {
                // A new ObjectInputStream reads its own stream header first, so each stored value
                // must have been written by its own ObjectOutputStream, which is what toStream
                // does.
                return (Serializable) new ObjectInputStream(in).readObject();
            } catch (ClassNotFoundException e) {
                // Wrapping ClassNotFoundException means a stored class that can no longer be
                // loaded surfaces as the single IOException the converter declares.
                throw new IOException(e);
            }
        }

        @Override
        public void toStream(Serializable object, OutputStream out) throws IOException {
            ObjectOutputStream objectOut = new ObjectOutputStream(out);
            objectOut.writeObject(object);
            // flush pushes the bytes buffered inside the ObjectOutputStream through to out. The
            // object stream is not closed, so out stays open and remains owned by the caller.
            objectOut.flush();
        }
    };

    /**
     * @param memoryEntries how many values the memory level holds
     * @param maxSizeInByte the maximum size of the disk level
     */
    public TwoLevelLruCacheSerializable(Context context, String name, int version,
            int memoryEntries, long maxSizeInByte) {
        super(context, name, version, memoryEntries, maxSizeInByte, CONVERTER);
    }
}
