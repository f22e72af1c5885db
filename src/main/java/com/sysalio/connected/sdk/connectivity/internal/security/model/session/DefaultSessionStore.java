/*
 * Keeps a process-wide map of sessions keyed by session id and saves it as one Java-serialized
 * HashMap in the app's internal files directory. The single instance loads the file into memory
 * when it is created. persistSession and removeSession change the map and then rewrite the whole
 * file. getSession reads the file anew on each call, and every access to the map or file is
 * synchronized on the map.
 */
package com.sysalio.connected.sdk.connectivity.internal.security.model.session;

import android.content.Context;

import com.sysalio.connected.sdk.internal.remoting.security.exceptions.PersistSessionException;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.Session;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.SessionStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * This implementation stores in an internal storage the mSessions of the app.
 */
public final class DefaultSessionStore implements SessionStore {

    /**
     * Created lazily by the first getInstance call; the files directory of the first context
     * passed in is kept for all later calls.
     */
    private static SessionStore INSTANCE;

    public static final String SESSION_STORE_FILE = "SESSION_STORE_FILE";

    /**
     * In-memory map of the sessions persisted by this instance. It is loaded from the file when
     * the instance is created, so sessions saved earlier are kept on the next persist or remove.
     */
    private final HashMap<String, Session> mSessions;

    /**
     * Holds only the directory path, not the Context, for building the store file path.
     */
    private final String mInternalDirPath;

    private DefaultSessionStore(String internalDirPath) {
        mInternalDirPath = internalDirPath;
        mSessions = new HashMap<String, Session>();
        // Null when the file is missing or unreadable, in which case the store starts empty.
        HashMap<String, Session> stored = readStoredSessions();
        if (stored != null) {
            mSessions.putAll(stored);
        }
    }

    public static SessionStore getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DefaultSessionStore(context.getFilesDir().toString());
        }

        return INSTANCE;
    }

    @Override
    public void persistSession(Session session) throws PersistSessionException {

        synchronized (mSessions) {
            // put replaces any session already saved under the same id.
            mSessions.put(session.getSessionId(), session);

            FileOutputStream fileOut = null;

            ObjectOutputStream out = null;

            try {
                // The file is truncated and the whole map written again; with three sessions in
                // memory, all three are serialized, not just the new one.
                fileOut = new FileOutputStream(new File(mInternalDirPath + File.separator
                        + SESSION_STORE_FILE));

                out = new ObjectOutputStream(fileOut);
                out.writeObject(mSessions);

            } catch (IOException e) {
                // Only the message of the IOException is carried into PersistSessionException.
                throw new PersistSessionException(e.getMessage());
            } finally {

                // Close all resources
                if (fileOut != null) {
                    try {
                        // The object stream is flushed before the file stream is closed, so data
                        // buffered in ObjectOutputStream reaches the file.
                        if (out != null) {
                            out.flush();
                        }
                        fileOut.close();
                    } catch (IOException e) {
                        throw new PersistSessionException(e.getMessage());
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        throw new PersistSessionException(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public Session getSession(String sessionId) {

        synchronized (mSessions) {
            // Reads the file rather than mSessions, so it sees only what the last successful write
            // saved.
            HashMap<String, Session> sessions = readStoredSessions();
            // Null both when nothing could be read and when the id is not in the saved map.
            return sessions != null ? sessions.get(sessionId) : null;
        }
    }

    /**
     * @return the sessions stored in the file, or null when a missing file, a failed read or an
     *         unreadable file leaves none to read
     */
    private HashMap<String, Session> readStoredSessions() {
        HashMap<String, Session> sessions = null;
        FileInputStream fileInput = null;
        ObjectInputStream oin = null;
        try {
            fileInput = new FileInputStream(new File(mInternalDirPath + File.separator
                    + SESSION_STORE_FILE));
            // The ObjectInputStream constructor reads the stream header, so an empty or truncated
            // file already throws here and ends in a null result.
            oin = new ObjectInputStream(fileInput);

            // Read the sessions as map from persistence
            @SuppressWarnings("unchecked")
            HashMap<String, Session> stored = (HashMap<String, Session>)oin.readObject();
            sessions = stored;
        } catch (Exception e) {
            // The broad catch also covers ClassNotFoundException and a ClassCastException when the
            // file holds something other than a map.
            sessions = null;
        } finally {

            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    // A failed close also discards what was read, so the caller gets null.
                    sessions = null;
                }
            }

            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException e) {
                    sessions = null;
                }
            }
        }
        return sessions;
    }

    @Override
    public Session removeSession(String sessionId) throws PersistSessionException {

        synchronized (mSessions) {
            // Null when the id was not present; the file is rewritten in either case.
            Session removed = mSessions.remove(sessionId);

            FileOutputStream fileOut = null;

            ObjectOutputStream out = null;

            try {
                fileOut = new FileOutputStream(new File(mInternalDirPath + File.separator
                        + SESSION_STORE_FILE));

                out = new ObjectOutputStream(fileOut);
                out.writeObject(mSessions);

            } catch (IOException e) {
                throw new PersistSessionException(e.getMessage());
            } finally {

                // Close all resources
                if (fileOut != null) {
                    try {
                        if (out != null) {
                            out.flush();
                        }
                        fileOut.close();
                    } catch (IOException e) {
                        throw new PersistSessionException(e.getMessage());
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        throw new PersistSessionException(e.getMessage());
                    }
                }

            }
            // The removed session is returned only after the write and closes succeed; any failure
            // throws PersistSessionException instead.
            return removed;
        }
    }

}
