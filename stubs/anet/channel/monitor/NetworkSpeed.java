/* Stand-in for the ANet network-channel SDK class of the same name. */
package anet.channel.monitor;

public enum NetworkSpeed {
    Slow, Fast
}
