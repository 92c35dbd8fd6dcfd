/*
 * Wraps a JSON string in a public field; no parsing or validation happens here.
 */
package unnamed;

public class JsonBody {
    public String json;

    public JsonBody(String json) {
        this.json = json;
    }
}
