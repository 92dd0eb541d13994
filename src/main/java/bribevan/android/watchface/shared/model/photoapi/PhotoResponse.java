/*
 * The downloaded photo config, read only through getters: a header of version, campaign hash,
 * new-photo count, new category name, app link and icon prefix, followed by two flat lists.
 */
package bribevan.android.watchface.shared.model.photoapi;

import java.util.List;

/**
 * The photo config as downloaded: header values, categories and photos.
 */
public class PhotoResponse {

    private int apiVersion;
    private String campaignHash;
    private int newPhotos;
    private String newCategory;
    private String appLink;
    private String wearIconPrefix;
    /**
     * Categories and photos come as separate lists; each photo points to its category through its
     * categoryId.
     */
    private List<Category> categoryList;
    private List<Photo> photoList;

    public int getApiVersion() {
        return apiVersion;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public int getNewPhotos() {
        return newPhotos;
    }

    public String getNewCategory() {
        return newCategory;
    }

    public String getAppLink() {
        return appLink;
    }

    /**
     * The getter's name differs from its field; it returns wearIconPrefix.
     */
    public String getWeaIconPrefix() {
        return wearIconPrefix;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }
}
