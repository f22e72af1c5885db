/*
 * Records when each vehicle was first marked and forgets the mark once expiryMinutes have passed.
 * Expired marks are pruned lazily inside markSeen and isSeen, with no timer. retainOnly drops
 * marks for vehicles not in the given list without checking expiry. Each public method
 * synchronizes on the instance, and the map is only touched from these methods.
 */
package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of recently marked vehicles; marks expire after the configured number of minutes.
 */

public final class RecentVehicleStore implements VehicleTracker {


    private final int expiryMinutes;
    /**
     * Keyed by Vehicle, so lookups depend on Vehicle's equals and hashCode.
     */
    private final HashMap<Vehicle, Date> seenAt;

    public RecentVehicleStore(int expiryMinutes) {
        this.expiryMinutes = expiryMinutes;
        this.seenAt = new HashMap<>();
    }

    /**
     * Mark the vehicle as seen.
     */
    @Override
    public synchronized void markSeen(Vehicle vehicle) {
        evictExpired();
        // Marking an already marked vehicle keeps its original time, so the expiry window runs
        // from the first mark, not the latest one.
        if (!seenAt.containsKey(vehicle)) {
            seenAt.put(vehicle, new Date());
        }
    }

    @Override
    public synchronized boolean isSeen(Vehicle vehicle) {
        evictExpired();
        return seenAt.containsKey(vehicle);
    }

    @Override
    public synchronized void retainOnly(List<? extends Vehicle> vehicles) {
        // Removing keys through the key-set view also removes their entries from the map.
        seenAt.keySet().retainAll(vehicles);
    }

    private void evictExpired() {
        Calendar calendar = Calendar.getInstance();
        for (Iterator<Map.Entry<Vehicle, Date>> i = seenAt.entrySet().iterator();
             i.hasNext(); ) {
            Map.Entry<Vehicle, Date> entry = i.next();
            Date date = entry.getValue();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, expiryMinutes);
            // A mark expires when its time plus expiryMinutes is at or before now; with 5 minutes,
            // a mark set at 10:00 is still seen at 10:04:59 and removed at 10:05:00. With zero or
            // negative minutes, every mark is removed on the next check.
            if (!calendar.getTime().after(new Date())) {
                i.remove();
            }
        }
    }

}
