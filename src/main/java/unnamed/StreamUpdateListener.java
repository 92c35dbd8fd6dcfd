/*
 * Callback for stream update entities and for stream errors with result codes.
 */
package unnamed;

import com.mm.michat.zego.model.StreamUpdateEntity;

public interface StreamUpdateListener {
    void onStreamUpdate(StreamUpdateEntity streamUpdateEntity);

    void onError(String streamId, int result, String key);
}
