/*
 * Holds one mutable int index passed at construction.
 */
package unnamed;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
