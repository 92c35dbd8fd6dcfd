/*
 * Reports success with no data, or failure as a type code and a message.
 */
package unnamed;

public interface SimpleCallback {

    void onSuccess();

    void onFailed(int type, String msg);
}
