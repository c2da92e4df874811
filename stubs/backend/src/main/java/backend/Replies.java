/*
 * Stand-in for the app's backend, not the real server: the reply envelope the app reads,
 * {"code": 0, "msg": "...", "data": ...}; any code other than 0 is a refusal whose msg the app shows.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Replies {

    private Replies() {
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }
}
