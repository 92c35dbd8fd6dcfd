/*
 * Wraps an int index given at construction and returned by getIndex.
 */
package unnamed;

public class PageIndex {
    int index = 0;

    public PageIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
