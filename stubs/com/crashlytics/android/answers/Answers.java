/*
 * Stand-in for com.crashlytics.android.answers.Answers (Crashlytics Answers). There is no
 * analytics service here: logged events are written to the log only.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers sInstance = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return sInstance;
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.d("H_WF", "Answers " + event);
    }
}
