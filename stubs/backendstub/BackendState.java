package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Stand-in for the state that the app's REST backend keeps: accounts and passwords (phone and e-mail),
 * the verification codes it "sends" (logged, since no SMS or e-mail goes out), login and one-time tokens,
 * families with their children and the children's AI lessons, class-hour inventory, the class schedule
 * with its status rules, and the numbers the carrier confirms for one-key sign-in.
 * Seeded from seed.json beside this file; all methods are synchronized, one server thread pool uses it.
 */
final class BackendState {

    static final Logger LOG = Logger.getLogger("backendstub");

    /** An answer the backend gives in the envelope with a code other than 200. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        /** The error's name, sent as "msg" (the app shows "localMsg" and branches on "msg"). */
        String key() {
            switch (code) {
                case NOT_LOGGED_IN: return "NOT_LOGIN_IN";
                case NOT_FOUND: return "NOT_FOUND";
                case WRONG_PASSWORD: return "PASSWORD_WRONG";
                case WRONG_CODE: return "VERIFY_CODE_INVALID";
                case ACCOUNT_EXISTS: return "ACCOUNT_EXISTS";
                case NO_ACCOUNT: return "ACCOUNT_NOT_EXIST";
                case NOT_ALLOWED: return "NOT_ALLOWED";
                case LIMIT: return "CHILD_LIMIT";
                case TOO_MANY_TRIES: return "EXCEED_LOGIN_MAX_NUM";
                case WRONG_IMAGE_CODE: return "IMAGE_CODE_INVALID";
                case BAD_SIGN: return "SIGN_INVALID";
                default: return "PARAM_INVALID";
            }
        }
    }

    static final int BAD_REQUEST = 400, NOT_LOGGED_IN = 401, NOT_FOUND = 404, WRONG_PASSWORD = 4001,
            WRONG_CODE = 4002, ACCOUNT_EXISTS = 4003, NO_ACCOUNT = 4004, NOT_ALLOWED = 4005, LIMIT = 4006,
            TOO_MANY_TRIES = 4007, WRONG_IMAGE_CODE = 4008, BAD_SIGN = 4009;
    /** Failed password logins of one account after which a picture code is asked for. */
    static final int MAX_TRIES = 5;

    static final class Account {
        long id, familyId, registerTime;
        String countryCode, phone, email, password, firstName, lastName, site, registerType, snsKey;
        final Map<String, JsonObject> inventory = new LinkedHashMap<>();
        final List<Student> students = new ArrayList<>();
        /** course entitlements bought: status 0 waiting for a child, 1 given to studentId, 2 put aside */
        final List<JsonObject> equities = new ArrayList<>();
        /** push tokens bound to this account, by device id */
        final Map<String, String> pushTokens = new LinkedHashMap<>();
    }

    static final class Student {
        long id;
        String englishName, firstName, lastName, birthday, avatar, grade;
        int gender;
        /** the child's AI lessons (aiCourse), lesson id -> 0 locked, 1 unlocked, 2 completed */
        final Map<Long, Integer> aiLessons = new LinkedHashMap<>();
    }

    static final class ClassSchedule {
        long id, studentId, courseId, lessonId, teacherId, time, accountId;
        String status, subStatus;
        boolean auto, entered;
        final Set<String> doneResources = new HashSet<>();

        String code() {
            return "CS" + id;
        }
    }

    final JsonObject seed;
    final long classMillis, enterBeforeMillis;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, ClassSchedule> classes = new LinkedHashMap<>();
    private final Map<String, Long> loginTokens = new HashMap<>();
    /** one-time tokens of the sign-up and password-reset steps: token -> "phone:cc:number" / "email:addr" / account id */
    private final Map<String, String> stepTokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>();
    /** one-key sign-in tokens the carrier confirms, each once: token -> {countryCode, phone} */
    private final Map<String, String[]> oneKeyLines = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    BackendState(JsonObject seed) {
        this.seed = seed;
        classMillis = seed.get("classMinutes").getAsLong() * 60_000L;
        enterBeforeMillis = seed.get("enterBeforeMinutes").getAsLong() * 60_000L;
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = newAccount(str(a, "countryCode"), str(a, "phone"), str(a, "email"), str(a, "password"), "PHONE");
            acc.firstName = str(a, "firstName");
            acc.lastName = str(a, "lastName");
            acc.site = str(a, "site");
            for (JsonElement i : a.getAsJsonArray("inventory")) {
                JsonObject inv = i.getAsJsonObject().deepCopy();
                acc.inventory.put(inv.get("typeCode").getAsString(), inv);
            }
            for (JsonElement q : a.getAsJsonArray("equities")) {
                JsonObject eq = q.getAsJsonObject().deepCopy();
                eq.addProperty("id", ++nextId);
                eq.addProperty("orderId", ++nextId);
                eq.addProperty("createTime", today.toString());
                eq.addProperty("status", 0);
                acc.equities.add(eq);
            }
            for (JsonElement s : a.getAsJsonArray("students")) {
                JsonObject so = s.getAsJsonObject();
                Student st = addStudent(acc, str(so, "englishName"), str(so, "birthday"), so.get("gender").getAsInt(), str(so, "avatar"));
                st.firstName = str(so, "firstName");
                st.lastName = str(so, "lastName");
                st.grade = str(so, "grade");
                if (so.has("aiLessons")) {
                    so.getAsJsonObject("aiLessons").entrySet().forEach(l -> st.aiLessons.put(Long.parseLong(l.getKey()), l.getValue().getAsInt()));
                }
            }
            for (JsonElement c : a.getAsJsonArray("classes")) {
                JsonObject co = c.getAsJsonObject();
                ClassSchedule cs = new ClassSchedule();
                cs.id = ++nextId;
                cs.accountId = acc.id;
                cs.studentId = acc.students.get(co.get("student").getAsInt()).id;
                cs.courseId = co.get("courseId").getAsLong();
                cs.lessonId = co.get("lessonId").getAsLong();
                cs.teacherId = co.get("teacherId").getAsLong();
                cs.time = co.has("inMinutes") ? System.currentTimeMillis() + co.get("inMinutes").getAsLong() * 60_000L
                        : today.plusDays(co.get("day").getAsLong()).atTime(LocalTime.parse(str(co, "time")))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                cs.status = str(co, "status");
                cs.subStatus = str(co, "subStatus");
                cs.auto = co.has("auto") && co.get("auto").getAsBoolean();
                classes.put(cs.id, cs);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("oneKeyLines")) {
            JsonObject line = e.getAsJsonObject();
            oneKeyLines.put(str(line, "accessToken"), new String[]{str(line, "countryCode"), str(line, "phone")});
        }
    }

    static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("backendstub.seed");
        Path path = Paths.get(file != null ? file : "stubs/backendstub/seed.json");
        if (Files.exists(path)) {
            try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = BackendState.class.getResourceAsStream("/backendstub/seed.json");
        if (in == null) {
            throw new IOException("backendstub: no seed at " + path.toAbsolutePath() + " nor on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- accounts, codes and tokens ----

    private Account newAccount(String countryCode, String phone, String email, String password, String registerType) {
        Account acc = new Account();
        acc.id = ++nextId;
        acc.familyId = ++nextId;
        acc.countryCode = countryCode;
        acc.phone = phone;
        acc.email = email == null ? null : email.toLowerCase(Locale.ROOT);
        acc.password = password;
        acc.registerType = registerType;
        acc.registerTime = System.currentTimeMillis();
        accounts.put(acc.id, acc);
        return acc;
    }

    private static String phoneKey(String countryCode, String phone) {
        return "phone:" + (countryCode == null ? "" : countryCode.replace("+", "")) + ":" + phone;
    }

    /** An account is named by e-mail (contains '@') or by phone with its dial code. */
    private static String key(String account, String countryCode) {
        return account.contains("@") ? "email:" + account.toLowerCase(Locale.ROOT) : phoneKey(countryCode, account);
    }

    synchronized Account find(String account, String countryCode) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        String k = key(account, countryCode);
        for (Account a : accounts.values()) {
            if ((a.email != null && k.equals("email:" + a.email)) || (a.phone != null && k.equals(phoneKey(a.countryCode, a.phone)))) {
                return a;
            }
        }
        return null;
    }

    /** "Sends" a six-digit code to a phone or e-mail: keeps it ten minutes and logs it. */
    synchronized String sendCode(String account, String countryCode, boolean mustExist, String channel) {
        if (account == null || account.isEmpty()) {
            throw new Failure(BAD_REQUEST, "Enter a phone number or e-mail address");
        }
        if (mustExist && find(account, countryCode) == null) {
            throw new Failure(NO_ACCOUNT, "No account with " + account);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(key(account, countryCode), new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000L)});
        LOG.info("backendstub: verification code for " + key(account, countryCode) + " by " + channel + ": " + code);
        return code;
    }

    /** Checks and uses up a code; a wrong or expired code fails. */
    synchronized void useCode(String account, String countryCode, String code) {
        String k = account == null ? "" : key(account, countryCode);
        String[] sent = codes.get(k);
        if (sent == null || code == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Failure(WRONG_CODE, "The verification code is wrong or has expired");
        }
        codes.remove(k);
    }

    synchronized String issueToken(Account acc) {
        String token = UUID.randomUUID().toString().replace("-", "");
        loginTokens.put(token, acc.id);
        return token;
    }

    /** The account of a login token (the Authorization header); fails with 401 without one. */
    synchronized Account byToken(String token) {
        Long id = token == null ? null : loginTokens.get(token);
        if (id == null) {
            throw new Failure(NOT_LOGGED_IN, "Please log in again");
        }
        return accounts.get(id);
    }

    synchronized void logout(String token) {
        loginTokens.remove(token);
    }

    /**
     * The app sends passwords through its SecretUtil.encrypt; the backend, which shares that secret,
     * reads them with SecretUtil.decrypt when that class is on the class path. A value it cannot
     * decrypt is taken as sent.
     */
    static String plainPassword(String sent) {
        if (sent == null || sent.isEmpty()) {
            return sent;
        }
        try {
            Object plain = Class.forName("com.melderio.cyvonex.engine.utils.secret.SecretUtil")
                    .getMethod("decrypt", String.class).invoke(null, sent);
            return plain instanceof String && !((String) plain).isEmpty() ? (String) plain : sent;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return sent;
        }
    }

    /** A new picture code: its key and its four digits (logged). */
    synchronized String[] imageCode() {
        String[] kc = {UUID.randomUUID().toString().replace("-", ""), String.format(Locale.ROOT, "%04d", random.nextInt(10_000))};
        imageCodes.put(kc[0], kc[1]);
        LOG.info("backendstub: picture code " + kc[0] + ": " + kc[1]);
        return kc;
    }

    /** After MAX_TRIES wrong passwords for an account, a login needs a picture code as well. */
    synchronized Account loginByPassword(String account, String countryCode, String password, String imageKey, String imageCode) {
        String k = account == null ? "" : key(account, countryCode);
        if (failedLogins.getOrDefault(k, 0) >= MAX_TRIES) {
            if (imageKey == null || imageKey.isEmpty()) {
                throw new Failure(TOO_MANY_TRIES, "Too many attempts; enter the code in the picture");
            }
            String expected = imageCodes.remove(imageKey);
            if (expected == null || !expected.equals(imageCode)) {
                throw new Failure(WRONG_IMAGE_CODE, "The code in the picture is wrong");
            }
        }
        Account acc = find(account, countryCode);
        if (acc == null || acc.password == null || password == null
                || !acc.password.equals(password) && !acc.password.equals(plainPassword(password))) {
            failedLogins.merge(k, 1, Integer::sum);
            throw new Failure(WRONG_PASSWORD, "The account or password is wrong");
        }
        failedLogins.remove(k);
        return acc;
    }

    /** The number the carrier confirms for a one-key sign-in token, {countryCode, phone}; a token works once. */
    synchronized String[] useOneKeyToken(String token) {
        String[] line = token == null ? null : oneKeyLines.remove(token);
        if (line == null) {
            throw new Failure(NOT_ALLOWED, "The carrier could not confirm this phone number");
        }
        return line;
    }

    synchronized Account loginByCode(String account, String countryCode, String code) {
        Account acc = find(account, countryCode);
        if (acc == null) {
            throw new Failure(NO_ACCOUNT, "No account with " + account);
        }
        useCode(account, countryCode, code);
        return acc;
    }

    /** Signs up a new phone or e-mail account; its password may be null (code sign-up). */
    synchronized Account signUp(String account, String countryCode, String password, String site) {
        if (account == null || account.isEmpty()) {
            throw new Failure(BAD_REQUEST, "Enter a phone number or e-mail address");
        }
        if (find(account, countryCode) != null) {
            throw new Failure(ACCOUNT_EXISTS, "An account with " + account + " exists already");
        }
        boolean mail = account.contains("@");
        Account acc = newAccount(mail ? null : countryCode, mail ? null : account, mail ? account : null, password, mail ? "EMAIL" : "PHONE");
        acc.site = site;
        return acc;
    }

    /** A one-time token for the next step (set password) after a code was checked. */
    synchronized String stepToken(String subject) {
        String token = UUID.randomUUID().toString().replace("-", "");
        stepTokens.put(token, subject);
        return token;
    }

    synchronized String useStepToken(String token) {
        String subject = token == null ? null : stepTokens.remove(token);
        if (subject == null) {
            throw new Failure(NOT_ALLOWED, "This link has expired, please start again");
        }
        return subject;
    }

    synchronized Account account(long id) {
        return accounts.get(id);
    }

    synchronized Account bySns(String snsKey) {
        for (Account a : accounts.values()) {
            if (snsKey.equals(a.snsKey)) {
                return a;
            }
        }
        return null;
    }

    /** The names given to the sign-in tokens, one for each token. */
    private final Map<String, String> snsNames = new HashMap<>();

    /**
     * The name of the account behind a quick logon's token. The stand-in can't ask the provider for the
     * account's profile, so it makes the token into a short readable name: its first six letters and digits.
     */
    synchronized String snsName(String token) {
        return snsNames.computeIfAbsent(token, t -> {
            String plain = t.replaceAll("[^A-Za-z0-9]", "");
            return "user-" + plain.substring(0, Math.min(6, plain.length()));
        });
    }

    synchronized void changePhone(Account acc, String countryCode, String phone, String code) {
        Account other = find(phone, countryCode);
        if (other != null && other != acc) {
            throw new Failure(ACCOUNT_EXISTS, "This phone number belongs to another account");
        }
        useCode(phone, countryCode, code);
        acc.countryCode = countryCode;
        acc.phone = phone;
    }

    /** Binds a device's push token to the account (a null token unbinds the device). */
    synchronized void bindPush(Account acc, String deviceId, String token) {
        if (token == null) {
            acc.pushTokens.remove(deviceId);
        } else {
            acc.pushTokens.put(deviceId, token);
        }
        LOG.info("backendstub: push tokens of " + acc.id + ": " + acc.pushTokens);
    }

    /** Reports the app posts (attribution, ad behaviour) are only logged. */
    void report(String path, JsonObject body) {
        LOG.info("backendstub: report " + path + " " + body);
    }

    // ---- children ----

    synchronized Student addStudent(Account acc, String englishName, String birthday, int gender, String avatar) {
        if (englishName == null || englishName.trim().isEmpty()) {
            throw new Failure(BAD_REQUEST, "Enter the child's English name");
        }
        int max = maxChildren(acc.site);
        if (acc.students.size() >= max) {
            throw new Failure(LIMIT, "A family can have at most " + max + " children");
        }
        Student st = new Student();
        st.id = ++nextId;
        st.englishName = englishName.trim();
        st.birthday = birthday;
        st.gender = gender;
        st.avatar = avatar;
        acc.students.add(st);
        return st;
    }

    synchronized Student student(Account acc, long id) {
        for (Student st : acc.students) {
            if (st.id == id) {
                return st;
            }
        }
        throw new Failure(NOT_FOUND, "No such child in this family");
    }

    JsonObject site(String code) {
        for (JsonElement e : seed.getAsJsonArray("sites")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    int maxChildren(String siteCode) {
        JsonObject site = site(siteCode);
        return site == null ? 3 : site.get("maxChild").getAsInt();
    }

    // ---- courses and classes ----

    JsonObject course(long courseId) {
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("courseId").getAsLong() == courseId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject lesson(long lessonId) {
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                if (l.getAsJsonObject().get("lessonId").getAsLong() == lessonId) {
                    return l.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject teacher(long id) {
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Status as of now: a booked class stays booked until it ends, classMinutes after its time (the
     * schedule card shows a booked class inside its time as in class); after that it is completed if
     * the student entered the classroom, else incomplete (student no-show).
     */
    String status(ClassSchedule cs) {
        if (!"BOOKED".equals(cs.status)) {
            return cs.status;
        }
        return System.currentTimeMillis() < cs.time + classMillis ? "BOOKED" : cs.entered ? "COMPLETED" : "INCOMPLETE";
    }

    String subStatus(ClassSchedule cs) {
        return "BOOKED".equals(cs.status) && "INCOMPLETE".equals(status(cs)) ? "STUDENT_NO_SHOW" : cs.subStatus;
    }

    synchronized List<ClassSchedule> classesOf(Account acc) {
        List<ClassSchedule> list = new ArrayList<>();
        for (ClassSchedule cs : classes.values()) {
            if (cs.accountId == acc.id) {
                list.add(cs);
            }
        }
        list.sort((a, b) -> Long.compare(a.time, b.time));
        return list;
    }

    synchronized ClassSchedule classOf(Account acc, long id) {
        ClassSchedule cs = classes.get(id);
        if (cs == null || cs.accountId != acc.id) {
            throw new Failure(NOT_FOUND, "No such class");
        }
        return cs;
    }

    synchronized ClassSchedule classByCode(Account acc, String code) {
        for (ClassSchedule cs : classes.values()) {
            if (cs.accountId == acc.id && cs.code().equals(code)) {
                return cs;
            }
        }
        throw new Failure(NOT_FOUND, "No such class");
    }

    /** The class whose room has this serial (its code), whoever asks: the classroom server's view. */
    synchronized ClassSchedule classByCode(String code) {
        for (ClassSchedule cs : classes.values()) {
            if (cs.code().equals(code)) {
                return cs;
            }
        }
        return null;
    }

    /** A booked class can be cancelled until it starts. */
    boolean supportsCancel(ClassSchedule cs) {
        return "BOOKED".equals(status(cs)) && System.currentTimeMillis() < cs.time;
    }

    /** Cancelling within 24 hours of the start uses up the class hour. */
    boolean cancelConsumes(ClassSchedule cs) {
        return cs.time - System.currentTimeMillis() < 24 * 3_600_000L;
    }

    /** Auto-booking is not simulated, so the app's choice to keep or stop it changes nothing here. */
    synchronized void cancel(Account acc, long classId, long reasonId) {
        ClassSchedule cs = classOf(acc, classId);
        if (!supportsCancel(cs)) {
            throw new Failure(NOT_ALLOWED, "This class can no longer be cancelled");
        }
        boolean known = false;
        for (JsonElement r : seed.getAsJsonArray("cancelReasons")) {
            known |= r.getAsJsonObject().get("value").getAsLong() == reasonId;
        }
        if (!known) {
            throw new Failure(BAD_REQUEST, "Choose a reason");
        }
        long left = cs.time - System.currentTimeMillis();
        cs.status = "CANCELED";
        cs.subStatus = left >= 24 * 3_600_000L ? "STUDENT_CANCEL_24H" : left >= 8 * 3_600_000L ? "STUDENT_CANCEL_8H_24H" : "STUDENT_CANCEL_8H";
        if (left >= 24 * 3_600_000L) {
            JsonObject course = course(cs.courseId);
            JsonObject inv = course == null ? null : acc.inventory.get(course.get("cardCode").getAsString());
            if (inv != null) {
                inv.addProperty("quantity", inv.get("quantity").getAsDouble() + 1);
            }
        }
    }

    synchronized void markDone(Account acc, long classId, long studentId, long lessonId, String type) {
        for (ClassSchedule cs : classesOf(acc)) {
            if (classId > 0 ? cs.id == classId : cs.studentId == studentId && cs.lessonId == lessonId) {
                cs.doneResources.add(type);
            }
        }
    }

    synchronized JsonObject equity(Account acc, long id, boolean waiting) {
        for (JsonObject eq : acc.equities) {
            if (eq.get("id").getAsLong() == id) {
                if (waiting && eq.get("status").getAsInt() != 0) {
                    throw new Failure(NOT_ALLOWED, "This course has been given to a child already");
                }
                return eq;
            }
        }
        throw new Failure(NOT_FOUND, "No such course entitlement");
    }

    /** Gives a waiting entitlement to a child of the family: its classes go to the family's class hours. */
    synchronized void allot(Account acc, long equityId, long studentId) {
        JsonObject eq = equity(acc, equityId, true);
        student(acc, studentId);
        eq.addProperty("status", 1);
        eq.addProperty("studentId", studentId);
        JsonObject course = course(eq.get("courseId").getAsLong());
        String type = course.get("cardCode").getAsString();
        JsonObject inv = acc.inventory.computeIfAbsent(type, k -> {
            JsonObject i = new JsonObject();
            i.addProperty("typeCode", k);
            i.addProperty("typeName", course.get("cardName").getAsString());
            i.addProperty("classification", course.get("classification").getAsInt());
            i.addProperty("quantity", 0);
            return i;
        });
        inv.addProperty("quantity", inv.get("quantity").getAsDouble() + eq.get("quantity").getAsDouble());
    }

    synchronized void setEquityStatus(Account acc, long equityId, int status) {
        equity(acc, equityId, true).addProperty("status", status);
    }

    synchronized JsonArray inventory(Account acc) {
        JsonArray list = new JsonArray();
        for (JsonObject inv : acc.inventory.values()) {
            list.add(inv);
        }
        return list;
    }

    // ---- red packets ----

    /** The shares taken of each room's red packets ("serial/id"): the taker's peer id -> {userName, packetNum, creatTime}. */
    private final Map<String, Map<String, JsonObject>> redpacketShares = new HashMap<>();

    /**
     * The taken shares of the seed's red packet in the class's room, in the order taken; a grab first gives the
     * user the next share, unless the user has one or all are taken. The amount is split evenly, the first
     * shares taking one more each while the remainder lasts.
     */
    synchronized Map<String, JsonObject> redpacketShares(ClassSchedule cs, JsonObject packet, String peerId, String nickname, boolean grab) {
        Map<String, JsonObject> taken = redpacketShares.computeIfAbsent(cs.code() + "/" + packet.get("id").getAsString(), k -> new LinkedHashMap<>());
        int shares = packet.get("shares").getAsInt(), amount = packet.get("amount").getAsInt();
        if (grab && !taken.containsKey(peerId) && taken.size() < shares) {
            JsonObject share = new JsonObject();
            share.addProperty("userName", nickname);
            share.addProperty("packetNum", String.valueOf(amount / shares + (taken.size() < amount % shares ? 1 : 0)));
            share.addProperty("creatTime", System.currentTimeMillis());
            taken.put(peerId, share);
        }
        return new LinkedHashMap<>(taken);
    }

    // ---- the classroom server's course bind ----

    /** The files and folders bound to each room, by serial: {files, folders}. */
    private final Map<String, JsonArray[]> boundCourses = new HashMap<>();

    /** Binds the files and folders to the room, each once; returns copies of the room's bound {files, folders}. */
    synchronized JsonArray[] bindCourse(String serial, JsonArray files, JsonArray folders) {
        JsonArray[] bound = boundCourses.computeIfAbsent(serial, k -> new JsonArray[]{new JsonArray(), new JsonArray()});
        JsonArray[] sent = {files, folders};
        for (int i = 0; i < 2; i++) {
            for (JsonElement e : sent[i]) {
                if (!bound[i].contains(e)) {
                    bound[i].add(e);
                }
            }
        }
        LOG.info("backendstub: course bound to " + serial + ": " + bound[0] + " " + bound[1]);
        return new JsonArray[]{bound[0].deepCopy(), bound[1].deepCopy()};
    }

    // ---- AI lessons ----

    /** The lessons of aiCourse that the child has, in the course's order, each with the child's status. */
    synchronized List<JsonObject> aiLessons(Student st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("aiCourse").getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject().deepCopy();
            Integer status = st.aiLessons.get(lesson.get("lessonId").getAsLong());
            if (status != null) {
                lesson.addProperty("status", status);
                list.add(lesson);
            }
        }
        return list;
    }

    /**
     * After the child replayed an AI lesson (one not locked), the child's next AI lesson is unlocked;
     * false when the lesson is the child's last.
     */
    synchronized boolean unlockAfter(Student st, long lessonId) {
        List<JsonObject> lessons = aiLessons(st);
        for (int i = 0; i < lessons.size(); i++) {
            if (lessons.get(i).get("lessonId").getAsLong() == lessonId) {
                if (lessons.get(i).get("status").getAsInt() == 0) {
                    throw new Failure(NOT_ALLOWED, "This AI lesson is still locked");
                }
                if (i + 1 == lessons.size()) {
                    return false;
                }
                st.aiLessons.merge(lessons.get(i + 1).get("lessonId").getAsLong(), 1, Math::max);
                return true;
            }
        }
        throw new Failure(NOT_FOUND, "No such AI lesson for this child");
    }

    // ---- roll-call sign-ins (the classroom server) ----

    /** room serial -> roll call id -> the users who signed in */
    private final Map<String, Map<String, Set<String>>> signIns = new HashMap<>();

    /** Records the user's sign-in to the room's roll call. */
    synchronized void signIn(String serial, String signinid, String userid) {
        Set<String> users = signIns.computeIfAbsent(serial, k -> new HashMap<>()).computeIfAbsent(signinid, k -> new HashSet<>());
        users.add(userid);
        LOG.info("backendstub: sign-ins of roll call " + signinid + " in room " + serial + ": " + users);
    }
}
