/*
 * Holds a category's fixed name, path and file count, plus a selected flag that starts false and
 * picks the row's check icon.
 */
package model;

public final class CategoryItem {
    public final int count;
    public final String name;
    public final String path;
    public boolean selected;

    public CategoryItem(String name, String path, int count) {
        this.name = name;
        this.path = path;
        this.count = count;
        this.selected = false;
    }
}
