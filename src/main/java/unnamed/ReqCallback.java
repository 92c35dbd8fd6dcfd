package unnamed;

/**
 * A request's result, as LoadCallback: the parsed data, or the server's code and message (-1 when
 * the network failed). Delivered on the main thread.
 */
public interface ReqCallback<T> extends LoadCallback<T> {
}
