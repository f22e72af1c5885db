package de.torvatec.connected.lib.pin.service;

import io.a.Completable;

public interface PinService {
   Completable syncPin(String pinCode);
}
