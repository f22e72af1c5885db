/*
 * Routes tagged info, error and debug messages through one static, replaceable DALogger and drops
 * them unless logging has been switched on. The default sink prints to standard output. Both
 * fields are static, so setLogger and setEnabled affect every caller in the process at once.
 */
package unnamed;

import com.brilavio.deviceagent.DALogger;

/**
 * Agent logger function call forwarder.
 */
public class AgentLogger {

    public static DALogger logger = new ConsoleLogger();

    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    public static boolean enabled;

    public static void setLogger(DALogger logger) {
        AgentLogger.logger = logger;
    }

    public static void info(String tag, String message) {
        if (enabled)
            logger.i(tag, message);
    }

    public static void error(String tag, String message) {
        if (enabled)
            logger.e(tag, message);
    }

    public static void debug(String tag, String message) {
        if (enabled)
            logger.d(tag, message);
    }

    public static void setEnabled(boolean enabled) {
        AgentLogger.enabled = enabled;
    }

    /**
     * Prints every level the same way, as tag, colon and message, with no level marker.
     */
    public static class ConsoleLogger implements DALogger {

        public ConsoleLogger() {
        }

        @Override
        public void d(String tag, String message) {
            System.out.println(tag + ": " + message);
        }

        @Override
        public void e(String tag, String message) {
            System.out.println(tag + ": " + message);
        }

        @Override
        public void i(String tag, String message) {
            System.out.println(tag + ": " + message);
        }

    }

}
