/*
 * Stand-in for com.google.android.gms.wearable.CapabilityInfo (Wear data layer): the nodes that
 * offer a capability.
 */
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    Set<Node> getNodes();
}
