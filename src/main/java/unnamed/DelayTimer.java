/*
 * Tracks a countdown that begins on the first start() call and reports how much of the timeout
 * remains.
 */
package unnamed;

public class DelayTimer {

    public final long timeoutMillis;
    public long startTime;

    public DelayTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.startTime = 0;
    }

    /**
     * Zero means not started, so later calls keep the first start time.
     */
    public void start() {
        if (startTime == 0)
            startTime = System.currentTimeMillis();
    }

    public com.annimon.stream.Optional<Long> remainingTime() {
        final long now = System.currentTimeMillis();
        final long time = timeoutMillis - (now - startTime);
        if (startTime == 0) {
            return com.annimon.stream.Optional.of(timeoutMillis);
        }
        // Example: a 5000 ms timeout with 3000 ms elapsed gives 2000; with 5000 ms or more elapsed
        // the result is empty.
        if (time > 0) {
            return com.annimon.stream.Optional.of(time);
        }
        return com.annimon.stream.Optional.empty();
    }

}
