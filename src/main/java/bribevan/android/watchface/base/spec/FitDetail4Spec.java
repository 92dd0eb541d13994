package bribevan.android.watchface.base.spec;

/**
 * Layout of the weekly distance graph, the same grid as the steps graph.
 */
public class FitDetail4Spec extends FitDetail2Spec {
}
