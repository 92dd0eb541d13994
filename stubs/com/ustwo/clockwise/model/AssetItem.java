// Stand-in for com.ustwo.clockwise.model.AssetItem (the project's modified clockwise copy, not
// served). Written from the project's callers: one watch package entry read from a data item.
package com.ustwo.clockwise.model;

import android.graphics.Bitmap;

public class AssetItem {
    public String identifier;
    public String name;
    public Bitmap bitmap;

    public AssetItem() {
    }
}
