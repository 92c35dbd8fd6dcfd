/*
 * Wraps one label string, and getLabel returns the public field's current value.
 */
package unnamed;

public class LabelHolder {
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
