package unnamed;

/**
 * The server's answer to an upload: the stored file's URL, its paramA (the server's name for the
 * file) and paramB (the original's URL), and for an image compared with the user's head photo
 * compareResult: "1" the same face, "0" another, "" not compared.
 */
public class UploadResult {
    /**
     * Fields start as "" rather than null, so unset ones print as empty in toString.
     */
    public String url = "";
    public String paramA = "";
    public String paramB = "";
    public String compareResult = "";

    @Override
    public String toString() {
        return "UploadResult{url=" + url + ", paramA=" + paramA + ", paramB=" + paramB + ", compareResult=" + compareResult + "}";
    }
}
