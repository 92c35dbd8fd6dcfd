package unnamed;

/** Posted when the user leaves the face check ("not now"): the face check screen closes. */
public class FaceAuthCloseEvent {
}
