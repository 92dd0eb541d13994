/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent (Crashlytics Answers): a named event
 * with custom attributes.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String mEventName;

    public CustomEvent(String eventName) {
        if (eventName == null) throw new NullPointerException("eventName must not be null");
        mEventName = eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent " + mEventName + mAttributes;
    }
}
