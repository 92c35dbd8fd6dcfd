/*
 * Single-method callback for an item action, with no arguments and no result.
 */
package unnamed;

public interface ItemActionListener {

    void onItemAction();
}
