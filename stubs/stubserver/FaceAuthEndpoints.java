package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * The server stand-in's face check: the file upload (an image sent with compare=Y is compared with the
 * user's head photo: compareResult "1" the same picture, "0" another, "" no head photo to
 * compare with), the head photo update, and the face check's result, recorded on the user
 * ("faceauth") and in the list "faceauths" with its living photo.
 */
public class FaceAuthEndpoints {

    /** The share of like colour at which two pictures count as the same. */
    static final double SAME = 0.9;

    static void register(final StubServer server) {
        server.register("/upload/upload_file.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) throws IOException {
                byte[] file = request.files.get("file");
                if (file == null) {
                    return StubServer.reply(1, "请选择要上传的文件");
                }
                String name = request.userid + "_" + request.fileNames.get("file");
                String url = server.saveFile(name, file);
                if ("video".equals(request.param("type"))) {
                    UserVideoEndpoints.add(server, request, url);
                }
                String compareResult = "";
                if ("image".equals(request.param("type")) && "Y".equals(request.param("compare"))) {
                    byte[] head = fetch(StubServer.str(request.user, "headpho"));
                    if (head != null) {
                        compareResult = likeness(head, file) >= SAME ? "1" : "0";
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", url);
                data.addProperty("paramA", url.substring(url.lastIndexOf('/') + 1));
                data.addProperty("paramB", url);
                data.addProperty("compareResult", compareResult);
                return StubServer.ok(data);
            }
        });
        server.register("/user/update_headpho.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) {
                if (request.param("headpho").isEmpty()) {
                    return StubServer.reply(1, "头像不能为空");
                }
                request.user.addProperty("headpho", request.param("headpho"));
                return StubServer.ok(null);
            }
        });
        server.register("/auth/submit_face_auth.php", new StubServer.Endpoint() {
            @Override
            public JsonObject handle(StubServer.Request request) throws IOException {
                if (request.param("session_id").isEmpty()) {
                    return StubServer.reply(1, "认证会话无效");
                }
                JsonObject record = new JsonObject();
                record.addProperty("userid", request.userid);
                record.addProperty("session_id", request.param("session_id"));
                record.addProperty("living_photo", server.saveFile(request.userid + "_living",
                        Base64.getDecoder().decode(request.param("living_photo"))));
                record.addProperty("headpho", request.param("headpho"));
                record.addProperty("result", request.param("compare_result"));
                server.list("faceauths").add(record);
                request.user.addProperty("faceauth", request.param("compare_result"));
                return StubServer.ok(null);
            }
        });
    }

    /** The bytes at the URL, or null. */
    private static byte[] fetch(String url) {
        if (url.isEmpty()) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 1 for the same picture, less the more the colours differ (16x16 pixels over white); -1 when
     * either can't be read. The face SDK's compare service compares this way too.
     */
    public static double likeness(byte[] a, byte[] b) throws IOException {
        BufferedImage one = ImageIO.read(new ByteArrayInputStream(a));
        BufferedImage two = ImageIO.read(new ByteArrayInputStream(b));
        if (one == null || two == null) {
            return -1;
        }
        double difference = 0;
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int p = one.getRGB(x * one.getWidth() / 16, y * one.getHeight() / 16);
                int q = two.getRGB(x * two.getWidth() / 16, y * two.getHeight() / 16);
                for (int shift = 0; shift < 24; shift += 8) {
                    difference += Math.abs(level(p, shift) - level(q, shift));
                }
            }
        }
        return 1 - difference / (3 * 16 * 16 * 255);
    }

    private static double level(int argb, int shift) {
        double alpha = (argb >>> 24) / 255.0;
        return ((argb >> shift) & 0xff) * alpha + 255 * (1 - alpha);
    }
}
