package unnamed;

/**
 * Told when the connection to the SKMS agent service is up.
 */
public interface ChannelListener {

    void onConnected();
}
