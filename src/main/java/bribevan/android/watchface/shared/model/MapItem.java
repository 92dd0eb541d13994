package bribevan.android.watchface.shared.model;

/**
 * A cached map image as described by its file name.
 */
public class MapItem {

    public double lat;
    public double lon;
    public int mapType;
    public String imageName;
    public boolean needDownload;
}
