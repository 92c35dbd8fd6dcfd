package unnamed;

/**
 * Has no fields; only the type itself carries meaning.
 */
public class PlaceholderState {

    public PlaceholderState() {
    }
}
