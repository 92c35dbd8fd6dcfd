package unnamed;

/**
 * <pre>
 * @desc ：对持有的数据返回的结果进行的封装
 * </pre>
 */
public interface PairCallback {
    /**
     * Both results are untyped; callers must know what each holds for a given code.
     */
    void onResult(int code, Object data1, Object data2);
}
