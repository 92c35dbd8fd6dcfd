/*
 * Pairs a text string with a checked flag, both public and mutable after construction.
 */
package unnamed;

public class TextFlag {
    public String text;
    public boolean checked;

    public TextFlag(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }
}
