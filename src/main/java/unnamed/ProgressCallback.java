/*
 * Adds progress reports (fraction, total and id) on top of the success and failure calls of
 * LoadCallback.
 */
package unnamed;

/**
 * <pre>
 * @desc ：进度的封装
 * </pre>
 */
public interface ProgressCallback<T> extends LoadCallback<T> {
    void onSuccess(T t);

    void inProgress(float progress, long total, long id);

    void onFail(int errorCode, String errorMsg);
}
