/*
 * Hands out one value that is built lazily on the first call to get() and reused after that.
 */
package unnamed;

public abstract class LazyValue<T> {
    private T value;

    protected abstract T create();

    /**
     * Locks on the instance, so concurrent first calls run create() only once. If create() returns
     * null, it runs again on the next call.
     */
    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }
}
