/*
 * Delivers one network-type change to every listener of a NetworkMonitor, which posts this task to
 * its main-looper handler whenever the type changes.
 */
package app.core;

public class NetworkChangeTask implements Runnable {
    public final NetworkMonitor owner;
    public final int networkType;

    public NetworkChangeTask(NetworkMonitor owner, int networkType) {
        this.owner = owner;
        this.networkType = networkType;
    }

    @Override
    public void run() {
        for (NetworkMonitor.NetworkListener listener : owner.listeners) {
            listener.onNetworkChanged(networkType);
        }
    }
}
