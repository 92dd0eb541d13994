package bribevan.android.watchface.base.billing;

/**
 * The outcome of an in-app billing operation: the billing response code and a message telling
 * what happened.
 */
public class IabResult {

    private int mResponse;
    private String mMessage;

    /**
     * The message carries the code, for example "Purchase canceled (response: 1)".
     */
    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = (message == null || message.trim().length() == 0)
                ? "response: " + response
                : message + " (response: " + response + ")";
    }

    public String getMessage() {
        return mMessage;
    }
}
