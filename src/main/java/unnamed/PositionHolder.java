/*
 * Wraps a position string given at construction and returned by getPosition.
 */
package unnamed;

public class PositionHolder {
    String position ;

    public PositionHolder(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
