// Stand-in for com.ustwo.clockwise.WatchMode (the clockwise watch-face library, not served; the
// project used a modified copy). Written from the project's callers: the face's display modes.
package com.ustwo.clockwise;

public enum WatchMode {
    INTERACTIVE,
    AMBIENT,
    LOW_BIT,
    BURN_IN,
    LOW_BIT_BURN_IN
}
