// Stand-in for android.support.wearable.view.DefaultOffsettingHelper (Wearable Support Library,
// not served). Written from the project's callers (a subclass that overrides updateChild and calls
// super): on a round screen it shifts each row sideways so the rows follow the screen's curve.
package android.support.wearable.view;

import android.view.View;

public class DefaultOffsettingHelper {

    public DefaultOffsettingHelper() {
    }

    public void updateChild(View child, WearableRecyclerView parent) {
        if (!parent.getResources().getConfiguration().isScreenRound()) {
            return;
        }
        float radius = parent.getHeight() / 2f;
        if (radius <= 0) {
            return;
        }
        float childCenterY = child.getY() + child.getHeight() / 2f;
        float dy = Math.min(Math.abs(childCenterY - radius), radius);
        float inset = radius - (float) Math.sqrt(radius * radius - dy * dy);
        child.setTranslationX(inset);
    }
}
