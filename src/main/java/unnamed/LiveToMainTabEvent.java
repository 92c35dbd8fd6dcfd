package unnamed;

/** EventBus event: the home screen shows the tab of this name ("shortvideo" for the short videos). */
public class LiveToMainTabEvent {

    /**
     * Must equal the home screen's own tab name, e.g. "shortvideo".
     */
    private final String tabName;

    public LiveToMainTabEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
