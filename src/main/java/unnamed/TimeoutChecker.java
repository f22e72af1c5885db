/*
 * Treats a TTL as an absolute time in clock milliseconds that expires only once it is strictly
 * before now; for example, ttl 1000 at time 1000 is not expired.
 */
package unnamed;

public class TimeoutChecker {

    public Clock clock;

    public TimeoutChecker() {
        this(new SystemClockSource());
    }

    public TimeoutChecker(Clock clock) {
        this.clock = clock;
    }

    public boolean isExpired(long notificationTtl) {
        return notificationTtl < clock.currentTimeMillis();
    }

}
