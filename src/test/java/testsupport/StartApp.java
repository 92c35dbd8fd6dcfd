/*
 * Launches one activity of the app under Robolectric against a StubServer and dumps what it shows.
 * start() first has AppTestSupport.startServer write the host and the session, resolves the
 * activity's class name (the launcher, a full class name, or a simple name looked up by
 * findActivity), builds the activity, and runs the main looper for real time so its requests can
 * come back. It then prints the visible texts depth-first through printTexts and renders the decor
 * view into a PNG. The server is stopped in a finally block, so it is also stopped when launching
 * throws.
 */
package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.app.MiChatApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (README): runs the app under Robolectric with the server stand-in and its
 * data set, logged in as -Dstart.user (10001 by default); launches the manifest's launcher
 * activity or the one named by -Dstart.activity; lets its requests finish; prints the texts on
 * screen and saves a PNG of the window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host and the session go into shared preferences before the activity exists, so the
        // activity reads them when it is created.
        StubServer server = AppTestSupport.startServer(System.getProperty("start.user", "10001"));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String name = System.getProperty("start.activity", "");
            if (name.isEmpty()) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MiChatApplication.getContext().getPackageName());
                // This matches MAIN plus LAUNCHER in the app's own package and takes the first
                // result; an empty result makes get(0) throw IndexOutOfBoundsException.
                List<ResolveInfo> found = MiChatApplication.getContext().getPackageManager().queryIntentActivities(intent, 0);
                name = found.get(0).activityInfo.name;
            } else if (!name.contains(".")) {
                name = findActivity(name);
            }
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            // setClassName makes the MAIN intent explicit, so getIntent() in the activity returns
            // it; setup() runs create, start, resume and makes the activity visible.
            Activity activity = Robolectric.buildActivity(type, intent.setClassName(MiChatApplication.getContext(), name)).setup().get();
            // The wait comes from -Dstart.wait in milliseconds (3000 if unset) and is wall-clock
            // time, during which answers posted back to the main looper are handled.
            AppTestSupport.settle(Long.getLong("start.wait", 3000));
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name + " ==");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size; the 360x640 dp xhdpi qualifiers at
            // density 2 give a 720 by 1280 pixel window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Naming the file after the class keeps one PNG per activity; target/ is resolved
            // against the working directory.
            File png = new File("target/start-" + type.getSimpleName() + ".png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("== window saved to " + png.getPath());
        } finally {
            server.stop();
        }
    }

    /** The declared activity whose simple name is given. */
    private static String findActivity(String simpleName) throws Exception {
        // GET_ACTIVITIES fills activities from the manifest, and the first entry whose name ends
        // with the dotted simple name is returned.
        for (android.content.pm.ActivityInfo info : MiChatApplication.getContext().getPackageManager()
                .getPackageInfo(MiChatApplication.getContext().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            // The leading dot keeps Foo from matching a class named BarFoo.
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only labels that show characters are printed, in pre-order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
