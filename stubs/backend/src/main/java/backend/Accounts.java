/*
 * Stand-in for the app's backend, not the real server: the sign-in service. /api/system/sms issues a
 * 6-digit code and prints it to stdout (no SMS is sent); /api/register/init registers with that code;
 * /api/login/init logs in by mobile + password or mobile + smsCode; /api/login/fastLogin logs in by
 * mobile + smsCode (registering the number with its password if new) and binds the WeChat code;
 * /api/login/appLogin binds a WeChat code to userId; /api/login/resetPassword sets newPassword with a
 * code. A wrong password or code is refused with a non-zero code and a message. A new account also gets
 * its merchant and staff records in the RecordStore, as the mine tab reads them, and its registration
 * (register/register, by its userId): /api/register/info reads it by the account's mobile, and
 * /api/register/dataPerfect (完善资料) keeps what it sends on it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final RecordStore store;
    private int lastUserId;

    /** Seeded users: the UserBean fields (userId, merchantId, lightUserId, type, isDefault, openid, name, mobile, headImg) plus password. */
    Accounts(JsonArray seed, RecordStore store) {
        this.store = store;
        for (JsonElement user : seed) {
            users.add(user.getAsJsonObject());
            lastUserId = Math.max(lastUserId, Integer.parseInt(user.getAsJsonObject().get("userId").getAsString()));
        }
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The reply for a sign-in path, or null when the path is not one. */
    synchronized JsonObject answer(String module, String action, JsonObject data) {
        String mobile = RecordStore.text(data.get("mobile"));
        String password = RecordStore.text(data.get("password"));
        String smsCode = RecordStore.text(data.get("smsCode"));
        String path = module + "/" + action;
        switch (path) {
            case "system/sms":
                if (mobile == null) {
                    return Replies.fail(1, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
                return Replies.ok(new JsonObject());
            case "register/init":
                if (mobile == null || password == null) {
                    return Replies.fail(1, "请输入手机号和密码");
                }
                if (byField("mobile", mobile) != null) {
                    return Replies.fail(1, "该手机号已注册");
                }
                if (!useCode(mobile, smsCode)) {
                    return Replies.fail(1, "验证码错误");
                }
                return Replies.ok(view(register(mobile, password)));
            case "login/init":
                JsonObject user = mobile == null ? null : byField("mobile", mobile);
                if (user == null) {
                    return Replies.fail(1, "该手机号未注册");
                }
                if (password != null ? !password.equals(RecordStore.text(user.get("password"))) : !useCode(mobile, smsCode)) {
                    return Replies.fail(1, password != null ? "密码错误" : "验证码错误");
                }
                return Replies.ok(view(user));
            case "login/fastLogin":
                if (mobile == null || !useCode(mobile, smsCode)) {
                    return Replies.fail(1, "验证码错误");
                }
                JsonObject fast = byField("mobile", mobile);
                if (fast == null) {
                    if (password == null) {
                        return Replies.fail(1, "请设置密码");
                    }
                    fast = register(mobile, password);
                }
                bindWeChat(fast, RecordStore.text(data.get("code")));
                return Replies.ok(view(fast));
            case "login/appLogin":
                JsonObject bound = byField("userId", RecordStore.text(data.get("userId")));
                if (bound == null || RecordStore.text(data.get("code")) == null) {
                    return Replies.fail(1, "微信授权失败");
                }
                bindWeChat(bound, RecordStore.text(data.get("code")));
                return Replies.ok(view(bound));
            case "login/resetPassword":
                JsonObject reset = mobile == null ? null : byField("mobile", mobile);
                String newPassword = RecordStore.text(data.get("newPassword"));
                if (reset == null) {
                    return Replies.fail(1, "该手机号未注册");
                }
                if (newPassword == null || !useCode(mobile, smsCode)) {
                    return Replies.fail(1, newPassword == null ? "请输入新密码" : "验证码错误");
                }
                reset.addProperty("password", newPassword);
                return Replies.ok(new JsonObject());
            case "register/info":
            case "register/dataPerfect":
                JsonObject account = path.equals("register/info") ? byField("mobile", mobile)
                        : byField("merchantId", RecordStore.text(data.get("merchantId")));
                if (account == null) {
                    return Replies.fail(1, "用户不存在");
                }
                JsonObject registration = path.equals("register/info") ? new JsonObject() : data.deepCopy();
                registration.add("registerId", account.get("userId"));
                return store.answer("register", path.equals("register/info") ? "registerInfo" : "registerSet", registration);
            default:
                return null;
        }
    }

    /** A code is good once, for the number it was sent to. */
    private boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject byField(String field, String value) {
        for (JsonObject user : users) {
            if (value != null && value.equals(RecordStore.text(user.get(field)))) {
                return user;
            }
        }
        return null;
    }

    /** A new owner account with its own merchant id and no WeChat binding yet (openid ""). */
    private JsonObject register(String mobile, String password) {
        int id = ++lastUserId;
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(id));
        user.addProperty("merchantId", id);
        user.addProperty("lightUserId", String.valueOf(id));
        user.addProperty("type", "1");
        user.addProperty("isDefault", 0);
        user.addProperty("openid", "");
        user.addProperty("name", mobile);
        user.addProperty("mobile", mobile);
        user.addProperty("headImg", "");
        user.addProperty("password", password);
        users.add(user);
        // Its own shop, not yet checked (isCheck "0"), in no union, joint sale or activity, with no likes or follows; the owner is its first staff.
        JsonObject merchant = new JsonObject();
        merchant.addProperty("merchantId", id);
        merchant.addProperty("userId", String.valueOf(id));
        merchant.addProperty("title", mobile);
        merchant.addProperty("name", mobile);
        merchant.addProperty("mobile", mobile);
        merchant.addProperty("headImg", "");
        merchant.addProperty("type", "1");
        merchant.addProperty("isCheck", "0");
        merchant.addProperty("isUnion", "0");
        merchant.addProperty("isJoint", "0");
        merchant.addProperty("isActivity", false);
        merchant.addProperty("isMyActivity", false);
        merchant.addProperty("isRecommend", "0");
        merchant.addProperty("isFocus", "0");
        merchant.addProperty("isApplyPass", "-1"); // no application to its circle yet
        merchant.add("labelInfo", new JsonArray());
        merchant.addProperty("balance", "0.00");
        for (String count : new String[]{"praiseNumber", "browseNumber", "focusNumber", "focusMyNumber"}) { // none yet
            merchant.addProperty(count, "0");
        }
        store.add("merchant/merchant", merchant);
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", id);
        staff.addProperty("userId", String.valueOf(id));
        staff.addProperty("merchantId", id);
        staff.addProperty("name", mobile);
        staff.addProperty("mobile", mobile);
        staff.addProperty("headImg", "");
        staff.addProperty("merchantName", mobile);
        for (String count : new String[]{"praiseNumber", "attentionNumber", "footprintNumber"}) { // likes, follows, footprints: none yet
            staff.addProperty(count, "0");
        }
        store.add("staff/staff", staff);
        JsonObject registration = new JsonObject();
        registration.addProperty("registerId", String.valueOf(id));
        registration.addProperty("merchantId", id);
        registration.addProperty("name", mobile);
        registration.addProperty("mobile", mobile);
        store.add("register/register", registration);
        return user;
    }

    private static void bindWeChat(JsonObject user, String weChatCode) {
        if (weChatCode != null) {
            user.addProperty("openid", "wx-" + weChatCode);
        }
    }

    /** The user as the app reads it: everything but the password. */
    private static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
