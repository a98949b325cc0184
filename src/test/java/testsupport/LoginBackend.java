package testsupport;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import backendstub.BackendServer;

import com.melderio.cyvonex.engine.login.interceptor.AuthorizationIntercept;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.utils.AppHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Points the app's common and gateway hosts at the backend stand-in, as AppConfig.initNetwork does
 * with the real hosts, and reads the verification codes the stand-in sends.
 */
public final class LoginBackend {
    private static final List<String> LOG = new ArrayList<>();
    private static final Pattern CODE = Pattern.compile("verification code for (.*) by \\w+: (\\d{6})");
    private static String base;

    public static synchronized void start() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.setAppContext(app);
        // A device has an id, which every request carries; Robolectric starts without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        String url = BackendServer.start();
        if (!url.equals(base)) {
            base = url;
            Map<String, Object> hosts = new HashMap<>();
            hosts.put(NetworkConfig.COMMON_HOST_TYPE, url);
            hosts.put(NetworkConfig.GATEWAY_HOST, url);
            NetworkConfig.putAppHost(hosts, hosts, hosts);
            resetStatic("mRestService");
            resetStatic("mGatewayService");
        }
        // The app sets no common parameters; another test may have left some behind.
        NetworkConfig.getCommonParams().clear();
        if (!NetworkConfig.getInterceptors().contains(AuthorizationIntercept.class)) {
            NetworkConfig.addInterceptor(AuthorizationIntercept.class);
        }
        Logger logger = Logger.getLogger("backendstub");
        if (logger.getHandlers().length == 0) {
            logger.addHandler(new Handler() {
                @Override public void publish(LogRecord record) { synchronized (LOG) { LOG.add(record.getMessage()); } }
                @Override public void flush() { }
                @Override public void close() { }
            });
        }
    }

    /**
     * Starts the stand-in anew on its seed with the class due minutes after the start moved to
     * minutesAgo minutes before it, a class in progress; returns its base URL.
     */
    public static String startWithClassInProgress(int minutesAgo) throws java.io.IOException {
        java.nio.file.Path seed = java.nio.file.Paths.get("stubs/backendstub/seed.json");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(seed), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        for (com.google.gson.JsonElement c : json.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("classes")) {
            if (c.getAsJsonObject().has("inMinutes")) {
                c.getAsJsonObject().addProperty("inMinutes", -minutesAgo);
            }
        }
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.write(copy, json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BackendServer.stop();
        System.setProperty("backendstub.seed", copy.toString());
        try {
            return BackendServer.start();
        } finally {
            System.clearProperty("backendstub.seed");
        }
    }

    private static void resetStatic(String name) {
        try {
            Field field = AccountRemoteSource.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the account in with a code, as the code login does, and returns its token. */
    public static String signInByCode(String phone, String countryCode) throws java.io.IOException {
        return signIn(phone, countryCode).getToken();
    }

    /**
     * Logs the account in with a code and keeps it signed in as the login screen does (the
     * encrypted preference and the token in memory); returns its token.
     */
    public static String signInAndStore(Application app, String phone, String countryCode) throws Exception {
        String token = signInByCode(phone, countryCode);
        com.melderio.cyvonex.engine.account.AccountManager account =
                com.melderio.cyvonex.engine.account.AccountManager.getInstance(app);
        account.saveAccountPreference(phone, "", token);
        account.setToken(token);
        return token;
    }

    /** Signs the demo parent in and stored, binds the router and shows the fragment in a plain screen. */
    public static <F extends androidx.fragment.app.Fragment> F showSignedIn(F fragment) throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        signInAndStore(app, "2025550123", "1");
        FreshRouter.init(app);
        androidx.fragment.app.FragmentActivity host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Logs the account in with a code and returns what the backend answers (token, parent id). */
    public static com.melderio.cyvonex.engine.account.data.dto.LoginBean signIn(String phone, String countryCode)
            throws java.io.IOException {
        java.util.TreeMap<String, String> send = new java.util.TreeMap<>();
        send.put("phone", phone);
        send.put("countryCode", countryCode);
        AccountRemoteSource.getSmsCode(send).execute();
        java.util.TreeMap<String, String> login = new java.util.TreeMap<>();
        login.put("user_name", phone);
        login.put("countryCode", countryCode);
        login.put("smsCode", lastCode(phone));
        return AccountRemoteSource.login(login).execute().body().getData();
    }

    /** The last code the stand-in sent to the account (a phone number or an e-mail address). */
    public static String lastCode(String account) {
        synchronized (LOG) {
            for (int i = LOG.size() - 1; i >= 0; i--) {
                Matcher m = CODE.matcher(LOG.get(i));
                if (m.find() && m.group(1).endsWith(account)) {
                    return m.group(2);
                }
            }
        }
        throw new AssertionError("no code sent to " + account);
    }

    /** Runs send, which asks for a code, and returns the code the stand-in then sends to the account. */
    public static String codeSentBy(String account, Runnable send) {
        int seen;
        synchronized (LOG) {
            seen = LOG.size();
        }
        send.run();
        return await(() -> {
            synchronized (LOG) {
                for (int i = LOG.size() - 1; i >= seen; i--) {
                    Matcher m = CODE.matcher(LOG.get(i));
                    if (m.find() && m.group(1).endsWith(account)) {
                        return m.group(2);
                    }
                }
            }
            return null;
        });
    }

    /** Runs the main looper, where Retrofit answers, until read gives a value. */
    public static <T> T await(Supplier<T> read) {
        for (int i = 0; i < 2000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T value = read.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer from the backend stand-in");
    }
}
