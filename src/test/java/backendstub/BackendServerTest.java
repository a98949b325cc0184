package backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.children.dto.FamilyInfo;
import com.melderio.cyvonex.engine.children.dto.StudentInfo;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.login.api.AccountRestApi;
import com.melderio.cyvonex.engine.network.utils.SignUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private String base;

    @Before
    public void start() {
        base = BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    private JsonObject call(Request.Builder request, String token) throws IOException {
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject get(String path, String token) throws IOException {
        return call(new Request.Builder().url(base + path), token);
    }

    private JsonObject postJson(String path, String json, String token) throws IOException {
        return call(new Request.Builder().url(base + path).post(RequestBody.create(JSON, json)), token);
    }

    /** Logs the demo parent in through the app's own AccountRestApi and LoginBean. */
    private CommonResponse<LoginBean> login(String password) throws IOException {
        TreeMap<String, String> form = new TreeMap<>();
        form.put("user_name", "2025550123");
        form.put("countryCode", "1");
        form.put("password", password);
        return new Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AccountRestApi.class).doLogin(form).execute().body();
    }

    private String demoToken() throws IOException {
        return login("demo1234").getData().getToken();
    }

    @Test
    public void loginFailsWithAWrongPasswordOrCode() throws IOException {
        assertEquals(4001, login("wrong").getCode());
        call(new Request.Builder().url(base + "uc/app/api/intern/verifyCode/send")
                .post(new FormBody.Builder().add("phone", "2025550123").add("countryCode", "1").build()), null);
        JsonObject byCode = postJson("app/api/intern/user/smartLogin", "{\"account\":\"2025550123\",\"smsCode\":\"000000x\","
                + "\"countryAreaCode\":\"1\",\"currentAction\":\"SMART_JUDGE\"}", null);
        assertEquals(4002, byCode.get("code").getAsInt());
        assertEquals(401, get("app/api/intern/family/getDetail", "not-a-token").get("code").getAsInt());
        assertEquals("2025550123", login("demo1234").getData().getPhone());
        for (int i = 0; i < 5; i++) {
            login("wrong");
        }
        assertEquals("EXCEED_LOGIN_MAX_NUM", login("demo1234").getMsg());
    }

    @Test
    public void aCodeSentToANewPhoneSignsUpOnceAndIsUsedUp() throws IOException {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("backendstub").addHandler(handler);
        call(new Request.Builder().url(base + "uc/app/api/intern/verifyCode/send")
                .post(new FormBody.Builder().add("phone", "9012345678").add("countryCode", "81").build()), null);
        Logger.getLogger("backendstub").removeHandler(handler);
        String sent = log.get(log.size() - 1);
        String body = "{\"account\":\"9012345678\",\"smsCode\":\"" + sent.substring(sent.length() - 6)
                + "\",\"countryAreaCode\":\"81\",\"currentAction\":\"SMART_JUDGE\"}";
        JsonObject first = postJson("app/api/intern/user/smartLogin", body, null);
        assertEquals("SIGNUP_CODE_PHONE", first.getAsJsonObject("data").get("actionType").getAsString());
        assertEquals(4002, postJson("app/api/intern/user/smartLogin", body, null).get("code").getAsInt());
    }

    @Test
    public void aCreatedChildShowsInTheFamilyDetail() throws IOException {
        String token = demoToken();
        JsonObject created = postJson("webhub/app/userCenter/student/create",
                "{\"englishName\":\" Ben \",\"birthday\":1500000000000,\"gender\":\"1\",\"avatar\":\"a.png\"}", token);
        assertEquals(200, created.get("code").getAsInt());
        long id = created.getAsJsonObject("data").get("studentId").getAsLong();
        CommonResponse<FamilyInfo> family = new Gson().fromJson(get("app/api/intern/family/getDetail", token),
                new TypeToken<CommonResponse<FamilyInfo>>() { }.getType());
        boolean found = false;
        for (StudentInfo s : family.getData().getStudentList()) {
            found |= s.getId() == id && s.getEnglishName().equals("Ben") && !s.getDefaultChild();
        }
        assertTrue(found);
    }

    @Test
    public void aCancelledClassLeavesTheBookedList() throws IOException {
        String token = demoToken();
        JsonObject booked = get("app/api/webhub/booking/class/booked/list?start=0&limit=10", token).getAsJsonObject("data");
        JsonObject first = booked.getAsJsonArray("scheduleList").get(0).getAsJsonObject();
        long id = first.get("scheduleId").getAsLong();
        assertTrue(first.get("supportCancel").getAsBoolean());
        assertEquals(200, get("app/api/class/cancel/check?classScheduleId=" + id, token).get("code").getAsInt());
        JsonObject done = postJson("app/api/class/cancel/confirm",
                "{\"classScheduleId\":" + id + ",\"classCancelReasonId\":1,\"scheduleSameDayEnable\":0}", token);
        assertTrue(done.get("data").getAsBoolean());
        JsonObject after = get("app/api/webhub/booking/class/booked/list?start=0&limit=10", token).getAsJsonObject("data");
        assertEquals(booked.get("total").getAsInt() - 1, after.get("total").getAsInt());
        for (JsonElement e : after.getAsJsonArray("scheduleList")) {
            assertFalse(e.getAsJsonObject().get("scheduleId").getAsLong() == id);
        }
        JsonObject again = get("app/api/class/cancel/check?classScheduleId=" + id, token);
        assertEquals(4005, again.get("code").getAsInt());
    }

    private double phonicsHours(String token) throws IOException {
        JsonObject family = get("app/api/inventory/course/getInventorySummary", token).getAsJsonObject("data")
                .getAsJsonArray("family").get(0).getAsJsonObject();
        for (JsonElement e : family.getAsJsonArray("inventory")) {
            if (e.getAsJsonObject().get("typeCode").getAsString().equals("PHONICS")) {
                return e.getAsJsonObject().get("availableQuantity").getAsDouble();
            }
        }
        throw new AssertionError("no phonics hours");
    }

    @Test
    public void onlyACancelMoreThanADayAheadGivesTheClassHourBack() throws IOException {
        String token = demoToken();
        double hours = phonicsHours(token);
        for (JsonElement e : get("app/api/webhub/booking/class/booked/list?start=0&limit=10", token)
                .getAsJsonObject("data").getAsJsonArray("scheduleList")) {
            JsonObject cs = e.getAsJsonObject();
            if (cs.get("courseId").getAsLong() != 21) {
                continue;
            }
            boolean soon = cs.get("scheduleDateTime").getAsLong() - System.currentTimeMillis() < 24 * 3_600_000L;
            long id = cs.get("scheduleId").getAsLong();
            assertEquals(soon, get("app/api/class/cancel/check?classScheduleId=" + id, token)
                    .getAsJsonObject("data").get("consumeInventory").getAsBoolean());
            postJson("app/api/class/cancel/confirm", "{\"classScheduleId\":" + id + ",\"classCancelReasonId\":2,\"scheduleSameDayEnable\":0}", token);
            hours += soon ? 0 : 1;
            assertEquals(hours, phonicsHours(token), 0.001);
        }
    }

    @Test
    public void aSignedRequestNeedsTheSignOfItsParameters() throws IOException {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("timestamp", "1700000000000");
        String query = "app/version/status?timestamp=1700000000000&sign=";
        assertEquals(200, get(query + SignUtil.makeSign(params, true), null).get("code").getAsInt());
        params.put("timestamp", "1700000000001");
        assertEquals("SIGN_INVALID", get(query + SignUtil.makeSign(params, true), null).get("msg").getAsString());
    }

    @Test
    public void anEntitlementGivenToAChildAddsItsClassesOnce() throws IOException {
        String token = demoToken();
        double hours = phonicsHours(token);
        long equity = get("app/api/equity/waitAllotList", token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        long child = get("app/api/equity/allotStudentList?equityId=" + equity, token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        String allot = "{\"equityId\":" + equity + ",\"studentId\":" + child + "}";
        assertEquals(1, postJson("app/api/equity/allot", allot, token).getAsJsonObject("data").get("result").getAsInt());
        assertEquals(4005, postJson("app/api/equity/allot", allot, token).get("code").getAsInt());
        assertEquals(hours + 8, phonicsHours(token), 0.001);
        assertEquals(0, get("app/api/equity/waitAllotList", token).getAsJsonArray("data").size());
    }

    @Test
    public void aClassInProgressStaysBookedAndCanBeEnteredButNotCancelled() throws IOException {
        BackendServer.stop();
        base = testsupport.LoginBackend.startWithClassInProgress(5);
        String token = demoToken();
        JsonObject now = get("app/api/webhub/booking/class/booked/list?start=0&limit=10", token).getAsJsonObject("data")
                .getAsJsonArray("scheduleList").get(0).getAsJsonObject();
        assertEquals("BOOKED", now.get("classStatus").getAsString());
        assertFalse(now.get("supportCancel").getAsBoolean());
        long id = now.get("scheduleId").getAsLong();
        assertEquals(4005, get("app/api/class/cancel/check?classScheduleId=" + id, token).get("code").getAsInt());
        assertEquals(200, get("pad/api/room/getMobileRequest?classId=" + id, token).get("code").getAsInt());
    }

    private JsonObject aiLessons(String token, long child, String status) throws IOException {
        JsonObject statuses = new JsonObject();
        for (JsonElement e : get("pad/api/course/ai/getLessonList?studentId=" + child + status, token).getAsJsonArray("data")) {
            statuses.add(e.getAsJsonObject().get("lessonId").getAsString(), e.getAsJsonObject().get("status"));
        }
        return statuses;
    }

    private JsonObject unlockAfter(long child, long lesson, String token) throws IOException {
        return postJson("app/api/equity/unlockNextLesson", "{\"studentId\":" + child + ",\"lessonId\":" + lesson + "}", token);
    }

    @Test
    public void aReplayedAiLessonUnlocksTheChildsNextOne() throws IOException {
        String token = demoToken();
        long child = Long.parseLong(login("demo1234").getData().getStudentIds().get(0));
        assertEquals(JsonParser.parseString("{\"3101\":2,\"3102\":1,\"3103\":0}"), aiLessons(token, child, ""));
        // a locked lesson can't have been replayed; an unknown child or lesson is refused
        assertEquals(4005, unlockAfter(child, 3103, token).get("code").getAsInt());
        assertEquals(404, unlockAfter(child + 1, 3102, token).get("code").getAsInt());
        assertEquals(404, unlockAfter(child, 1101, token).get("code").getAsInt());
        assertTrue(unlockAfter(child, 3102, token).get("data").getAsBoolean());
        // the lessons still to take (status 0) leave out the completed one
        assertEquals(JsonParser.parseString("{\"3102\":1,\"3103\":1}"), aiLessons(token, child, "&status=0"));
        assertFalse(unlockAfter(child, 3103, token).get("data").getAsBoolean());
    }

    @Test
    public void aOneKeyTokenSignsItsNumberInOnceOrUpANewNumber() throws IOException {
        AccountRestApi api = new Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AccountRestApi.class);
        TreeMap<String, String> form = new TreeMap<>();
        form.put("accessToken", "carrier-line-2025550123");
        LoginBean demo = api.doOneKeyLogin(form).execute().body().getData();
        assertEquals("2025550123", demo.getPhone());
        assertFalse(demo.isSignUpAction());
        assertEquals(4005, api.doOneKeyLogin(form).execute().body().getCode());
        form.put("accessToken", "carrier-line-2025550188");
        assertTrue(api.doOneKeyLogin(form).execute().body().getData().isSignUpAction());
    }

    private JsonObject classroomServer(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return call(new Request.Builder().url(base + "ClientAPI/" + path).post(body.build()), null);
    }

    @Test
    public void classroomServerRulesHold() throws IOException {
        // the seed's red packet r1 in the room of the class due in ten minutes: 9 in two shares
        String[] amy = {"serial", "CS1006", "redpacketId", "r1", "peerid", "u1", "nickname", "Amy"};
        JsonObject first = classroomServer("grabRedpacket", amy);
        assertEquals(1, first.get("status").getAsInt());
        assertEquals(5, first.get("getPacketNum").getAsInt());
        JsonObject again = classroomServer("grabRedpacket", amy);
        assertEquals(5, again.get("getPacketNum").getAsInt());
        assertEquals(1, again.getAsJsonArray("records").size());
        // another member takes the last share and sees it; the holders keep seeing theirs, a later member gets none
        JsonObject last = classroomServer("grabRedpacket", "serial", "CS1006", "redpacketId", "r1", "peerid", "u2", "nickname", "Bo");
        assertEquals("1 4", last.get("status").getAsInt() + " " + last.get("getPacketNum").getAsInt());
        JsonObject detail = classroomServer("getRedpacketDetail", amy);
        assertEquals("1 5", detail.get("status").getAsInt() + " " + detail.get("getPacketNum").getAsInt());
        JsonObject late = classroomServer("grabRedpacket", "serial", "CS1006", "redpacketId", "r1", "peerid", "u3", "nickname", "Cy");
        assertEquals("2 0", late.get("status").getAsInt() + " " + late.get("getPacketNum").getAsInt());
        JsonObject bo = detail.getAsJsonArray("records").get(1).getAsJsonObject();
        assertEquals("Bo 4", bo.get("userName").getAsString() + " " + bo.get("packetNum").getAsString());

        // a sign-in needs a roll call and a known room
        assertEquals(0, classroomServer("signIn", "serial", "CS1006", "signinid", "s1", "userid", "u1").get("result").getAsInt());
        assertEquals(4007, classroomServer("signIn", "serial", "CS1006", "signinid", "", "userid", "u1").get("result").getAsInt());
        assertEquals(4007, classroomServer("signIn", "serial", "4242", "signinid", "s1", "userid", "u1").get("result").getAsInt());
    }
}
