// Stand-in for com.ustwo.clockwise.WatchShape (the clockwise watch-face library, not served).
// Written from the project's callers: the screen shape handed to WatchFace.onLayout.
package com.ustwo.clockwise;

public enum WatchShape {
    CIRCLE,
    SQUARE,
    UNKNOWN
}
