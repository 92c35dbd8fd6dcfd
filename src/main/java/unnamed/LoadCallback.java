/*
 * Reports the result of a load as either a value or an error code with a message.
 */
package unnamed;

public interface LoadCallback<T> {

    void onSuccess(T t);

    void onFail(int errorCode, String errorMsg);

}
