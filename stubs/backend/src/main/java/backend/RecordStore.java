/*
 * Stand-in for the app's backend, not the real server: in-memory records per module (the first path
 * part after /api/) and entity (the action word without its verb: productList -> product), started from
 * seed.json. The action's verb decides the answer: list-like -> data.list with total (pages) and count
 * (records); save/add/edit/set-like -> store or change the posted record and return it with its id;
 * del/cancel/undo-like -> remove it; pay/buy/trial/withdraw -> refused, nothing is ever paid; anything
 * else reads one record by id (or the first that fits). No reply is fixed per path.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecordStore {

    static final int PAGE_SIZE = 10;
    private static final String[] LIST_WORDS = {"List", "Ranking", "Rank", "Query", "Search", "Log"};
    private static final String[] DELETE_WORDS = {"Delete", "Del", "Remove", "Cancel", "Undo"};
    private static final String[] SAVE_WORDS = {"Save", "Add", "Edit", "Set", "Update", "Push", "Remark", "Perfect",
            "Create", "Apply", "Send", "Check", "Upgrade", "Top", "Use", "Refund", "Transfer", "Cutover", "Banned",
            "Kick", "Open", "Close", "End"};
    private static final String[] DETAIL_WORDS = {"Details", "Detail", "Info", "Find", "Show", "State", "Count", "Get"};
    private static final Pattern PAY = Pattern.compile("(?i).*(pay|buy|trial|withdraw).*");
    private static final Pattern VERB_FIRST = Pattern.compile("(cancel|del|delete|remove)([A-Z][A-Za-z]*)");
    private static final Pattern MOVE = Pattern.compile("([a-z][A-Za-z]*?)To[A-Z][A-Za-z]*");
    /** Who is asking, not what is asked for: these never pick or filter records of another entity. */
    private static final Set<String> CALLER_KEYS = Set.of("userId", "merchantId", "lightUserId");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long lastId = 1000;

    /** seed: {"module/entity": [records]}; a record without "id" gets its "<entity>Id". */
    RecordStore(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String entity = e.getKey().substring(e.getKey().indexOf('/') + 1);
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject record = row.getAsJsonObject();
                if (!record.has("id") && record.has(entity + "Id")) {
                    record.add("id", record.get(entity + "Id"));
                }
                collection(e.getKey()).add(record);
            }
        }
    }

    synchronized JsonObject answer(String module, String action, JsonObject data) {
        String[] kind = classify(module, action);
        switch (kind[0]) {
            case "list":
                return Replies.ok(list(module, kind[1], data));
            case "pay":
                return Replies.fail(1, "payment not available");
            case "delete":
                return delete(module, kind[1], data);
            case "save":
                return Replies.ok(save(module, kind[1], data));
            default:
                return Replies.ok(detail(module, kind[1], data));
        }
    }

    /** {kind, entity} of an action word. */
    static String[] classify(String module, String action) {
        String stem = strip(action, LIST_WORDS);
        if (stem != null) {
            return new String[]{"list", entity(module, stem)};
        }
        if (PAY.matcher(action).matches() || action.equals("orderAdd")) { // placing an order hands back pay parameters
            return new String[]{"pay", entity(module, action)};
        }
        Matcher verbFirst = VERB_FIRST.matcher(action);
        if (verbFirst.matches()) {
            return new String[]{"delete", entity(module, verbFirst.group(2))};
        }
        if ((stem = strip(action, DELETE_WORDS)) != null) {
            return new String[]{"delete", entity(module, stem)};
        }
        Matcher move = MOVE.matcher(action);
        if (move.matches()) {
            return new String[]{"save", entity(module, move.group(1))};
        }
        if ((stem = strip(action, SAVE_WORDS)) != null) {
            return new String[]{"save", entity(module, stem)};
        }
        stem = strip(action, DETAIL_WORDS);
        return new String[]{"detail", entity(module, stem != null ? stem : action)};
    }

    /** The action without its verb ("productList" -> "product", "send" -> ""), or null when none of verbs ends it. */
    private static String strip(String action, String[] verbs) {
        for (String verb : verbs) {
            if (action.equalsIgnoreCase(verb)) {
                return "";
            }
            if (action.endsWith(verb)) {
                return action.substring(0, action.length() - verb.length());
            }
        }
        return null;
    }

    private static String entity(String module, String stem) {
        String name = stem.replaceFirst("^(get|my)(?=[A-Z])", "");
        return name.isEmpty() ? module : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private List<JsonObject> collection(String key) {
        return collections.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** For reads: the module's own records of this entity first, then the same entity kept by other modules. */
    private List<List<JsonObject>> sameEntity(String module, String entity) {
        List<List<JsonObject>> found = new ArrayList<>();
        found.add(collection(module + "/" + entity));
        for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
            if (e.getKey().endsWith("/" + entity) && !e.getKey().equals(module + "/" + entity)) {
                found.add(e.getValue());
            }
        }
        return found;
    }

    private JsonObject list(String module, String entity, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            if (!collection.isEmpty()) {
                for (JsonObject record : collection) {
                    if (fitsFilters(record, data) && fitsText(record, text(data.get("txt")))) {
                        rows.add(record);
                    }
                }
                break;
            }
        }
        int page;
        try {
            page = Math.max(0, Integer.parseInt(String.valueOf(text(data.get("page")))));
        } catch (NumberFormatException e) {
            page = 0;
        }
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(rows.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        out.addProperty("count", rows.size());
        return out;
    }

    private JsonElement detail(String module, String entity, JsonObject data) {
        String code = text(data.get("code"));
        if (code != null) { // code-keyed reads (the "M0008" ad): {code: [the module's records with that code]}
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
                if (e.getKey().startsWith(module + "/")) {
                    e.getValue().stream().filter(r -> code.equals(text(r.get("code")))).forEach(r -> rows.add(r.deepCopy()));
                }
            }
            JsonObject out = new JsonObject();
            out.add(code, rows);
            return out;
        }
        Map<String, String> asked = idsAsked(entity, data);
        JsonObject found = asked.isEmpty() ? null : findAsked(module, entity, asked);
        if (asked.isEmpty()) { // nothing named: the first record that fits the request's other ids
            for (List<JsonObject> collection : sameEntity(module, entity)) {
                found = collection.stream().filter(r -> fitsFilters(r, data)).findFirst().orElse(null);
                if (found != null) {
                    break;
                }
            }
        }
        return found == null ? new JsonObject() : found.deepCopy();
    }

    /** The first record of this entity (the module's own first) that the request names by id. */
    private JsonObject findAsked(String module, String entity, Map<String, String> asked) {
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            for (JsonObject record : collection) {
                if (isAsked(record, entity, asked)) {
                    return record;
                }
            }
        }
        return null;
    }

    private JsonObject save(String module, String entity, JsonObject data) {
        String key = entity + "Id";
        Map<String, String> asked = idsAsked(entity, data);
        List<JsonObject> own = collection(module + "/" + entity);
        JsonObject record = asked.isEmpty() ? null
                : own.stream().filter(r -> isAsked(r, entity, asked)).findFirst().orElse(null);
        if (record == null) {
            // An id the request names that another module keeps (a product pushed into a live) gives this
            // module its own copy; else a new record keeps the named id or gets a new one, a number when
            // the client sent its id field as a number.
            JsonObject kept = asked.isEmpty() ? null : findAsked(module, entity, asked);
            if (kept != null) {
                record = kept.deepCopy();
            } else {
                JsonElement sent = data.has(key) ? data.get(key) : data.get("id");
                String id = asked.isEmpty() ? String.valueOf(++lastId) : asked.values().iterator().next();
                JsonPrimitive idValue = sent != null && sent.isJsonPrimitive() && sent.getAsJsonPrimitive().isNumber()
                        && id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
                record = new JsonObject();
                record.add("id", idValue);
                record.add(key, idValue);
            }
            own.add(0, record);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals(key) && !e.getKey().equals("id")) {
                record.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return record.deepCopy();
    }

    private JsonObject delete(String module, String entity, JsonObject data) {
        Map<String, String> asked = idsAsked(entity, data);
        Iterator<JsonObject> records = collection(module + "/" + entity).iterator();
        while (!asked.isEmpty() && records.hasNext()) {
            JsonObject record = records.next();
            if (isAsked(record, entity, asked)) {
                records.remove();
                return Replies.ok(record);
            }
        }
        return Replies.fail(1, "记录不存在");
    }

    /** The request's values naming a record of this entity: "id", "<entity>Id", or a shorter "<tail>Id" ("contentId" for starContent). */
    private static Map<String, String> idsAsked(String entity, JsonObject data) {
        String key = entity + "Id";
        Map<String, String> asked = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String name = e.getKey();
            String value = text(e.getValue());
            boolean names = name.equals("id") || name.equals(key) || (name.endsWith("Id") && !CALLER_KEYS.contains(name)
                    && key.endsWith(Character.toUpperCase(name.charAt(0)) + name.substring(1)));
            if (value != null && names) {
                asked.put(name, value);
            }
        }
        return asked;
    }

    private static boolean isAsked(JsonObject record, String entity, Map<String, String> asked) {
        for (Map.Entry<String, String> e : asked.entrySet()) {
            String value = e.getValue();
            if (value.equals(text(record.get(entity + "Id"))) || value.equals(text(record.get("id")))
                    || value.equals(text(record.get(e.getKey())))) {
                return true;
            }
        }
        return false;
    }

    /** Other ids in the request (starId, liveId, categoryId ...) narrow to records that carry the same one. */
    private static boolean fitsFilters(JsonObject record, JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String value = text(e.getValue());
            if (value != null && e.getKey().endsWith("Id") && !CALLER_KEYS.contains(e.getKey())
                    && record.has(e.getKey()) && !value.equals(text(record.get(e.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private static boolean fitsText(JsonObject record, String txt) {
        return txt == null || record.entrySet().stream().anyMatch(e -> {
            String value = text(e.getValue());
            return value != null && value.contains(txt);
        });
    }

    /** A primitive's text, or null when it is missing, empty or "0" (no id). */
    static String text(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        String value = element.getAsString().trim();
        return value.isEmpty() || value.equals("0") ? null : value;
    }
}
