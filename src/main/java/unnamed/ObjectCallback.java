/*
 * Sends a numbered event with an untyped payload to one listener.
 */
package unnamed;

public interface ObjectCallback {
    void onEvent(int id, Object event);
}
