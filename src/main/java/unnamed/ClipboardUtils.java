package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * Clipboard - Used for quick copying/saving text, for ease of use
 * 用于内容的快捷复制保存，方便使用
 */
public class ClipboardUtils {


    /**
     * 添加文本数据到粘贴板
     */
    @SuppressWarnings("deprecation")
    public static void copyText(Context context, String text) {

        // Branch on the running SDK level so the legacy setText path is taken only on old devices.
        // Note the test is "> 11", so API 11 itself goes to the setText branch.
        final int sdk = Build.VERSION.SDK_INT;
        try {
            if (sdk > Build.VERSION_CODES.HONEYCOMB) {

                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // above API 11
                ClipData clip = ClipData.newPlainText("Label", text);
                cmb.setPrimaryClip(clip);
            } else {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // API 11 and below
                cmb.setText(text);
            }
        } catch (Exception e) {
            // Any failure here, such as a null service, is logged and swallowed, so callers never
            // see an exception from copying.
            e.printStackTrace();

        }
    }

    /**
     * 获取剪贴板 文本数据
     *
     * @param ctx 上下文
     */
    public static String getClipboardText(Context ctx) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard, or one that holds no text, reads as ""; text is trimmed of
        // surrounding whitespace.
        CharSequence text = clipboard.getText();
        return text == null ? "" : text.toString().trim();
    }
}
