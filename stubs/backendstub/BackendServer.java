package backendstub;

import backendstub.BackendState.Account;
import backendstub.BackendState.ClassSchedule;
import backendstub.BackendState.Failure;
import backendstub.BackendState.Student;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's REST backend (the "common", "gateway" and "log_report" hosts of
 * app/config/SiteHosts.kt): one HTTP server on loopback (the JDK's com.sun.net.httpserver, bodies with
 * Gson) that serves the endpoints the app's Retrofit services call, with the bodies their beans expect,
 * computed from the state in {@link BackendState}. Answers carry the app's envelope: {@code code == 200}
 * is success; any other code is an error with its name in msg and a readable text in localMsg, which
 * VKCommonInterceptor turns into a VKNetworkException. Calls for a logged-in user need the login token
 * in the "Authorization" header (AuthorizationIntercept); a request with a "sign" parameter must carry
 * the sign of its other parameters.
 */
public final class BackendServer {

    private static BackendServer running;

    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backendstub");
        t.setDaemon(true);
        return t;
    });
    private final BackendState state;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    /** Starts the server once per process (seeded from stubs/backendstub/seed.json) and returns its base URL. */
    public static synchronized String start() {
        try {
            if (running == null) {
                running = new BackendServer(new BackendState(BackendState.loadSeed()));
            }
            return running.baseUrl();
        } catch (IOException e) {
            throw new IllegalStateException("backendstub: cannot start", e);
        }
    }

    /** Stops the running server; the next start() begins again from the seed. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdown();
            running = null;
        }
    }

    private BackendServer(BackendState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.createContext(AD_IMAGES, this::handleAdImage);
        http.setExecutor(pool);
        routeOneKeyLogin();
        routeMediaRoom();
        routeMyCourse();
        routeAccounts();
        routeFamily();
        routeSchedule();
        routeCourse();
        routeMineAndConfig();
        routeHome();
        routeBook();
        routeCommon();
        routePadHome();
        routeInventory();
        routeClassroomServer();
        http.start();
        BackendState.LOG.info("backendstub: serving at " + baseUrl());
    }

    private String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    // ---- transport ----

    /** One request: its parameters from the query, a form body or a JSON body, and its headers. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        String path, token, site, lang, version, host;

        String p(String... names) {
            for (String n : names) {
                JsonElement e = json.get(n);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                if (params.get(n) != null) {
                    return params.get(n);
                }
            }
            return null;
        }

        long l(String name) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? 0 : new java.math.BigDecimal(v).longValue();
            } catch (NumberFormatException e) {
                throw new Failure(BackendState.BAD_REQUEST, "Bad value for " + name);
            }
        }

        String need(String... names) {
            String v = p(names);
            if (v == null || v.isEmpty()) {
                throw new Failure(BackendState.BAD_REQUEST, "Missing " + names[0]);
            }
            return v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath();
        String key = ex.getRequestMethod() + " " + path;
        JsonObject out;
        try {
            parse(ex, req);
            req.path = path;
            checkSign(req);
            Function<Req, Object> route = routes.get(key);
            if (route == null && path.startsWith("/api/platform/businessBasic/config/")) {
                route = routes.get("GET /api/platform/businessBasic/config/");
            }
            if (route == null && path.startsWith("/api/noncore/class/")) {
                route = routes.get("GET /api/noncore/class/");
            }
            if (route == null) {
                throw new Failure(BackendState.NOT_FOUND, "No such endpoint: " + key);
            }
            out = ok(route.apply(req));
            if (path.startsWith("/ClientAPI/")) {
                // the classroom SDK reads its answer's fields beside the envelope
                for (Map.Entry<String, JsonElement> field : out.getAsJsonObject("data").entrySet()) {
                    out.add(field.getKey(), field.getValue());
                }
            }
        } catch (Failure f) {
            out = new JsonObject();
            out.addProperty("code", f.code);
            out.addProperty("msg", f.key());
            out.addProperty("localMsg", f.getMessage());
            out.addProperty("desc", f.getMessage());
            out.addProperty("success", false);
            out.addProperty("failed", true);
            out.addProperty("systemTime", System.currentTimeMillis());
            BackendState.LOG.info("backendstub: " + key + " -> " + f.code + " " + f.getMessage());
        } catch (RuntimeException e) {
            out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("msg", String.valueOf(e));
            BackendState.LOG.warning("backendstub: " + key + " failed: " + e);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(HttpExchange ex, Req req) throws IOException {
        decode(ex.getRequestURI().getRawQuery(), req.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) {
            req.json = JsonParser.parseString(body).getAsJsonObject();
        } else if (type.contains("form") || body.contains("=")) {
            decode(body, req.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        req.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        req.site = ex.getRequestHeaders().getFirst("vk-cr-code");
        req.host = ex.getRequestHeaders().getFirst("Host");
        String lang = ex.getRequestHeaders().getFirst("vk-language");
        req.lang = lang == null || lang.isEmpty() ? "en" : lang;
        String version = ex.getRequestHeaders().getFirst("app-version");
        req.version = version != null ? version : ex.getRequestHeaders().getFirst("pad-version");
    }

    /**
     * A request that carries "sign" must carry the sign of its other parameters, as the app's
     * SignUtil.makeSign computes it (the backend shares that secret); without SignUtil on the
     * class path nothing is checked.
     */
    private static void checkSign(Req req) {
        String sign = req.params.get("sign");
        if (sign == null) {
            return;
        }
        java.util.TreeMap<String, String> signed = new java.util.TreeMap<>(req.params);
        signed.remove("sign");
        Object expected;
        try {
            java.lang.reflect.Method make = null;
            for (java.lang.reflect.Method m : Class.forName("com.melderio.cyvonex.engine.network.utils.SignUtil").getMethods()) {
                if (m.getName().equals("makeSign") && m.getParameterCount() == 2 && m.getParameterTypes()[0].isInstance(signed)) {
                    make = m;
                }
            }
            if (make == null) {
                return;
            }
            expected = make.invoke(null, signed, true);
        } catch (ReflectiveOperationException | LinkageError e) {
            return;
        }
        if (!sign.equals(expected)) {
            throw new Failure(BackendState.BAD_SIGN, "The request signature is wrong");
        }
    }

    private static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.addProperty("success", true);
        o.addProperty("failed", false);
        o.addProperty("systemTime", System.currentTimeMillis());
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private void get(String path, Function<Req, Object> f) {
        routes.put("GET " + path, f);
    }

    private void post(String path, Function<Req, Object> f) {
        routes.put("POST " + path, f);
    }

    private Account user(Req r) {
        return state.byToken(r.token);
    }

    private String link(Req r, String name) {
        return state.seed.getAsJsonObject("links").get(name).getAsString().replace("{lang}", r.lang);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    // ---- accounts: codes, login, sign-up, password reset ----

    private JsonObject loginBean(Account a, String token, String actionType) {
        JsonArray ids = new JsonArray();
        for (Student s : a.students) {
            ids.add(s.id);
        }
        String userName = a.phone != null ? a.phone : a.email;
        return obj("id", a.id, "token", token, "phone", a.phone, "countryCode", a.countryCode, "email", a.email,
                "decryptEmail", a.email, "firstName", a.firstName, "lastName", a.lastName,
                "name", a.firstName == null ? userName : a.firstName + " " + a.lastName, "userName", userName,
                "userNameType", a.phone != null ? "PHONE" : "EMAIL", "registerType", a.registerType,
                "registerTime", a.registerTime, "status", "ACTIVE", "studentIds", ids, "actionType", actionType,
                "passwordFlag", 1, "showModifyPhoneTip", false, "regionCode", a.site,
                "snsType", a.snsKey == null ? null : a.snsKey.substring(0, a.snsKey.indexOf(':')), "phoneModify", 0);
    }

    private JsonObject login(Account a, String actionType) {
        return loginBean(a, state.issueToken(a), actionType);
    }

    private void routeAccounts() {
        post("/app/api/intern/verifyCode/sendSms", r -> {
            // validUserExist: the code is for an existing user, the signed-in parent (a new phone for
            // the account) or else the number's own account (a password reset)
            state.sendCode(r.need("phone"), r.p("countryCode"), "true".equals(r.p("validUserExist")) && r.token == null, "SMS");
            return new JsonObject();
        });
        post("/app/api/intern/verifyCode/sendEmail", r -> {
            state.sendCode(r.need("email"), null, "true".equals(r.p("type")), "EMAIL");
            return new JsonObject();
        });
        post("/uc/app/api/intern/verifyCode/send", r -> {
            String channel = r.p("sendChannel") == null ? "SMS" : r.p("sendChannel");
            state.sendCode(r.need("phone"), r.p("countryCode"), "true".equals(r.p("type")), channel);
            return obj("sendChannel", channel);
        });
        get("/uc/app/api/intern/verifyCode/messageChannel/list", r -> state.seed.getAsJsonArray("messageChannels"));
        post("/api/intern/verifyCode/captcha", r -> obj("challenge", "", "gt", "", "init_success", false,
                "new_captcha", false, "verifySwitch", false));
        get("/app/api/intern/verifyCode/image", r -> {
            String[] kc = state.imageCode();
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 120, 40);
            g.setColor(java.awt.Color.DARK_GRAY);
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 28));
            g.drawString(kc[1], 18, 30);
            g.dispose();
            java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "jpg", jpg);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return obj("key", kc[0], "imageCode", "data:image/jpg;base64," + java.util.Base64.getEncoder().encodeToString(jpg.toByteArray()));
        });
        post("/app/api/intern/user/login", r -> {
            String account = r.need("user_name");
            String code = r.p("smsCode");
            if (code != null && !code.isEmpty()) {
                return login(state.loginByCode(account, r.p("countryCode"), code), account.contains("@") ? "LOGIN_CODE_EMAIL" : "LOGIN_CODE_PHONE");
            }
            return login(state.loginByPassword(account, r.p("countryCode"), r.p("password"), r.p("key"), r.p("image_code")),
                    account.contains("@") ? "LOGIN_PWD_EMAIL" : "LOGIN_PWD_PHONE");
        });
        post("/app/api/intern/user/smartLogin", r -> {
            String account = r.need("account");
            String cc = r.p("countryAreaCode");
            String secret = r.p("smsCode");
            String action = r.p("currentAction") == null ? "SMART_JUDGE" : r.p("currentAction");
            String by = account.contains("@") ? "EMAIL" : "PHONE";
            if (action.startsWith("LOGIN_PWD")) {
                return login(state.loginByPassword(account, cc, secret, null, null), action);
            }
            if (action.startsWith("LOGIN_CODE") || action.equals("SMART_JUDGE") && state.find(account, cc) != null) {
                return login(state.loginByCode(account, cc, secret), "LOGIN_CODE_" + by);
            }
            if (action.startsWith("SIGNUP_PWD")) {
                return login(state.signUp(account, cc, BackendState.plainPassword(secret), r.site), action);
            }
            state.useCode(account, cc, secret);
            return login(state.signUp(account, cc, null, r.site), "SIGNUP_CODE_" + by);
        });
        post("/app/api/intern/user/signup/quickFinish", r ->
                login(state.signUp(r.need("phoneNumber"), r.p("countryCode"),
                        BackendState.plainPassword(r.need("password")), r.site), "SIGNUP_PWD_PHONE"));
        post("/app/api/intern/user/bindQuickSignup", r -> {
            String phone = r.need("phone");
            state.useCode(phone, r.p("countryCode"), r.need("code"));
            Account a = state.find(phone, r.p("countryCode"));
            boolean signUp = a == null;
            if (signUp) {
                a = state.signUp(phone, r.p("countryCode"), null, r.site);
            }
            JsonObject quick = r.json.has("quickLogon") && r.json.get("quickLogon").isJsonObject() ? r.json.getAsJsonObject("quickLogon") : null;
            if (quick != null && quick.has("snsType") && quick.has("snsToken")) {
                synchronized (state) {
                    a.snsKey = quick.get("snsType").getAsString() + ":" + quick.get("snsToken").getAsString();
                }
            }
            return login(a, signUp ? "SIGNUP_CODE_PHONE" : "LOGIN_CODE_PHONE");
        });
        post("/app/api/intern/user/bindParentQuickLogon", r -> {
            String sns = r.need("targetType") + ":" + r.need("code");
            Account a = state.bySns(sns);
            if (a != null) {
                return obj("parentInfo", login(a, "LOGIN_" + r.p("targetType")), "quickLogon", null);
            }
            return obj("parentInfo", null, "quickLogon", obj("snsType", r.p("targetType"), "snsToken", r.p("code"), "nickname", state.snsName(r.need("code"))));
        });
        post("/app/api/intern/user/resetPasswordRequest/byPhone", r -> {
            String phone = r.need("phone");
            Account a = state.loginByCode(phone, r.p("countryCode"), r.need("code", "smsCode"));
            return obj("token", state.stepToken("reset:" + a.id));
        });
        post("/app/api/intern/user/resetPasswordRequest", r -> {
            Account a = state.loginByCode(r.need("email"), null, r.need("code", "emailCode"));
            return obj("token", state.stepToken("reset:" + a.id));
        });
        post("/app/api/intern/user/resetPassword", r -> {
            String password = BackendState.plainPassword(r.need("password", "newPassword"));
            String subject = state.useStepToken(r.need("token"));
            synchronized (state) {
                state.account(Long.parseLong(subject.substring("reset:".length()))).password = password;
            }
            return null;
        });
        post("/app/api/intern/user/signup/validate", r -> {
            String phone = r.need("phone");
            if (state.find(phone, r.p("countryCode")) != null) {
                throw new Failure(BackendState.ACCOUNT_EXISTS, "An account with " + phone + " exists already");
            }
            state.useCode(phone, r.p("countryCode"), r.need("code", "smsCode"));
            return obj("token", state.stepToken("signup:" + r.p("countryCode") + ":" + phone), "phone", phone, "countryCode", r.p("countryCode"));
        });
        post("/app/api/intern/user/signup/validateEmail", r -> {
            String email = r.need("email");
            if (state.find(email, null) != null) {
                throw new Failure(BackendState.ACCOUNT_EXISTS, "An account with " + email + " exists already");
            }
            state.useCode(email, null, r.need("code"));
            return obj("token", state.stepToken("signup::" + email), "email", email);
        });
        post("/app/api/intern/user/signup/finish", r -> {
            String password = BackendState.plainPassword(r.need("password"));
            String[] subject = state.useStepToken(r.need("token")).split(":", 3);
            if (!subject[0].equals("signup")) {
                throw new Failure(BackendState.NOT_ALLOWED, "This link has expired, please start again");
            }
            Account a = state.signUp(subject[2], subject[1], password, r.site);
            synchronized (state) {
                a.firstName = r.p("firstName");
            }
            return login(a, subject[2].contains("@") ? "SIGNUP_PWD_EMAIL" : "SIGNUP_PWD_PHONE");
        });
        post("/app/api/intern/parent/updatePhone", r -> {
            state.changePhone(user(r), r.need("countryCode"), r.need("phone"), r.need("smsCode"));
            return null;
        });
        post("/pad/api/intern/user/logout", r -> {
            user(r);
            state.logout(r.token);
            return null;
        });
        get("/app/api/intern/parent/isUnpaidUser", r -> user(r).inventory.isEmpty());
        get("/app/userCenter/getAreaCodeInfo", r -> {
            Map<String, JsonArray> all = new java.util.TreeMap<>(), popular = new java.util.TreeMap<>();
            for (JsonElement e : state.seed.getAsJsonArray("countries")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean isPopular = c.remove("popular").getAsBoolean();
                String letter = c.get("name").getAsString().substring(0, 1);
                all.computeIfAbsent(letter, k -> new JsonArray()).add(c);
                if (isPopular) {
                    popular.computeIfAbsent(letter, k -> new JsonArray()).add(c);
                }
            }
            return obj("all", groups(all), "popular", groups(popular));
        });
        get("/app/config/trialbookingUrl", r -> obj("link", link(r, "trialBooking")));
        post("/market/api/adjust/collect", r -> {
            state.report(r.path, r.json);
            return "ok";
        });
    }

    /** Countries grouped under their first letter (CountryCodeBean). */
    private static JsonArray groups(Map<String, JsonArray> byLetter) {
        JsonArray list = new JsonArray();
        byLetter.forEach((letter, countries) -> list.add(obj("letter", letter, "countries", countries)));
        return list;
    }

    // ---- family: parent, children, avatars ----

    private JsonObject student(Account a, Student s) {
        boolean first = a.students.get(0) == s;
        return obj("id", s.id, "parentId", a.id, "familyId", a.familyId, "firstName", s.firstName, "lastName", s.lastName,
                "englishName", s.englishName, "name", s.englishName, "birthday", s.birthday, "birthTime", birthTime(s.birthday),
                "gender", s.gender, "grade", s.grade, "defaultChild", first, "isDefaultChild", first, "avatar", s.avatar,
                "countryCode", a.countryCode, "registerType", a.registerType, "initial", false);
    }

    private static Long birthTime(String birthday) {
        try {
            return birthday == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(birthday).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private void routeFamily() {
        get("/app/api/intern/family/getDetail", r -> {
            Account a = user(r);
            JsonArray list = new JsonArray();
            for (Student s : a.students) {
                list.add(student(a, s));
            }
            return obj("parent", loginBean(a, r.token, null), "studentList", list);
        });
        get("/app/jigsaw/avatars", r -> obj("avatars", state.seed.getAsJsonArray("avatars")));
        post("/webhub/app/userCenter/student/create", r -> {
            Account a = user(r);
            String birthday = r.p("birthday") == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(r.l("birthday")));
            Student s = state.addStudent(a, r.p("englishName"), birthday, (int) r.l("gender"), r.p("avatar"));
            return childResult(a, s);
        });
        post("/webhub/app/userCenter/student/edit", r -> {
            Account a = user(r);
            Student s = state.student(a, r.l("id"));
            synchronized (state) {
                if (r.p("englishName") != null) {
                    if (r.p("englishName").trim().isEmpty()) {
                        throw new Failure(BackendState.BAD_REQUEST, "Enter the child's English name");
                    }
                    s.englishName = r.p("englishName").trim();
                }
                if (r.p("birthday") != null) {
                    s.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(r.l("birthday")));
                }
                if (r.p("gender") != null) {
                    s.gender = (int) r.l("gender");
                }
                if (r.p("avatar") != null) {
                    s.avatar = r.p("avatar");
                }
            }
            return childResult(a, s);
        });
        Function<Req, Object> lexile = r -> obj("isShow", !user(r).students.isEmpty(), "url", link(r, "lexile"));
        get("/api/lexile/times/displayRoutineEntry", lexile);
    }

    private JsonObject childResult(Account a, Student s) {
        return obj("countryCode", a.countryCode, "englishName", s.englishName, "familyId", a.familyId, "parentId", a.id, "studentId", s.id);
    }

    // ---- class schedule, cancelling ----

    private JsonArray resources(ClassSchedule cs, String status, Req r) {
        JsonArray list = new JsonArray();
        boolean over = status.equals("COMPLETED");
        for (JsonElement e : state.seed.getAsJsonArray("resources")) {
            JsonObject res = e.getAsJsonObject();
            String type = res.get("type").getAsString();
            boolean afterClass = type.equals("HOMEWORK") || type.equals("REVIEW_MATERIAL");
            String st = cs.doneResources.contains(type) ? "DONE" : afterClass && !over ? "LOCK" : "UNDONE";
            list.add(obj("type", type, "status", st, "icon", null, "name", res.get("name").getAsString(),
                    "resourceUrl", link(r, "resources") + cs.lessonId + "/" + type.toLowerCase(Locale.ROOT) + "?class=" + cs.code(),
                    "sequence", res.get("sequence").getAsInt(), "info", null));
        }
        return list;
    }

    /** 1 = replay ready (30 days after a completed class), 2 = expired, 0 = none. */
    private int replayStatus(ClassSchedule cs, String status) {
        if (!status.equals("COMPLETED")) {
            return 0;
        }
        return System.currentTimeMillis() - cs.time < 30L * 24 * 3_600_000L ? 1 : 2;
    }

    private JsonObject scheduleCourse(Account a, ClassSchedule cs, Req r) {
        Student s = state.student(a, cs.studentId);
        JsonObject course = state.course(cs.courseId);
        JsonObject lesson = state.lesson(cs.lessonId);
        JsonObject teacher = state.teacher(cs.teacherId);
        String status = state.status(cs);
        int replay = replayStatus(cs, status);
        Date when = new Date(cs.time);
        return obj("studentId", s.id, "studentName", s.englishName, "studentAvatar", s.avatar,
                "teacherAvatar", teacher.get("avatar"), "teacherCountry", teacher.get("country"), "teacherId", cs.teacherId,
                "teacherShowName", teacher.get("name"), "scheduleId", cs.id, "scheduleCode", cs.code(),
                "courseType", course.get("cardCode"), "level", null, "lessonId", cs.lessonId, "lessonSN", lesson.get("sn"),
                "lessonSnShowName", lesson.get("sn"), "lessonSubject", lesson.get("name"),
                "showDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(when),
                "currentTime", new SimpleDateFormat("HH:mm", Locale.ROOT).format(when), "scheduleDateTime", cs.time,
                "classStatus", status, "classSubStatus", state.subStatus(cs), "lessonVersion", null,
                "supportCancel", state.supportsCancel(cs), "subName", s.englishName, "sequenceType", 0,
                "courseId", cs.courseId, "courseName", course.get("courseName"), "curriculumSn", lesson.get("sn"),
                "packageShowName", course.get("packageShowName"), "classification", course.get("classification"),
                "homeworkAiStatus", 0, "homeworkAiUrl", null, "replayUrl", replay == 1 ? link(r, "replay") + cs.code() : null,
                "replayStatus", replay, "tagList", new JsonArray(), "resourceList", resources(cs, status, r),
                "serviceTime", System.currentTimeMillis());
    }

    private JsonObject page(Account a, List<ClassSchedule> list, Req r) {
        int start = (int) r.l("start");
        int limit = r.p("limit") == null ? 10 : (int) r.l("limit");
        JsonArray items = new JsonArray();
        for (int i = start; i < list.size() && i < start + limit; i++) {
            items.add(scheduleCourse(a, list.get(i), r));
        }
        return obj("serviceTime", System.currentTimeMillis(), "scheduleList", items, "total", list.size());
    }

    private void routeSchedule() {
        get("/app/api/webhub/booking/class/getCalendarStatus", r -> {
            Account a = user(r);
            long from = r.l("startDate"), to = r.l("endDate");
            Map<Long, Boolean> days = new java.util.TreeMap<>();
            for (ClassSchedule cs : state.classesOf(a)) {
                if (cs.time >= from && cs.time <= to && !"CANCELED".equals(cs.status)) {
                    long day = java.time.Instant.ofEpochMilli(cs.time).atZone(java.time.ZoneId.systemDefault())
                            .toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                    String st = state.status(cs);
                    days.merge(day, st.equals("BOOKED"), Boolean::logicalOr);
                }
            }
            JsonArray info = new JsonArray();
            days.forEach((day, booked) -> info.add(obj("date", day, "status", booked ? "HAS_BOOKED_LIST" : "ALL_FINISHED")));
            return obj("serviceTime", System.currentTimeMillis(), "calendarInfo", info);
        });
        get("/app/api/webhub/booking/class/dailyScheduleQuery", r -> {
            Account a = user(r);
            long from = r.l("startDate");
            JsonArray students = new JsonArray();
            for (Student s : a.students) {
                students.add(obj("id", s.id, "studentName", s.englishName, "avatar", s.avatar));
            }
            JsonArray list = new JsonArray();
            for (ClassSchedule cs : state.classesOf(a)) {
                if (cs.time >= from && cs.time < from + 24 * 3_600_000L) {
                    list.add(scheduleCourse(a, cs, r));
                }
            }
            return obj("serviceTime", System.currentTimeMillis(), "studentList", students, "scheduleList", list);
        });
        get("/app/api/booking/class/getClassStatusLabels", r -> state.seed.getAsJsonArray("statusLabels"));
        get("/app/api/booking/class/getCourseTypeTree", r -> {
            Map<String, JsonObject> cards = new java.util.LinkedHashMap<>();
            for (JsonElement e : state.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject card = cards.computeIfAbsent(c.get("cardCode").getAsString(), k -> obj("cardCode", k,
                        "cardName", c.get("cardName"), "cardShowName", c.get("cardName"), "courseList", new JsonArray()));
                card.getAsJsonArray("courseList").add(obj("courseId", c.get("courseId"), "courseName", c.get("courseName"),
                        "packageShowName", c.get("packageShowName"), "subCode", c.get("subCode"), "cardCode", c.get("cardCode")));
            }
            JsonArray tree = new JsonArray();
            cards.values().forEach(tree::add);
            return tree;
        });
        get("/app/api/webhub/booking/class/booked/list", r -> {
            Account a = user(r);
            List<ClassSchedule> list = new java.util.ArrayList<>();
            for (ClassSchedule cs : state.classesOf(a)) {
                String st = state.status(cs);
                if (st.equals("BOOKED") && (r.l("studentId") == 0 || cs.studentId == r.l("studentId"))) {
                    list.add(cs);
                }
            }
            return page(a, list, r);
        });
        get("/app/api/webhub/booking/class/finished/list", r -> {
            Account a = user(r);
            List<ClassSchedule> list = new java.util.ArrayList<>();
            String want = r.p("classStatus");
            for (ClassSchedule cs : state.classesOf(a)) {
                String st = state.status(cs);
                if (!st.equals("BOOKED") && (want == null || want.isEmpty() || want.equals(st))
                        && (r.l("studentId") == 0 || cs.studentId == r.l("studentId"))
                        && (r.l("courseId") == 0 || cs.courseId == r.l("courseId"))) {
                    list.add(0, cs);
                }
            }
            return page(a, list, r);
        });
        get("/app/api/class/cancel/check", r -> {
            Account a = user(r);
            ClassSchedule cs = state.classOf(a, r.l("classScheduleId"));
            if (!state.supportsCancel(cs)) {
                throw new Failure(BackendState.NOT_ALLOWED, "This class can no longer be cancelled");
            }
            boolean consume = state.cancelConsumes(cs);
            return obj("message", consume ? "Cancelling less than 24 hours before the class uses up its class hour."
                    : "The class hour goes back to your account.", "consumeInventory", consume,
                    "scheduleSource", cs.auto ? 1 : 0, "canReschedule", !consume);
        });
        get("/app/api/booking/class/getCancelReasonLabels", r -> state.seed.getAsJsonArray("cancelReasons"));
        post("/app/api/class/cancel/confirm", r -> {
            state.cancel(user(r), r.l("classScheduleId"), r.l("classCancelReasonId"));
            return true;
        });
    }

    // ---- course details, classroom and replay, resources ----

    private void routeCourse() {
        post("/pad/api/class/detail", r -> {
            Account a = user(r);
            JsonObject lesson = state.lesson(r.l("lessonId"));
            if (lesson == null) {
                throw new Failure(BackendState.NOT_FOUND, "No such lesson");
            }
            String code = r.p("scheduleCode");
            ClassSchedule cs = code == null || code.isEmpty() ? null : state.classByCode(a, code);
            String report = cs != null && state.status(cs).equals("COMPLETED") ? link(r, "classReport") + cs.code() : null;
            String base = link(r, "resources") + lesson.get("lessonId").getAsString();
            return obj("id", lesson.get("lessonId"), "name", lesson.get("name"), "number", lesson.get("sn"),
                    "serialNumber", lesson.get("sn"), "topic", lesson.get("topic"), "subTopic", lesson.get("name"),
                    "objective", lesson.get("objective"), "goal", lesson.get("objective"), "vocabularies", lesson.get("vocabularies"),
                    "sentencePatterns", lesson.get("sentencePatterns"), "classReportUrl", report,
                    "handoutCoursewareUrl", base + "/course_ware", "reviewManualUrl", base + "/review_material", "sequence", 0);
        });
        get("/app/api/webhub/booking/class/lessonDetail", r -> {
            Account a = user(r);
            ClassSchedule cs = state.classByCode(a, r.need("classScheduleCode"));
            JsonObject sc = scheduleCourse(a, cs, r);
            JsonObject lesson = state.lesson(cs.lessonId);
            String status = state.status(cs);
            return obj("classScheduleId", cs.id, "classScheduleCode", cs.code(), "courseId", cs.courseId, "lessonId", cs.lessonId,
                    "studentId", cs.studentId, "teacherId", cs.teacherId, "teacherShowName", sc.get("teacherShowName"),
                    "teacherAvatar", sc.get("teacherAvatar"), "sn", lesson.get("sn"), "snLong", lesson.get("sn"),
                    "classStatus", status, "classStatusDesc", state.subStatus(cs), "classScheduleTime", cs.time,
                    "teacherEvaluation", null, "classFeedbackStatus", false,
                    "classReportUrl", status.equals("COMPLETED") ? link(r, "classReport") + cs.code() : null,
                    "curriculumLessonDetail", obj("topic", lesson.get("topic"), "lessonName", lesson.get("name"), "time", 25,
                            "objective", lesson.get("objective"), "vocabularies", lesson.get("vocabularies"),
                            "sentencePatterns", lesson.get("sentencePatterns"), "grammar", lesson.get("grammar")),
                    "resourceList", sc.get("resourceList"), "supportCancel", sc.get("supportCancel"),
                    "replayUrl", sc.get("replayUrl"), "replayStatus", sc.get("replayStatus"));
        });
        get("/pad/api/room/getMobileRequest", r -> {
            Account a = user(r);
            ClassSchedule cs = state.classOf(a, r.l("classId"));
            long now = System.currentTimeMillis();
            if (!state.status(cs).equals("BOOKED") || now < cs.time - state.enterBeforeMillis) {
                throw new Failure(BackendState.NOT_ALLOWED, "The classroom opens " + state.enterBeforeMillis / 60_000 + " minutes before the class");
            }
            Student s = state.student(a, cs.studentId);
            synchronized (state) {
                cs.entered = true;
            }
            return obj("roomId", cs.id, "serial", cs.code(), "nickName", s.englishName, "role", "2", "roomType", "1V1",
                    "pid", String.valueOf(s.id), "clientId", String.valueOf(s.id), "token", java.util.UUID.randomUUID().toString().replace("-", ""),
                    "enterUrl", link(r, "classroom") + cs.code(), "host", null, "password", "", "hiddenLeaveDialog", false);
        });
        get("/pad/api/room/enterClassRoomCallBack", r -> {
            ClassSchedule cs = state.classByCode(user(r), r.need("classScheduleCode"));
            synchronized (state) {
                cs.entered = true;
            }
            return null;
        });
        get("/pad/api/room/getWatchUrl", r -> {
            Account a = user(r);
            ClassSchedule cs = state.classByCode(a, r.need("code"));
            if (replayStatus(cs, state.status(cs)) != 1) {
                throw new Failure(BackendState.NOT_ALLOWED, "There is no replay of this class");
            }
            return obj("replayUrl", link(r, "replay") + cs.code(), "roomType", "1V1");
        });
        post("/pad/api/material/viewStatus/update", r -> {
            state.markDone(user(r), 0, r.l("studentId"), r.l("lessonId"), r.need("materialTypeEnum"));
            return null;
        });
        post("/pad/api/material/v2/viewStatus/update", r -> {
            state.markDone(user(r), r.l("classId"), r.l("studentId"), r.l("lessonId"), r.need("materialTypeEnum"));
            return null;
        });
    }

    private JsonObject card(JsonObject c, long studentId, int weight) {
        return obj("id", c.get("courseId"), "studentId", studentId, "classType", c.get("classification"), "ageStart", c.get("ageStart"),
                "ageEnd", c.get("ageEnd"), "subCode", c.get("subCode"), "subName", c.get("subName"), "cardStyle", 1, "cardFormat", 1,
                "cardShowName", c.get("cardName"), "cardDesc", c.get("cardDesc"), "cardBgColor", c.get("cardBgColor"), "pcPic", c.get("pcPic"),
                "cardInfo", c.get("cardDesc"), "cardCode", c.get("cardCode"), "weight", weight, "courseId", c.get("courseId"), "status", 1,
                "courseType", c.get("cardCode"), "courseTypeName", c.get("packageShowName"), "trialStatus", 0);
    }

    /** Course cards of a subject, grouped by card type; with mine, only the cards the family holds class hours for. */
    private JsonArray cards(Req r, boolean mine) {
        Account a = mine ? user(r) : userOrNull(r);
        Map<String, JsonObject> types = new java.util.LinkedHashMap<>();
        int weight = 0;
        for (JsonElement e : state.seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            String cardCode = c.get("cardCode").getAsString();
            if (!c.get("subCode").getAsString().equals(r.p("subCode")) || mine && !a.inventory.containsKey(cardCode)) {
                continue;
            }
            JsonObject type = types.computeIfAbsent(cardCode, k -> obj("typeCode", k, "typeName", c.get("cardName"),
                    "cardTypeName", c.get("cardName"), "typeWeight", types.size() + 1, "langName", c.get("cardName"), "cardListVOS", new JsonArray()));
            type.getAsJsonArray("cardListVOS").add(card(c, r.l("studentId"), ++weight));
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        return list;
    }

    private void routeBook() {
        get("/app/config/bookClassUrl", r -> obj("link", link(r, "books")));
        get("/app/api/course/package/getCourseSubjectList", r -> {
            Map<String, JsonObject> subjects = new java.util.LinkedHashMap<>();
            for (JsonElement e : state.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                subjects.computeIfAbsent(c.get("subCode").getAsString(), k -> obj("id", subjects.size() + 1, "subCode", k,
                        "subName", c.get("subName"), "langName", c.get("subName"), "status", 1, "weight", subjects.size() + 1));
            }
            JsonArray list = new JsonArray();
            subjects.values().forEach(list::add);
            return list;
        });
        get("/app/api/course/package/getCourseCardList", r -> cards(r, false));
        get("/app/api/course/package/getStudentCourseCardList", r -> cards(r, true));
        get("/app/api/course/package/getCourseCardDetail", r -> {
            JsonArray packages = new JsonArray();
            JsonArray groups = new JsonArray();
            JsonObject first = null;
            for (JsonElement e : state.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("cardCode").getAsString().equals(r.p("cardCode"))) {
                    first = first == null ? c : first;
                    JsonObject pkg = obj("courseId", c.get("courseId"), "courseVersion", 1, "courseType", c.get("cardCode"),
                            "packageGroupCode", c.get("subCode"), "sequenceType", 0, "packageShowName", c.get("packageShowName"));
                    packages.add(pkg);
                    JsonArray mobileList = new JsonArray();
                    mobileList.add(pkg);
                    groups.add(obj("groupName", c.get("courseName"), "courseGroupName", c.get("packageShowName"), "langName", c.get("courseName"),
                            "groupCode", c.get("subCode"), "weight", groups.size() + 1, "mobileList", mobileList));
                }
            }
            if (first == null) {
                throw new Failure(BackendState.NOT_FOUND, "No course card " + r.p("cardCode"));
            }
            return obj("cardCode", first.get("cardCode"), "cardInfo", first.get("cardDesc"), "pcPic", first.get("pcPic"),
                    "coursePackageList", null, "coursePackageMobileList", packages, "coursePackageGroupList", groups);
        });
        Function<Req, Object> courseware = r -> {
            user(r);
            JsonObject lesson = state.lesson(r.l("lessonId"));
            if (lesson == null) {
                throw new Failure(BackendState.NOT_FOUND, "No such lesson");
            }
            JsonArray pages = new JsonArray();
            pages.add(link(r, "resources") + lesson.get("lessonId").getAsString() + "/course_ware");
            JsonObject course = null;
            for (JsonElement e : state.seed.getAsJsonArray("courses")) {
                course = e.getAsJsonObject().getAsJsonArray("lessons").contains(lesson) ? e.getAsJsonObject() : course;
            }
            return obj("lessonTopic", lesson.get("topic"), "courseName", course.get("courseName"), "serialNumber", lesson.get("sn"),
                    "editorPreviewUrl", pages, "dbycoursewareUrl", new JsonArray(), "type", 1);
        };
        get("/app/api/material/courseware/preview", courseware);
        get("/pad/api/material/courseware/preview", courseware);
    }

    // ---- mine page, inventory, CMS links, sites, upgrade, ads ----

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private JsonElement withLang(JsonElement e, Req r) {
        return JsonParser.parseString(e.toString().replace("{lang}", r.lang));
    }

    private void routeMineAndConfig() {
        JsonObject mine = state.seed.getAsJsonObject("mine");
        get("/app/api/inventory/course/getInventorySummary", r -> {
            Account a = user(r);
            JsonArray family = new JsonArray();
            family.add(obj("id", a.familyId, "name", a.firstName, "inventoryUrl", link(r, "inventory"), "inventory", inventoryByType(a)));
            return obj("inventoryUrl", link(r, "inventory"), "family", family, "student", new JsonArray(), "minimumCreditConsumption", null);
        });
        get("/app/api/intern/parent/getClassTeacherInfo", r -> {
            user(r);
            return mine.get("classTeacher");
        });
        get("/app/route/getPageConfig", r -> {
            JsonObject pages = mine.getAsJsonObject("pageConfig");
            String key = r.p("key") == null ? "me" : r.p("key");
            return pages.has(key) ? withLang(pages.get(key), r) : new JsonArray();
        });
        get("/app/route/referral", r -> withLang(mine.get("referral"), r));
        get("/app/api/trail/prefill/ucenter", r -> {
            boolean unpaid = r.token == null || state.byToken(r.token).inventory.isEmpty();
            return unpaid ? withLang(mine.get("freeBanners"), r) : new JsonArray();
        });
        get("/app/api/intern/parent/checkReminderCard", r -> {
            Account a = user(r);
            double hours = 0;
            for (JsonElement e : state.inventory(a)) {
                hours += e.getAsJsonObject().get("quantity").getAsDouble();
            }
            boolean booked = false;
            for (ClassSchedule cs : state.classesOf(a)) {
                booked |= state.status(cs).equals("BOOKED");
            }
            boolean remind = hours > 0 && !booked;
            return obj("hasReminderCard", remind, "title", remind ? "You have " + (int) hours + " class hours left" : null,
                    "subTitle", remind ? "Book the next class now" : null, "buttonContent", remind ? "Book" : null,
                    "jumpUrl", remind ? link(r, "trialBooking") : null);
        });
        get("/api/intern/user/userCancelUrl", r -> {
            user(r);
            return obj("url", link(r, "userCancel"));
        });
        get("/app/config/privacyPolicyUrl", r -> obj("link", link(r, "privacyPolicy")));
        post("/app/api/push/token/bind", r -> {
            state.bindPush(user(r), r.need("deviceId"), r.need("pushToken"));
            return obj("bound", true);
        });
        post("/app/api/push/token/unbind", r -> {
            state.bindPush(user(r), r.need("deviceId"), null);
            return obj("bound", false);
        });
        // The CMS link templates, one member per site; the app fills in {lang} itself.
        get("/app/api/intern/user/getCmsContent", r -> {
            JsonObject content = new JsonObject();
            for (JsonElement e : state.seed.getAsJsonArray("sites")) {
                content.add(e.getAsJsonObject().get("code").getAsString(), state.seed.get("cmsLinks"));
            }
            return content;
        });
        get("/api/platform/businessBasic/config/", r -> {
            String code = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject site = state.site(code);
            if (site == null) {
                throw new Failure(BackendState.NOT_FOUND, "No site " + code);
            }
            return obj("id", site.get("busId"), "busId", site.get("busId"), "busCode", code, "busName", site.get("text"),
                    "timeZone", site.get("timeZone"), "busLanguage", site.get("busLanguage"), "defaultDb", null,
                    "busType", 1, "userMode", null, "maxChild", site.get("maxChild"));
        });
        get("/app/route/business", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.seed.getAsJsonArray("sites")) {
                JsonObject s = e.getAsJsonObject();
                list.add(obj("code", s.get("code"), "text", s.get("text"), "image", s.get("image")));
            }
            return list;
        });
        get("/app/route/getUserPrompt", r -> state.seed.get("userPrompt"));
        get("/app/version/status", r -> {
            JsonObject up = state.seed.getAsJsonObject("upgrade");
            String version = r.version == null || r.version.isEmpty() ? "0" : r.version;
            String status = compareVersions(version, up.get("minVersion").getAsString()) < 0 ? "MUST_UPDATE"
                    : compareVersions(version, up.get("latestVersion").getAsString()) < 0 ? "SHOULD_UPDATE" : "NO_UPDATE";
            return obj("versionStatus", status, "latestVersion", up.get("latestVersion"), "updateContent", up.get("updateContent"),
                    "androidDownloadUrl", up.get("androidDownloadUrl"), "localMsg", null);
        });
        // the launch ads of the site the app asks for (its "key"), each picture served from here
        get("/api/intern/app/home/firstScreen", r -> {
            JsonElement ads = state.seed.getAsJsonObject("ads").getAsJsonObject("firstScreen").get(r.need("key"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ads == null ? new JsonArray() : ads.getAsJsonArray()) {
                JsonObject ad = withLang(e, r).getAsJsonObject();
                ad.remove("image");
                ad.addProperty("imageUrl", "http://" + r.host + AD_IMAGES + ad.get("key").getAsString() + ".jpg");
                list.add(ad);
            }
            return list;
        });
        post("/app/jigsaw/advBehavior/appReport", r -> {
            state.report(r.path, r.json);
            return "ok";
        });
    }

    private static final String AD_IMAGES = "/files/ad/";

    /** The classroom server's calls (/ClientAPI/...), answered from the seed and the rooms' state. */
    private void routeClassroomServer() {
        // the chat translation's languages (TranslationLanguagePopupWindow): the seed's
        // "translateLanguages", each a code and a name, result 0
        routes.put("POST /ClientAPI/getTranslateList", r -> obj("result", 0, "data", state.seed.getAsJsonArray("translateLanguages").deepCopy()));
        // the course bind (CourseRequestUtil, a path this build names): the files and folders are
        // bound to the room whose serial is sent; result 0 with the room's bound files and folders,
        // else 4007 (no such room)
        routes.put("POST /ClientAPI/bindCourse", r -> {
            ClassSchedule cs = state.classByCode(r.need("serial"));
            if (cs == null) {
                return obj("result", 4007);
            }
            JsonArray[] bound = state.bindCourse(cs.code(), JsonParser.parseString(r.need("filelist")).getAsJsonArray(),
                    JsonParser.parseString(r.need("cataloglist")).getAsJsonArray());
            return obj("result", 0, "filelist", bound[0], "cataloglist", bound[1]);
        });
        // the recorded-class list (LivePlayBackActivity): the seed's "recordings" of the room's lesson,
        // for the room whose serial is asked; result 0 with the list, else 4007 (no such room)
        routes.put("POST /ClientAPI/getmp4recordlist", r -> {
            ClassSchedule cs = state.classByCode(r.need("serial"));
            JsonArray list = new JsonArray();
            for (JsonElement e : cs == null ? new JsonArray() : state.seed.getAsJsonArray("recordings")) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("lessonId").getAsLong() == cs.lessonId) {
                    int seconds = rec.get("seconds").getAsInt();
                    list.add(obj("record_title", rec.get("title"), "duration_text", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                            "https_playpath_mp4", link(r, "replay") + cs.code() + "/" + (list.size() + 1) + ".mp4"));
                }
            }
            return obj("result", cs == null ? 4007 : 0, "recordlist", list);
        });

        // the roll call's sign-in (the path is this build's own): by room serial, roll call and user
        routes.put("POST /ClientAPI/signIn", r -> {
            String signinid = r.p("signinid");
            if (state.classByCode(r.p("serial")) == null || signinid == null || signinid.isEmpty()) {
                return obj("result", 4007, "msg", "No such room or roll call");
            }
            state.signIn(r.p("serial"), signinid, r.p("userid"));
            return obj("result", 0);
        });

        // The red packet (TkLiveRedPacketDialog; the paths are this build's own): the seed's "redpackets" of the
        // room's lesson, by id. A grab gives the user (peerid) one share while any are left, a repeat grab the
        // same share; the detail only reads. Both answer status 1 while the user holds a share or shares are
        // left, else 2 (all taken and none for the user), the user's share (0 without one), the share count, the
        // amount and who got what; else result 4007.
        Function<Boolean, Function<Req, Object>> redpacket = grab -> r -> {
            ClassSchedule cs = state.classByCode(r.need("serial"));
            for (JsonElement e : cs == null ? new JsonArray() : state.seed.getAsJsonArray("redpackets")) {
                JsonObject packet = e.getAsJsonObject();
                if (packet.get("lessonId").getAsLong() == cs.lessonId && packet.get("id").getAsString().equals(r.need("redpacketId"))) {
                    Map<String, JsonObject> taken = state.redpacketShares(cs, packet, r.need("peerid"), r.p("nickname"), grab);
                    JsonObject mine = taken.get(r.need("peerid"));
                    JsonArray records = new JsonArray();
                    taken.values().forEach(records::add);
                    return obj("result", 0, "status", mine != null || taken.size() < packet.get("shares").getAsInt() ? 1 : 2,
                            "getPacketNum", mine == null ? 0 : mine.get("packetNum").getAsInt(), "packetCount", packet.get("shares"),
                            "countNum", packet.get("amount"), "records", records);
                }
            }
            return obj("result", 4007);
        };
        routes.put("POST /ClientAPI/grabRedpacket", redpacket.apply(true));
        routes.put("POST /ClientAPI/getRedpacketDetail", redpacket.apply(false));
    }

    /**
     * The launch ad's picture (GET, and HEAD for its length): a JPEG of the seed's size and colour
     * with the ad's title on it; 404 for a key no site has.
     */
    private void handleAdImage(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(AD_IMAGES.length()).replaceFirst("\\.jpg$", "");
        JsonObject ad = null;
        for (Map.Entry<String, JsonElement> site : state.seed.getAsJsonObject("ads").getAsJsonObject("firstScreen").entrySet()) {
            for (JsonElement e : site.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                    ad = e.getAsJsonObject();
                }
            }
        }
        if (ad == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        JsonObject image = ad.getAsJsonObject("image");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(image.get("width").getAsInt(),
                image.get("height").getAsInt(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.decode(image.get("color").getAsString()));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 32));
        g.drawString(ad.get("title").getAsString(), 24, img.getHeight() / 2);
        g.dispose();
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", jpg);
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(jpg.size()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, jpg.size());
        try (OutputStream os = ex.getResponseBody()) {
            jpg.writeTo(os);
        }
    }

    // ---- one-key sign-in: the carrier confirms the token's number, which logs in or signs up ----

    private void routeOneKeyLogin() {
        post("/app/api/intern/user/oneKeyLogin", r -> {
            String[] line = state.useOneKeyToken(r.need("accessToken"));
            Account a = state.find(line[1], line[0]);
            return a != null ? login(a, "LOGIN_ONE_KEY") : login(state.signUp(line[1], line[0], null, r.site), "SignUp");
        });
    }

    // ---- media room: the categories of a resource type (0 videos, 1 audios), each with its series ----

    private JsonObject mediaCategory(long id) {
        for (JsonElement e : state.seed.getAsJsonArray("mediaRoom")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(BackendState.NOT_FOUND, "No such category");
    }

    private void routeMediaRoom() {
        get("/api/multimedia/categories", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.seed.getAsJsonArray("mediaRoom")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("resourceType").getAsLong() == r.l("resourceType")) {
                    list.add(obj("categoryName", c.get("categoryName"), "id", c.get("id")));
                }
            }
            return list;
        });
        // the category's resources, series after series, from startIndex on (expectationCount of them)
        get("/api/multimedia/streamOfMultiResource", r -> {
            JsonArray groups = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : mediaCategory(r.l("categoryId")).getAsJsonArray("series")) {
                JsonObject series = e.getAsJsonObject();
                JsonArray resources = series.getAsJsonArray("resources");
                groups.add(obj("categoryName", series.get("categoryName"), "id", series.get("id"), "count", resources.size()));
                for (JsonElement res : resources) {
                    JsonObject item = res.getAsJsonObject().deepCopy();
                    item.add("categoryId", series.get("id"));
                    all.add(item);
                }
            }
            int start = (int) r.l("startIndex");
            int end = Math.min(all.size(), start + (r.p("expectationCount") == null ? 12 : (int) r.l("expectationCount")));
            JsonArray page = new JsonArray();
            for (int i = start; i < end; i++) {
                page.add(all.get(i));
            }
            return obj("categoryGroups", groups, "resources", page, "nextIndex", end < all.size() ? end : null);
        });
    }

    // ---- my courses (pad): a child's lessons of a course card, in order or not, levels, units, AI lessons ----

    /** The seed's courses of a card type (and of courseId, when given). */
    private List<JsonObject> coursesOf(String cardCode, long courseId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cardCode").getAsString().equals(cardCode) && (courseId == 0 || c.get("courseId").getAsLong() == courseId)) {
                list.add(c);
            }
        }
        if (list.isEmpty()) {
            throw new Failure(BackendState.NOT_FOUND, "No such course");
        }
        return list;
    }

    /** The distinct units of a course's lessons, in order. */
    private static JsonArray units(JsonObject course) {
        JsonArray units = new JsonArray();
        for (JsonElement l : course.getAsJsonArray("lessons")) {
            JsonObject unit = l.getAsJsonObject().getAsJsonObject("unit");
            if (!units.contains(unit)) {
                units.add(unit);
            }
        }
        return units;
    }

    private void routeMyCourse() {
        // the child's classes of the card's courses, by time
        get("/pad/api/course/package/getClassScheduleForRandom", r -> {
            Account a = user(r);
            Student s = state.student(a, r.l("studentId"));
            List<JsonObject> courses = coursesOf(r.need("cardCode"), r.l("courseId"));
            JsonArray list = new JsonArray();
            for (ClassSchedule cs : state.classesOf(a)) {
                if (cs.studentId == s.id && courses.contains(state.course(cs.courseId))) {
                    list.add(lessonBean(a, cs, r));
                }
            }
            return list;
        });
        // the course's lessons in order (of one unit, when given), each with the child's last class of it
        get("/pad/api/course/package/getClassScheduleByOrderlyClass", r -> {
            Account a = user(r);
            Student s = state.student(a, r.l("studentId"));
            JsonObject course = coursesOf(r.need("cardCode"), r.l("courseId")).get(0);
            JsonArray cards = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if (r.l("unitId") != 0 && lesson.getAsJsonObject("unit").get("id").getAsLong() != r.l("unitId")) {
                    continue;
                }
                JsonObject card = obj("lessonId", lesson.get("lessonId"), "lessonSn", lesson.get("sn"), "lessonNumber", lesson.get("sn"),
                        "lessonTopic", lesson.get("name"), "studentId", s.id, "courseId", course.get("courseId"),
                        "courseName", course.get("courseName"), "courseType", course.get("cardCode"), "classStatus", null);
                for (ClassSchedule cs : state.classesOf(a)) {
                    if (cs.studentId == s.id && cs.lessonId == lesson.get("lessonId").getAsLong()) {
                        card = lessonBean(a, cs, r);
                    }
                }
                cards.add(card);
            }
            return obj("courseId", course.get("courseId"), "levelId", course.getAsJsonObject("level").get("id"),
                    "unitId", r.l("unitId"), "scheduleCardVO", cards);
        });
        get("/pad/api/course/tree/findLevelByCourseId", r -> {
            state.student(user(r), r.l("studentId"));
            JsonArray levels = new JsonArray();
            levels.add(courseById(r.l("courseId")).get("level"));
            return obj("levelList", levels);
        });
        get("/pad/api/course/tree/findUnitsByLevelId", r -> {
            state.student(user(r), r.l("studentId"));
            JsonObject course = courseById(r.l("courseId"));
            return course.getAsJsonObject("level").get("id").getAsLong() == r.l("levelId") ? units(course) : new JsonArray();
        });
        get("/pad/api/course/tree/findUnitsByCourseId", r -> units(courseById(r.l("courseId"))));
        // the child's AI lessons (of one unit, when given)
        get("/pad/api/course/package/getEquityLessonList", r -> {
            Student s = state.student(user(r), r.l("studentId"));
            JsonObject course = state.seed.getAsJsonObject("aiCourse");
            JsonArray cards = new JsonArray();
            for (JsonObject lesson : state.aiLessons(s)) {
                if (r.l("unitId") == 0 || lesson.getAsJsonObject("unit").get("id").getAsLong() == r.l("unitId")) {
                    cards.add(aiLessonBean(s, lesson));
                }
            }
            return obj("courseId", course.get("courseId"), "levelId", course.getAsJsonObject("level").get("id"),
                    "unitId", r.l("unitId"), "equityCardVO", cards);
        });
    }

    private JsonObject courseById(long courseId) {
        JsonObject course = state.course(courseId);
        if (course == null) {
            throw new Failure(BackendState.NOT_FOUND, "No such course");
        }
        return course;
    }

    // ---- pad study home: tabs, the default child's lessons, AI lessons, dino rights ----

    private void routePadHome() {
        routes.put("GET /pad/api/course/package/getCourseSubjectList", routes.get("GET /app/api/course/package/getCourseSubjectList"));
        // the pad's "my courses" (its only caller): the cards of the types the family holds class hours for
        routes.put("GET /pad/api/course/package/getCourseCardList", routes.get("GET /app/api/course/package/getStudentCourseCardList"));
        routes.put("GET /pad/api/course/package/getCourseCardDetail", routes.get("GET /app/api/course/package/getCourseCardDetail"));
        get("/api/masti/dinoRightsExists", r -> obj("exists", user(r).inventory.containsKey("AI")));
        get("/pad/api/class/getHomeLessonData", r -> {
            Account a = user(r);
            String want = r.need("classStatus");
            String subject = r.p("subjectCode");
            long from = r.l("scheduleTimeBegin");
            long to = r.l("scheduleTimeEnd");
            List<ClassSchedule> list = new java.util.ArrayList<>();
            for (ClassSchedule cs : state.classesOf(a)) {
                String st = state.status(cs);
                JsonObject course = state.course(cs.courseId);
                if (want.equals(st) && cs.studentId == r.l("studentId")
                        && (subject == null || subject.isEmpty() || subject.equals(course.get("subCode").getAsString()))
                        && (from == 0 || cs.time >= from) && (to == 0 || cs.time <= to)) {
                    list.add(cs);
                }
            }
            list.sort((x, y) -> Long.compare(x.time, y.time));
            if ("desc".equals(r.p("sort"))) {
                java.util.Collections.reverse(list);
            }
            JsonArray items = new JsonArray();
            for (int i = (int) r.l("pageStartIndex"); i <= r.l("pageEndIndex") && i < list.size(); i++) {
                items.add(lessonBean(a, list.get(i), r));
            }
            return items;
        });
        // after an AI replay the child's next AI lesson unlocks
        post("/app/api/equity/unlockNextLesson", r -> state.unlockAfter(state.student(user(r), r.l("studentId")), r.l("lessonId")));
        // status 0: the lessons still to take (not completed)
        get("/pad/api/course/ai/getLessonList", r -> {
            Student s = state.student(user(r), r.l("studentId"));
            JsonArray list = new JsonArray();
            for (JsonObject lesson : state.aiLessons(s)) {
                if (!"0".equals(r.p("status")) || lesson.get("status").getAsInt() != 2) {
                    list.add(aiLessonBean(s, lesson));
                }
            }
            return list;
        });
        // the class replay: the gateway gives a completed class's VPS address, which serves the
        // room (its courseware page and the teacher's and student's videos) as MediaInfo JSON
        get("/api/noncore/class/", r -> {
            Account a = user(r);
            String id = r.path.substring("/api/noncore/class/".length()).split("/")[0];
            ClassSchedule cs = id.matches("\\d+") ? state.classOf(a, Long.parseLong(id)) : state.classByCode(a, id);
            if (replayStatus(cs, state.status(cs)) != 1) {
                throw new Failure(BackendState.NOT_ALLOWED, "This class has no replay");
            }
            String base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
            return obj("className", state.lesson(cs.lessonId).get("name"),
                    "classroom", cs.code(), "url", base + "vps/room?code=" + cs.code() + "&token=" + r.token,
                    "classDuration", state.classMillis / 1000, "scheduleTime", cs.time, "isVps", 1);
        });
        get("/vps/room", r -> {
            r.token = r.p("token");
            Account a = user(r);
            ClassSchedule cs = state.classByCode(a, r.need("code"));
            String video = link(r, "replay") + cs.code();
            JsonArray media = new JsonArray();
            for (String role : new String[]{"TEACHER", "STUDENT"}) {
                JsonArray urls = new JsonArray();
                urls.add(video + "/" + role.toLowerCase(Locale.ROOT) + ".mp4");
                media.add(obj("uid", role.equals("TEACHER") ? cs.teacherId : cs.studentId, "role", role,
                        "startTime", cs.time, "endTime", cs.time + state.classMillis, "url", urls));
            }
            JsonObject info = obj("classroom", cs.code(), "courseUrl", link(r, "resources") + cs.lessonId + "/course_ware",
                    "media", media, "chats", new JsonArray(), "micInfo", new JsonArray());
            return info.toString();
        });
        JsonObject pad = state.seed.getAsJsonObject("padHome");
        get("/pad/api/home/tabs", r -> {
            user(r);
            return pad.get("tabs");
        });
        get("/pad/api/home/tabItems", r -> {
            user(r);
            JsonArray items = new JsonArray();
            for (JsonElement e : pad.getAsJsonArray("tabItems")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (item.get("tabCode").getAsString().equals(r.p("tabCode"))) {
                    item.addProperty("url", item.get("url").getAsString().replace("{lang}", r.lang));
                    items.add(item);
                }
            }
            return items;
        });
    }

    /** A class as a lesson card of the pad (CourseBean). */
    private JsonObject lessonBean(Account a, ClassSchedule cs, Req r) {
        JsonObject lesson = scheduleCourse(a, cs, r);
        lesson.addProperty("scheduleTime", cs.time);
        lesson.add("lessonSn", lesson.get("lessonSN"));
        lesson.add("lessonNumber", lesson.get("lessonSN"));
        lesson.add("lessonTopic", lesson.get("lessonSubject"));
        return lesson;
    }

    /** One of a child's AI lessons (AICourseBean), with the child's status: 0 locked, 1 unlocked, 2 completed. */
    private JsonObject aiLessonBean(Student s, JsonObject lesson) {
        JsonObject course = state.seed.getAsJsonObject("aiCourse");
        JsonObject unit = lesson.getAsJsonObject("unit");
        return obj("classId", 0, "courseId", course.get("courseId"), "coverImageUrl", lesson.get("cover"), "homeworkUrl", null,
                "lesson", lesson.get("name"), "lessonId", lesson.get("lessonId"), "lessonNumber", lesson.get("sn"),
                "lessonSN", lesson.get("sn"), "lessonSubject", lesson.get("name"), "lessonTopic", lesson.get("topic"),
                "level", course.getAsJsonObject("level").get("name"), "levelId", course.getAsJsonObject("level").get("id"),
                "packageShowName", course.get("packageShowName"), "resourceList", new JsonArray(), "status", lesson.get("status"),
                "studentId", s.id, "teacherAvatar", null, "teacherName", null, "unit", unit.get("name"), "unitId", unit.get("id"));
    }

    // ---- shared requests: entitlements, AI room, server time, account state, learning summary ----

    private void routeCommon() {
        get("/app/api/equity/waitAllotList", r -> {
            Account a = user(r);
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject eq : a.equities) {
                    if (eq.get("status").getAsInt() == 0) {
                        list.add(obj("id", eq.get("id"), "studentId", 0, "orderId", eq.get("orderId"), "productName", eq.get("productName"),
                                "cardPic", eq.get("cardPic"), "courseId", eq.get("courseId"), "createTime", eq.get("createTime")));
                    }
                }
            }
            return list;
        });
        get("/app/api/equity/allotStudentList", r -> {
            Account a = user(r);
            JsonObject wait = state.equity(a, r.l("equityId"), true);
            JsonArray list = new JsonArray();
            for (Student s : a.students) {
                // 1: the child may take it; 0: the child already has this course
                int allotStatus = 1;
                for (JsonObject eq : a.equities) {
                    if (eq.get("status").getAsInt() == 1 && eq.has("studentId") && eq.get("studentId").getAsLong() == s.id
                            && eq.get("courseId").equals(wait.get("courseId"))) {
                        allotStatus = 0;
                    }
                }
                list.add(obj("id", s.id, "englishName", s.englishName, "avatar", s.avatar, "type", 0, "allotStatus", allotStatus));
            }
            return list;
        });
        post("/app/api/equity/allot", r -> {
            state.allot(user(r), r.l("equityId"), r.l("studentId"));
            return obj("result", 1);
        });
        post("/app/api/equity/changeStatus", r -> {
            state.setEquityStatus(user(r), r.l("equityId"), (int) r.l("status"));
            return true;
        });
        get("/app/api/ai/classroom/url", r -> {
            Student s = state.student(user(r), r.l("studentId"));
            JsonObject lesson = state.lesson(r.l("lessonId"));
            if (lesson == null) {
                throw new Failure(BackendState.NOT_FOUND, "No such lesson");
            }
            return obj("lessonSN", lesson.get("sn"), "roomUrl", link(r, "aiClassroom") + lesson.get("lessonId").getAsString() + "?student=" + s.id);
        });
        get("/app/api/common/serverTime", r -> obj("currentDateTime", System.currentTimeMillis()));
        get("/app/api/intern/parent/appStatus", r -> obj("parent", loginBean(user(r), r.token, null)));
        get("/app/api/intern/parent/learningInfo", r -> {
            Account a = user(r);
            long weekStart = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault())
                    .toInstant().toEpochMilli();
            JsonArray list = new JsonArray();
            for (Student s : a.students) {
                java.util.Set<String> days = new java.util.HashSet<>();
                int classes = 0;
                for (ClassSchedule cs : state.classesOf(a)) {
                    if (cs.studentId == s.id && cs.time >= weekStart && state.status(cs).equals("COMPLETED")) {
                        classes++;
                        days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(cs.time)));
                    }
                }
                list.add(obj("studentId", s.id, "englishName", s.englishName, "avatar", s.avatar,
                        "statPageUrl", link(r, "learningStats") + s.id, "learningTime", obj("daysThisWeek", days.size(),
                                "minsThisWeek", classes * state.classMillis / 60_000, "level", null, "levelColor", null)));
            }
            return list;
        });
        post("/app/api/log/report", r -> {
            state.report(r.path, r.json);
            return null;
        });
    }

    // ---- class hours by inventory type (the book screen's count) ----

    /** The family's class hours left, one row per inventory type, in the order the types were bought. */
    private JsonArray inventoryByType(Account a) {
        JsonArray inv = new JsonArray();
        int weight = 0;
        for (JsonElement e : state.inventory(a)) {
            JsonObject i = e.getAsJsonObject();
            double q = i.get("quantity").getAsDouble();
            weight++;
            inv.add(obj("priAvailableQuantity", q, "availableQuantity", q, "typeCode", i.get("typeCode"),
                    "typeName", i.get("typeName"), "typeShowName", i.get("typeName"), "weight", weight,
                    "availableQuantityWeight", weight, "classification", i.get("classification")));
        }
        return inv;
    }

    private void routeInventory() {
        get("/app/api/inventory/course/getInventoryByInventoryType",
                r -> obj("inventoryUrl", link(r, "inventory"), "inventory", inventoryByType(user(r))));
    }

    // ---- home feed ----

    private Account userOrNull(Req r) {
        return r.token == null ? null : state.byToken(r.token);
    }

    private JsonObject lessonCard(Account a, ClassSchedule cs, Req r) {
        Student s = state.student(a, cs.studentId);
        JsonObject course = state.course(cs.courseId);
        JsonObject lesson = state.lesson(cs.lessonId);
        return obj("scheduleTime", cs.time, "lessonName", lesson.get("name"), "avatar", s.avatar, "englishName", s.englishName,
                "subjectType", course.get("classification"), "courseName", course.get("courseName"), "studentId", s.id,
                "lessonId", cs.lessonId, "type", 0, "cardCode", course.get("cardCode"), "courseId", cs.courseId,
                "link", link(r, "resources") + cs.lessonId, "lessonSN", lesson.get("sn"));
    }

    /** Upcoming classes of the family, the next one first. */
    private JsonArray lessons(Account a, Req r) {
        JsonArray list = new JsonArray();
        if (a != null) {
            for (ClassSchedule cs : state.classesOf(a)) {
                String st = state.status(cs);
                if (st.equals("BOOKED")) {
                    list.add(lessonCard(a, cs, r));
                }
            }
        }
        return list;
    }

    private void routeHome() {
        JsonObject home = state.seed.getAsJsonObject("home");
        get("/api/intern/app/home/getParentHome", r -> {
            Account a = userOrNull(r);
            return obj("banner", withLang(home.get("banners"), r), "lesson", lessons(a, r), "lessonType", 0,
                    "operation", withLang(home.get("operation"), r), "type", 0,
                    "studyResourceSectionsList", home.get("sections"));
        });
        get("/app/homePage/operationInfo", r -> obj("banner", withLang(home.get("banners"), r), "bookGuide", withLang(home.get("bookGuide"), r),
                "expandLearning", withLang(home.get("expandLearning"), r), "type", 0));
        get("/app/homePage/courseInfo", r -> obj("lesson", lessons(user(r), r), "type", 0));
        get("/app/homePage/brandInfo", r -> home.get("brandInfo"));
        get("/app/config/contactService", r -> withLang(home.get("contactService"), r));
        get("/app/config/scheduleUrl", r -> obj("link", home.get("scheduleUrl").getAsString().replace("{lang}", r.lang)));
        get("/cms/api/config", r -> {
            JsonElement tree = home.getAsJsonObject("cms").get(r.need("key"));
            if (tree == null) {
                throw new Failure(BackendState.BAD_REQUEST, "Unknown key");
            }
            JsonObject node = withLang(tree, r).getAsJsonObject();
            if (r.l("level") < 2) {
                node.remove("childData");
            }
            return node;
        });
        get("/api/intern/app/home/diamondPosition", r -> withLang(home.get("diamonds"), r));
        get("/app/api/trail/prefill/home", r -> {
            Account a = userOrNull(r);
            return a == null || a.inventory.isEmpty() ? withLang(state.seed.getAsJsonObject("mine").get("freeBanners"), r) : new JsonArray();
        });
        get("/app/api/class/bookGuide", r -> {
            Account a = user(r);
            return lessons(a, r).size() == 0 ? withLang(home.get("bookGuide"), r) : obj("buttonIcon", null, "buttonLink", null);
        });
        get("/api/intern/app/home/getStudyResourceConfig", r -> home.get("sections"));
        get("/api/intern/app/home/getStudyResource", r -> {
            Account a = userOrNull(r);
            boolean paid = a != null && !a.inventory.isEmpty();
            JsonArray all = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("sectionType").getAsString().equals(r.p("sectionType"))) {
                    boolean lock = v.get("paidOnly").getAsBoolean() && !paid;
                    all.add(obj("sectionId", v.get("sectionId"), "defaultName", v.get("defaultName"), "englishName", v.get("englishName"),
                            "picUrl", v.get("picUrl"), "picUrlDirection", 0, "horizontalPicUrl", v.get("picUrl"),
                            "videoUrl", lock ? null : v.get("videoUrl"), "englishSubtitle", null, "bilingualSubtitle", null,
                            "isLock", lock, "lockText", lock ? "Unlocks with a class package" : null, "unLockText", null,
                            "difficultyLevel", v.get("difficultyLevel"), "tagConfig", null, "tagName", null, "tagDefaultName", null));
                }
            }
            int pageNo = Math.max(1, (int) r.l("pageNo"));
            int size = r.p("pageSize") == null ? 10 : Math.max(1, (int) r.l("pageSize"));
            JsonArray records = new JsonArray();
            for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
                records.add(all.get(i));
            }
            return obj("pages", (all.size() + size - 1) / size, "total", all.size(), "size", size, "current", pageNo, "records", records);
        });
    }
}
