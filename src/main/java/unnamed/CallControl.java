/*
 * Turns the call's loudspeaker, microphone and camera by flipping the state CallManager reports.
 * Each switch reads the state first, then sets its opposite.
 */
package unnamed;

/**
 * The call's switches, turned through CallManager: loudspeaker, microphone and camera.
 */
public class CallControl {

    private final CallManager manager;

    public CallControl(CallManager manager) {
        this.manager = manager;
    }

    public void toggleLoudspeaker() {
        manager.enableSpeaker(!manager.isLoudspeakerOn());
    }

    /**
     * isMuted true means the mic is off, so it is switched on. Otherwise false is passed and the
     * mic goes off.
     */
    public void toggleMute() {
        manager.enableMic(manager.isMuted());
    }

    public void switchCamera() {
        manager.switchCamera();
    }

    public boolean isLoudspeakerOn() {
        return manager.isLoudspeakerOn();
    }

    public boolean isMuted() {
        return manager.isMuted();
    }

    public boolean isCameraFront() {
        return manager.isCameraFront();
    }
}
