/*
 * A mutable photo entry: its id, the id of its category, its link, and the author's name and
 * username, each with a plain getter and setter.
 */
package bribevan.android.watchface.shared.model.photoapi;

/**
 * A photo of the photo config: its link, author and category.
 */
public class Photo {

    private int id;
    /**
     * Ties the photo to a Category by that category's id; CategoryPhoto holds the two together.
     */
    private int categoryId;
    private String link;
    private String author;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
