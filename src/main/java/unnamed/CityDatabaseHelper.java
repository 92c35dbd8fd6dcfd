/*
 * Copies a city-name SQLite database from the app's raw resources into the app's data directory
 * the first time it is opened, then opens that file. Later opens reuse the copied file without
 * reading the resource again. The constructor only stores the context, open() must run before the
 * database field is set, and close() shuts the database only if one is open.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.mm.michat.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabaseHelper {
    private static final String PACKAGE_NAME = "com.mm.youliao";
    public static final String cityDbFileName = "china_city_name.db";
    public static final String dataDirPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
    private SQLiteDatabase database;
    /**
     * The copy reads at most 400000 bytes per pass, so a 1,000,000-byte resource takes at least
     * three writes.
     */
    private final int BUFFER_SIZE = 400000;
    private Context mContext;
    public CityDatabaseHelper(Context context) {
        this.mContext = context;
    }
    /**
     * 打开数据库
     */
    public void open() {
        // The target directory is the app's own data directory, taken from the context.
        this.database = copyAndOpenDatabase(mContext.getApplicationInfo().dataDir + "/" + cityDbFileName);
    }

    /**
     * 把数据库文件拷贝到本地并打开返回SQLiteDatabase实例
     */
    private SQLiteDatabase copyAndOpenDatabase(String dbPath) {
        // 如果数据库文件不存在才从res/raw中获取数据库文件
        if (!(new File(dbPath).exists())) {
            // The raw resource is opened only when no copy exists yet, so later opens never touch
            // it.
            InputStream is = mContext.getResources().openRawResource(R.raw.china_city_name); // 获取原始数据库文件
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(dbPath);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;// 循环读取数据库文件并写入
                // read returns -1 at the end of the stream, which stops the loop; writing with
                // count instead of the buffer length keeps a short last chunk from adding stale
                // bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                // The file is opened only after both streams are closed, so SQLite sees the
                // complete copy.
                return SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An existing file is opened as it is and never compared with the resource, so a newer
            // bundled database does not replace an older copy.
            return SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        }
        // If the copy throws, the current field is returned unchanged.
        return this.database;
    }
    /**
     * 关闭数据库
     */
    public void close() {
        // With this check, close() does nothing if open() never ran or the database is already
        // closed.
        if (this.database!=null && this.database.isOpen()) {
            this.database.close();
        }
    }
}
