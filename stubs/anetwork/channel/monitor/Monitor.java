/*
 * Stand-in for the ANet network SDK class of the same name. The real SDK measures the network quality; no
 * measuring channel stands behind this one, so it reports a fast network.
 */
package anetwork.channel.monitor;

import anet.channel.monitor.NetworkSpeed;

public class Monitor {

    public static NetworkSpeed getNetSpeed() {
        return NetworkSpeed.Fast;
    }
}
