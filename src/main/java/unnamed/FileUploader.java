package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads files to the server: a multipart POST to /upload/upload_file.php carrying the user's
 * credentials, answered with an UploadResult. Results come on the main thread; -1 when the
 * network failed.
 */
public class FileUploader {

    /**
     * Joined to HttpApi.baseUrl() by HttpApi.open, so uploads follow a changed host.
     */
    public static final String UPLOAD_PATH = "/upload/upload_file.php";

    /**
     * Uploads one file of the type ("image"); compare "Y" asks the server to compare the image
     * with the user's head photo (UploadResult.compareResult).
     */
    public void upload(String type, File file, String compare, ReqCallback<UploadResult> callback) {
        // LinkedHashMap keeps the parts in the order they were put, so the body sends type before
        // compare.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", type);
        fields.put("compare", compare);
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", file);
        send(fields, files, callback, null);
    }

    /**
     * Uploads a short video ("video") with its cover image; the server keeps it for the user, in
     * review. inProgress reports, off the main thread, the share of the files' bytes sent so far,
     * their total and the index of the file being sent (0 the video, 1 the cover).
     */
    public void upload(String type, File video, File cover, ProgressCallback<UploadResult> callback) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", type);
        // Insertion order makes the video part index 0 and the cover index 1, as inProgress
        // reports them.
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", video);
        files.put("cover", cover);
        send(fields, files, callback, callback);
    }

    /** Posts the fields and files as multipart/form-data in the background; progress may be null. */
    void send(final Map<String, String> fields, final Map<String, File> files, final LoadCallback<UploadResult> callback,
              final ProgressCallback<?> progress) {
        HttpApi.background(new Runnable() {
            @Override
            public void run() {
                try {
                    // nanoTime gives each request its own boundary. The boundary must not occur
                    // inside any part.
                    String boundary = "----michat" + System.nanoTime();
                    HttpURLConnection connection = HttpApi.open(UPLOAD_PATH);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    // Chunked mode streams the body as it is written. Without it the connection
                    // would buffer the whole video to learn its length.
                    connection.setChunkedStreamingMode(8192);
                    OutputStream out = connection.getOutputStream();
                    // total counts only the files' bytes, not the fields or part headers. The
                    // fraction therefore reaches 1.0 when the last file byte is sent, e.g. 8192 of
                    // 16384 gives 0.5.
                    long total = 0;
                    long sent = 0;
                    long index = 0;
                    for (File file : files.values()) {
                        total += file.length();
                    }
                    for (Map.Entry<String, String> field : fields.entrySet()) {
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                                + "\"\r\n\r\n" + (field.getValue() == null ? "" : field.getValue()) + "\r\n");
                    }
                    for (Map.Entry<String, File> file : files.entrySet()) {
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                                + "\"; filename=\"" + file.getValue().getName()
                                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                        InputStream in = new FileInputStream(file.getValue());
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            sent += n;
                            if (progress != null) {
                                // Called on the background thread after every buffer of up to 8
                                // KB. An empty file never reaches it.
                                progress.inProgress((float) sent / total, total, index);
                            }
                        }
                        in.close();
                        index++;
                        write(out, "\r\n");
                    }
                    // The closing boundary ends with "--". Without it the server sees an
                    // unfinished body.
                    write(out, "--" + boundary + "--\r\n");
                    out.close();
                    HttpApi.deliver(HttpApi.readReply(connection), UploadResult.class, callback);
                } catch (IOException | RuntimeException e) {
                    // Any failure, including an unparsable reply or an IO error mid-file, reaches
                    // the callback as -1 with the network message.
                    HttpApi.fail(callback, -1, HttpApi.NETWORK_ERROR);
                }
            }
        });
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }
}
