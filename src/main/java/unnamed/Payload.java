/*
 * Holds one mutable string, set at construction and replaceable afterwards.
 */
package unnamed;

public class Payload {
    public String data;

    public Payload(String data) {
        this.data = data;
    }
}
