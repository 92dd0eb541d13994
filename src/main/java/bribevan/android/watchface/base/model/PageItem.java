/*
 * Tracks a current page that cycles between the first page given at construction and a max that
 * can change, wrapping at either end when stepped; it also reports the page count and a one-based
 * position.
 */
package bribevan.android.watchface.base.model;

public class PageItem {
    private
    int current;
    private
    int max;
    private
    int firstPage;

    public PageItem(int current, int max) {
        this.current   = current;
        this.firstPage = current;
        this.max       = max;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return this.current;
    }

    public int getMin() {
        return firstPage;
    }

    public int getPages() {
        // The count is inclusive: first 3 and max 5 give 3 pages.
        return max - firstPage + 1;
    }

    public int getPageIndex() {
        // The base is firstPage - 1, so with first 3, max 5 and current 4 the index is 4 - 2 = 2,
        // counting from 1.
        int base = max - getPages();
        return current - base;
    }

    public int getPageBase() {
        return max - getPages();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setToStart() {
        current = firstPage;
    }

    public void setNext() {
        int next = current + 1;
        this.current = next > max ? firstPage : next;
    }

    public void setPrev() {
        int prev = current - 1;
        this.current = prev < firstPage ? max : prev;
    }
}
