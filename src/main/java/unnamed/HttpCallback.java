package unnamed;

/**
 * The HTTP layer's result: the parsed data, or the server's code and message (-1 when the
 * network failed). Delivered on the main thread.
 */
public interface HttpCallback<T> extends LoadCallback<T> {
}
