/* Stand-in for the ANet network-channel SDK class of the same name (not served by any registry). */
package anet.channel.entity;

public enum ENV {
    ONLINE, PREPARE, TEST
}
