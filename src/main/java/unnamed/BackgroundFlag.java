/*
 * Carries one mutable boolean, set at construction and readable or writable directly afterward.
 */
package unnamed;

public class BackgroundFlag {
    public boolean background;

    public BackgroundFlag(boolean background) {
        this.background = background;
    }
}
