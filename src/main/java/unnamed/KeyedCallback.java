package unnamed;

/**
 * <pre>
 * @desc ：onValue ：带有key的数据回调
 *      onResult ：结果回调
 * </pre>
 */
public interface KeyedCallback<T> {
    /**
     * The key lets one callback tell several delivered values apart.
     */
    void onValue(String key, T value);

    void onResult(int resultCode, String response, T value);
}
