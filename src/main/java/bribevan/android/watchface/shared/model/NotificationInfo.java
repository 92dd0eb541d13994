/*
 * Carries one notification payload as a plain bean. The @Expose fields are the ones Gson includes
 * when it is built with excludeFieldsWithoutExposeAnnotation. getId derives a fixed notification
 * id from payloadType instead of reading stored state.
 */
package bribevan.android.watchface.shared.model;

import com.google.gson.annotations.Expose;

public class NotificationInfo {

    @Expose
    private String payloadType;
    @Expose
    private String title;
    @Expose
    private String text;
    @Expose
    private String packageName;
    @Expose
    private String iconUrl;
    @Expose
    private String promoImageUrl;
    @Expose
    private boolean directMessage;
    @Expose
    private boolean bigPicture;

    private int id;
    
    /**
     * Leaves all fields at their defaults for Gson or the setters to fill; payloadType stays null
     * until set, which getId cannot accept.
     */
    public NotificationInfo(){
        
    }

    /**
     * Sets the five core fields, while the promo image, direct-message and big-picture values keep
     * their defaults.
     */
    public NotificationInfo(String type, String title, String text, String packageName, String iconUrl){
        payloadType = type;
        this.title = title;
        this.text = text;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        // Each listed payload type maps to its own constant, so repeated payloads of one type
        // yield the same id, and every unlisted type shares the default constant. payloadType must
        // be non-null, since a switch on a null String throws NullPointerException.
        int id;
        switch (payloadType){
            case "NOTIFICATION_NEW_WF":
                id = 47512;
                break;
            case "NOTIFICATION_SALE":
                id = 47511;
                break;
            case "NOTIFICATION_DOZE_MODE":
                id = 88888;
                break;
            default:
                id = -258561174;
                break;
        }
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public boolean isDirectMessage() {
        return directMessage;
    }

    public void setDirectMessage(boolean directMessage) {
        this.directMessage = directMessage;
    }

    public void setIsBigPicture(boolean picture){
        this.bigPicture = picture;
    }

    public boolean isBigPicture(){
        return this.bigPicture;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public void setPromoImageUrl(String promoImageUrl) {
        this.promoImageUrl = promoImageUrl;
    }
}
