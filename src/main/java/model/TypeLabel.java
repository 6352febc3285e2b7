/*
 * Pairs a resource id with a text label, both fixed once built.
 */
package model;

public final class TypeLabel {
    public final String label;
    public final int labelResId;

    public TypeLabel(int labelResId, String label) {
        this.labelResId = labelResId;
        this.label = label;
    }
}
