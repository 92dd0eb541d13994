/*
 * Groups one Category with a list of Photo objects through plain getters and setters, so a
 * category and its photos travel together.
 */
package bribevan.android.watchface.shared.model.photoapi;

import java.util.List;

/**
 * A category with its photos.
 */
public class CategoryPhoto {

    private Category category;
    private List<Photo> photoList;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    /**
     * Stores the list passed in as is, without copying it.
     */
    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
