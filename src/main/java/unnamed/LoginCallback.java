/*
 * Receives the result of an authorization: token and open id, error, or cancel.
 */
package unnamed;

import com.tencent.tauth.Tencent;

public interface LoginCallback {
    void onAuthSuccess(String accessToken, String openId, Tencent tencent);
    void onError();
    void onCancel();
}
