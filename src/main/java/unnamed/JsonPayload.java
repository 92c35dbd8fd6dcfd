/*
 * Same shape as JsonBody: one public JSON string set by the constructor, with no parsing.
 */
package unnamed;

public class JsonPayload {
    public String json;

    public JsonPayload(String json) {
        this.json = json;
    }
}
