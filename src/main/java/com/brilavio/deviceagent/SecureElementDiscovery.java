/*
 * Both methods map each found SecureElement to its session. Because SecureElement equality ignores
 * the reader name, one element seen through two readers yields a single entry.
 */
package com.brilavio.deviceagent;

import java.io.IOException;
import java.util.Map;

import unnamed.SecureElementSession;

/**
 * Finds the readers of the device and the secure element behind each.
 */
public interface SecureElementDiscovery {

    Map<SecureElement, SecureElementSession> discoverSEReaderByName(SecureElement secureElement) throws IOException;

    Map<SecureElement, SecureElementSession> discoverSEReaders() throws IOException;
}
