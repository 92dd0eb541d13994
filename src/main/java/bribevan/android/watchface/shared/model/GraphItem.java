package bribevan.android.watchface.shared.model;

import java.util.List;

/**
 * Values of a chart scaled to 0..1 between minVal and maxVal of its axis.
 */
public class GraphItem {

    public float maxVal;
    public float minVal;
    public List<Float> data;
}
