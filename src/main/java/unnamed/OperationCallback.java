/*
 * Single-method callback that hands an OperationType to its implementer.
 */
package unnamed;

import com.mm.michat.call.entity.OperationType;

public interface OperationCallback {
    void onOperation(OperationType type);
}
