package unnamed;

/**
 * <pre>
 * @desc ：任务的生命管理
 * </pre>
 */
public interface TaskLifecycle {
    /**
     * Marks when a task begins and when it completes.
     */
    void start();
    void complete();
}
