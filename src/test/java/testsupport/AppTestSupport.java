package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mm.michat.app.MiChatApplication;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;
import unnamed.ApiCredentials;
import unnamed.SharedPrefs;

/**
 * What tests and the start runner share: the server stand-in pointed at as the app's host, a
 * session written as login leaves it, and waiting for the app's requests on the main looper.
 * A test class that extends this gets the server, logged in as 10001, around each test.
 */
public class AppTestSupport {

    public interface Condition {
        boolean met();
    }

    protected StubServer server;

    @Before
    public void serverUp() throws IOException {
        server = startServer("10001");
    }

    @After
    public void serverDown() {
        // JUnit still runs @After when @Before throws, so server may be null here.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the server stand-in with its data set and logs in as the given user. */
    public static StubServer startServer(String userid) throws IOException {
        StubServer server = StubServer.start();
        // The host is written before login so that every request goes to this server. commit()
        // writes at once, while apply() would write later.
        MiChatApplication.getContext().getSharedPreferences(SharedPrefs.commonPrefName, Context.MODE_PRIVATE)
                .edit().putString(SharedPrefs.currentHost, server.url()).commit();
        login(server, userid);
        return server;
    }

    /** Writes the session that login leaves for the user. */
    public static void login(StubServer server, String userid) {
        JsonObject user = server.users.get(userid);
        MiChatApplication.getContext().getSharedPreferences(ApiCredentials.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(ApiCredentials.KEY_USERID, userid)
                .putString(ApiCredentials.KEY_PASSWORD, StubServer.str(user, "password"))
                .putString(ApiCredentials.KEY_HEADPHO, StubServer.str(user, "headpho"))
                .putString(ApiCredentials.KEY_NICKNAME, StubServer.str(user, "nickname"))
                .putString(ApiCredentials.KEY_MATCH_MODE, StubServer.str(user, "matchmode"))
                .putString(ApiCredentials.KEY_USER_TYPE, StubServer.str(user, "usertype"))
                .putString(ApiCredentials.KEY_AUTH_STATUS, StubServer.str(user, "authstatus"))
                .commit();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Condition condition) {
        // The deadline uses real time, because the server answers outside the looper.
        // Robolectric's clock would not wait for it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The condition is checked after every idle, so it returns without sleeping once the
            // posted callbacks satisfy it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given real time, letting requests finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Replaces the stored password, so that the server refuses the app's next requests. */
    public static void password(String password) {
        MiChatApplication.getContext().getSharedPreferences(ApiCredentials.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(ApiCredentials.KEY_PASSWORD, password).commit();
    }

    /** Runs the main looper on Robolectric's clock for the given time. */
    public static void idle(long millis) {
        // Only Robolectric's clock moves here, and no real time passes. Requests still in flight
        // need await or settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Condition count(final RecyclerView list, final int count) {
        return new Condition() {
            public boolean met() {
                // This counts what the adapter counts, which includes a footer such as the error
                // one.
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    public static Condition toast(final String text) {
        return new Condition() {
            public boolean met() {
                // The expected text is compared first, so a null toast gives false instead of
                // throwing.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
