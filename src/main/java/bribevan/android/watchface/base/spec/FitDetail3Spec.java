package bribevan.android.watchface.base.spec;

/**
 * Layout of the weekly calories graph, the same grid as the steps graph.
 */
public class FitDetail3Spec extends FitDetail2Spec {
}
