/*
 * Stand-in for the app's backend, not the real server: in-memory records per module (the first path
 * part after /api/) and entity (the action word without its verb: productList -> product), started from
 * seed.json. The action's verb decides the answer: list-like -> data.list with total (pages) and count
 * (records); save/add/edit/set-like -> store or change the posted record and return it with its id;
 * del/cancel/undo-like -> remove it (a post only by its maker: anyone else's drops its collection of it,
 * MAKERS_DELETES); pay/buy/trial/withdraw -> refused, nothing is ever paid; a like, a collect, a play
 * or a visit is kept on the records it names (TOGGLES: flag and count) and as the caller's
 * copy in its list (footprints, collections), which shows the record as it now is and goes when it is
 * deleted; a follow as the follower's row among the merchant's fans;
 * a like, a collect or a follow is the caller's own (OWN_FLAGS: its rows say whether it is on, the count
 * moves when they change, and what it reads carries its flag); a receipt, a cancel, an order dealt with
 * or ended, a show saved, opened or closed, a joint sale joined or its partner passed, or a member made
 * admin moves its record on to its next state or role (MOVES), the type sent picking the action where
 * it does (an order's end: 1 ends, 2 deletes); a use takes one of what the caller holds (USES: a package
 * ticket); a passed application makes a member (MEMBERS), as
 * a new circle does its maker; lists pick by the state or type asked (STATE_LISTS) and leave out the
 * records a noShow...Ids names; anything
 * else reads one record by id (or the first that fits the request's other ids). A record is named by
 * the id keys the app sends (idName: contentId, mallVideoId, objectMerchantId) and keeps its id under
 * each, a made one in the JSON type its entity's kept ids have. A few paths act on another entity than
 * their word names (ROUTES), or on their module's own record when the id sent names one (an order of
 * order/order, not a videoOrder), or are read by their interface in another shape (SHAPES); every answer
 * is computed from the records. Saved records get what the real server adds (derive, DEFAULTS): lists as
 * lists, the ...Oss address beside an uploaded file, the records their ...Ids name, musicInfo, state,
 * flags, an application's applicant and the time it was made.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class RecordStore {

    static final int PAGE_SIZE = 10;
    /** How the records keep a time (createdTime, openTime). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LIST_WORDS = {"List", "Ranking", "Rank", "Query", "Search", "Log", "Select"};
    private static final String[] DELETE_WORDS = {"Delete", "Del", "Remove", "Cancel", "Undo"};
    private static final String[] SAVE_WORDS = {"Save", "Add", "Edit", "Set", "Update", "Push", "Remark", "Perfect",
            "Create", "Apply", "Send", "Check", "Upgrade", "Top", "Refund", "Transfer", "Cutover", "Banned",
            "Kick", "Open", "Close", "End"};
    private static final String[] DETAIL_WORDS = {"Details", "Detail", "Info", "Find", "Show", "State", "Count", "Get"};
    /** Saves that always make a new record unless they name one by id. */
    private static final Set<String> ADDING_WORDS = Set.of("Add", "Send", "Create", "Apply", "Push");
    /** Saves of a whole record: naming none by id, they add one (a comment), unless it is kept one per merchant. */
    private static final Set<String> WHOLE_WORDS = Set.of("Save", "Edit", "Set", "Update");
    /** Records a merchant has one of: its bank card (bankSave), its shop (merchantSet, keywordsSet); a user's own staff record (staffEdit, where staffSave adds one). */
    private static final Set<String> ONE_PER_MERCHANT = Set.of("merchantwithdraw/bank", "merchant/merchant", "staff/staffEdit");
    /** Records that link two others (a product in a mall video): a save naming both changes the link. */
    private static final Set<String> LINKS = Set.of("mallset/videoSize");
    /** Records that are users of their own (a staff member, who logs in): a new one's userId is its own id. */
    private static final Set<String> OWN_USERS = Set.of("staff/staff");
    /**
     * Records one lists only its own of, by the first caller id named that is sent: a merchant its staff, stores, invites,
     * package tickets, products, product labels and shows, a user its notices and gift orders (礼品订单); the orders a user bought (userId, 采购订单), else those its merchant sold (销售订单 sends no userId).
     */
    private static final Map<String, String> OWN_LISTS = Map.ofEntries(Map.entry("staff/staff", "merchantId"), Map.entry("store/store", "merchantId"),
            Map.entry("system/notice", "userId"), Map.entry("merchantvideo/footprint", "userId"), Map.entry("video/collect", "userId"),
            Map.entry("starcircle/collection", "userId"), Map.entry("memberfans/fans", "merchantId"), Map.entry("merchantdish/apply", "merchantId"),
            Map.entry("order/order", "userId merchantId"), Map.entry("merchantinvite/invite", "merchantId"), Map.entry("column/ticket", "merchantId"),
            Map.entry("gift/order", "userId"), Map.entry("product/product", "merchantId"),
            Map.entry("product/category", "merchantId"), Map.entry("liveset/live", "merchantId"));
    /** Entities read from their own module only: each module's order list reads its own orders, not the gift orders; its labels, not the gifts'. */
    private static final Set<String> OWN_ENTITIES = Set.of("order/order", "activitydata/order", "unionorder/order", "toolorder/order",
            "video/label", "merchantdish/label");
    /** Saves that add several records at once by a comma list of ids (the merchants, stores or products put into a union activity): one record each. */
    private static final Map<String, String> SPLIT_SAVES = Map.of("union/activityMerchant", "unionMerchantIds",
            "union/merchantProduct", "productIds", "union/merchantStore", "storeIds");
    /** Fields a save names otherwise than the readers of the record: the shop's main image (merchantSet img) is its headImg. */
    private static final Map<String, Map<String, String>> RENAMED = Map.of("merchant/merchant", Map.of("img", "headImg"),
            "merchantdish/apply", Map.of("merchantId", "applyMerchantId", "objectMerchantId", "merchantId")); // an application: who applies, to whom
    /** Paths (or path and state sent) that move a record (the one named, or a new one) to another state: "field value ...". */
    private static final Map<String, String> MOVES = Map.ofEntries(Map.entry("gift/receiptOrder", "state 2 stateName 已完成"),
            Map.entry("order/orderCancel", "state 9 stateName 已取消"), Map.entry("gift/cancelOrder", "state 9 stateName 已取消"),
            Map.entry("order/orderDealWith", "state 2 stateName 已完成"), Map.entry("toolorder/orderEnd 1", "state 2 stateName 已核销"),
            Map.entry("order/orderDealWith order", "state 2 stateName 已完成"), Map.entry("order/orderCancel order", "state 3 stateName 已取消"), // 工作台 > 订单's tabs: 2 已完成, 3 已取消
            Map.entry("unionorder/orderEnd 1", "state 3 stateName 已核销"), Map.entry("merchantdish/applyAdd", "state 0 stateName 待审核"),
            Map.entry("star/starStaffAdd", "type 1"), Map.entry("star/starStaffDel", "type 2"), // an admin, or a member again
            Map.entry("activitydata/orderSave", "state 2 stateName 已完成"), // a 扫码建单 order, made and paid at the counter (活动订单 lists state 2)
            Map.entry("liveset/liveSave", "state 0 stateName 未启用"), Map.entry("liveset/liveCreate", "state 1 stateName 未开始"),
            Map.entry("liveaide/liveOpen", "state 2 stateName 进行中 openTime now"), Map.entry("liveaide/liveClose", "state 3 stateName 已结束 closeTime now"),
            Map.entry("merchantdish/applyCheck 0", "stateName 待审核"), Map.entry("merchantdish/applyCheck 1", "stateName 已通过"),
            Map.entry("merchantdish/applyCheck 9", "stateName 未通过"), // by the state sent
            Map.entry("tooljoint/jointSetSave", "state 2 stateName 待审核 paymentType 0"), // a merchant joined a joint sale, for its maker to pass
            Map.entry("tooljoint/jointOrderCheck 3", "state 3 stateName 已通过"), Map.entry("tooljoint/jointOrderCheck 4", "state 4 stateName 未通过"));
    /**
     * Lists whose state (stateId), or the field named, picks the records with that value, 0 being one ("all" or none: every
     * one): "field [key sent [value for every one]]" (the posts' and collected posts' tabs send typeId, 0 全部).
     */
    private static final Map<String, String> STATE_LISTS = Map.ofEntries(Map.entry("order/videoOrderList", "state"), Map.entry("order/orderList", "state"),
            Map.entry("gift/orderList", "state"), Map.entry("liveset/liveList", "state"), Map.entry("merchantdish/applyList", "state"),
            Map.entry("toolorder/orderList", "state"), Map.entry("unionorder/orderList", "type"), Map.entry("star/starStaffList", "type"),
            Map.entry("merchantvideo/footprintList", "type"), Map.entry("starcircle/circleList", "type typeId 0"),
            Map.entry("starcircle/collectionList", "type typeId 0"));
    /** State lists whose state 0 lists every record not yet in their end state (a live plan; its history is state 3). */
    private static final Map<String, String> END_STATES = Map.of("liveset/liveList", "3");
    /** Records their subject names back: "subject idName field" (a review is its order's bbsId). */
    private static final Map<String, String> NAMED_BACK = Map.of("order/orderBbs", "videoOrder orderId bbsId");
    /** Lists of the records a flag (the caller's, OWN_FLAGS) marks, which the path names rather than sends: the merchants followed. */
    private static final Map<String, String> FLAGGED_LISTS = Map.of("merchantvideo/focusMerchantList", "isFocus");
    /**
     * What a toggle keeps on each record it names: "flag counter [list [type]]": the flag (1 on, 0 off as sent; flipped when
     * none is sent; "-": every call is on), the counter it moves, and the list of the caller's copies of what it turned on
     * (a flag in OWN_FLAGS is the caller's: its copy, not the record, says whether it is on, and the counter moves when that changes).
     */
    private static final Map<String, String> TOGGLES = Map.of("merchantvideo/praise", "isPraise praiseNumber merchantvideo/footprint 1",
            "merchantvideo/play", "- playNumber merchantvideo/footprint 2", "merchant/browseNumber", "- browseNumber",
            "video/collect", "isCollect collectNumber video/collect", "video/like", "isLike likeNum video/like",
            "star/starToCircle 2", "- collectNumber starcircle/collection");
    /**
     * Flags that are the caller's own, kept as its rows: "entities list caller's key (in the row, in the request) id key [type]":
     * a video liked (its footprints type 1; a study video: its likes), a course collected, a merchant followed (its fans rows, where it is memberMerchantId).
     * A read gives the caller's flag on the records of those entities (or that carry the flag): on while it keeps a row.
     */
    private static final Map<String, String> OWN_FLAGS = Map.of("isPraise", "video merchantvideo/footprint userId userId videoId 1",
            "isLike", "study video/like userId userId videoId",
            "isCollect", "course video/collect userId userId courseId", "isFocus", "merchant,video memberfans/fans memberMerchantId merchantId merchantId");
    /** Deletes only a record's maker (userId) makes: anyone else's undoes its own toggle (TOGGLES) of it, its copy going and the counter one down (a collected post). */
    private static final Map<String, String> MAKERS_DELETES = Map.of("starcircle/circleContentDel", "star/starToCircle 2");
    /** Records also named by another id key, which the app sends back (an application's or a fan's logId, a joint sale partner's orderId). */
    private static final Map<String, String> ALSO_NAMED = Map.of("star/apply", "logId", "memberfans/fans", "logId", "tooljoint/jointSet", "orderId");
    /** What a use takes one of: "counter id key the app sends it by" (a package ticket's number, by its mealId); one with none left is not listed. */
    private static final Map<String, String> USES = Map.of("column/ticket", "number mealId");
    /** Applications: the applicant's name, headImg, mobile and merchantId under the names their list reads. */
    private static final Map<String, String> APPLICANTS = Map.of("star/apply", "name headImg mobile merchantId",
            "merchantdish/apply", "applyStaffNickname applyMerchantHeadImg applyStaffMobile applyMerchantId");
    /** A module's members: "entity idKey" (a circle's starStaff, by starId); a new circle's maker is its first. */
    private static final Map<String, String> MEMBERS = Map.of("star", "starStaff starId");
    /** Flags a list asks by (the circle's blacklist tab); a record without one has it 0. */
    private static final Set<String> FLAG_FILTERS = Set.of("isBlacklist");
    private static final Pattern PAY = Pattern.compile("(?i).*(pay|buy|trial|withdraw).*");
    private static final Pattern VERB_FIRST = Pattern.compile("(cancel|del|delete|remove)([A-Z][A-Za-z]*)");
    private static final Pattern MOVE = Pattern.compile("([a-z][A-Za-z]*?)To[A-Z][A-Za-z]*");
    /** An address this server serves an upload (or a seeded file) at. */
    private static final Pattern UPLOADED = Pattern.compile("https?://[^,\\s]*/files/[^,\\s]+");
    /** Modules whose records' content their beans read as image blocks (union cards and meals, products, joint, hot info, promos, cards). */
    private static final Set<String> BLOCK_CONTENT = Set.of("unionproduct", "product", "tooljoint", "toolhot", "toolpromo", "toolcard");
    /** Who is asking, not what is asked for: these never pick or filter records of another entity. */
    private static final Set<String> CALLER_KEYS = Set.of("userId", "merchantId", "lightUserId");
    /** Paths whose action word misnames what they do: path -> "kind module/entity [verb]". */
    private static final Map<String, String> ROUTES = Map.ofEntries(
            Map.entry("liveaide/adminBbs", "save live/bbs"),
            Map.entry("starcircle/circleContentDel", "delete star/starContent"),
            Map.entry("starcircle/circleList", "list star/starContent"),
            Map.entry("starset/recommendStarSet", "save starset/recommend"),
            Map.entry("merchantvideoproduct/getSizeList", "list product/product"),
            Map.entry("system/getMusic", "list system/music"),
            Map.entry("star/starLevelUpgrade", "pay star/star"),
            Map.entry("order/orderDetail", "detail order/videoOrder"),
            Map.entry("order/orderDealWith", "save order/videoOrder Set"),
            Map.entry("order/orderDealWith order", "save order/order Set"), // an order of the module's own (工作台 > 订单), not a videoOrder
            Map.entry("order/orderCancel order", "save order/order Set"),
            Map.entry("order/orderDetail order", "detail order/order"), // 采购订单's detail reads the order itself
            Map.entry("gift/cancelOrder", "save gift/order Set"),
            Map.entry("toolorder/orderEnd 1", "save toolorder/order Set"),
            Map.entry("toolorder/orderEnd 2", "delete toolorder/order"),
            Map.entry("unionorder/orderEnd 1", "save unionorder/order Set"),
            Map.entry("unionorder/orderEnd 2", "delete unionorder/order"),
            Map.entry("liveset/liveCreate", "save liveset/live Set"), // a saved show made ready (未开始): not a new show
            Map.entry("liveaide/liveOpen", "save liveset/live Set"),
            Map.entry("liveaide/liveClose", "save liveset/live Set"),
            Map.entry("star/starStaffAdd", "save star/starStaff Set"), // a member made admin: not a new member
            Map.entry("star/starStaffDel", "save star/starStaff Set"),
            Map.entry("star/applyCheck", "admit star/apply"),
            Map.entry("star/starToCircle", "detail star/starContent"),
            Map.entry("star/starToCircle 2", "toggle star/starContent"),
            Map.entry("merchantvideo/videoPushList", "list merchantvideo/video"), // the feed: the published videos
            Map.entry("merchantvideo/play", "toggle merchantvideo/video"),
            Map.entry("merchant/browseNumber", "toggle merchant/merchant"),
            Map.entry("video/collect", "toggle video/course"),
            Map.entry("video/like", "toggle video/study"),
            Map.entry("video/videoList", "list video/study"), // the study videos (学习), not the merchants' published ones
            Map.entry("order/orderLogistics", "save order/videoOrder"),
            Map.entry("order/orderCancel", "save order/videoOrder Set"),
            Map.entry("order/orderBbs", "save order/orderBbs Save"),
            Map.entry("gift/receiptOrder", "save gift/order Set"),
            Map.entry("merchant/keywordsSet", "save merchant/merchant Set"),
            Map.entry("mallset/advertSet", "save mallset/mall Set"),
            Map.entry("mallset/malllSave", "save mallset/mall Set"),
            Map.entry("system/appShare", "detail mallset/mall"),
            Map.entry("system/markNotice", "mark system/notice"),
            Map.entry("system/getPact", "detail system/notice"),
            Map.entry("merchant/focus", "focus merchant/merchant"),
            Map.entry("merchant/label", "detail merchant/merchantLabel"), // the manufacturer tabs' labels, not other modules' labels
            Map.entry("merchant/labelSave", "save merchant/merchantLabel Save"),
            Map.entry("merchantvideo/focusMerchantList", "list merchant/merchant"),
            Map.entry("product/stateCutover", "save product/product Set"),
            Map.entry("tooljoint/jointMerchantList", "list tooljoint/jointSet"),
            Map.entry("tooljoint/jointOrderCheck 3", "save tooljoint/jointSet Check"), // the maker passes a partner (the row its orderId names), or not
            Map.entry("tooljoint/jointOrderCheck 4", "save tooljoint/jointSet Check"),
            Map.entry("column/ticketUse", "use column/ticket"),
            Map.entry("merchantvideo/praise", "toggle merchantvideo/video"));
    /** The lists of the callers' copies (TOGGLES) and the module/entity whose records each copies: footprints of videos, collected posts. */
    private static final Map<String, String> COPIED = TOGGLES.entrySet().stream().filter(t -> t.getValue().split(" ").length > 2)
            .collect(Collectors.toMap(t -> t.getValue().split(" ")[2], t -> ROUTES.get(t.getKey()).split(" ")[1], (a, b) -> a));
    /** Replies their interface reads in another shape than {list, total, count} or the record itself. */
    private static final Map<String, String> SHAPES = Map.ofEntries(
            Map.entry("store/storeList", "array"), Map.entry("system/rolesSelect", "array"), Map.entry("live/bbsList", "array"),
            Map.entry("staff/staffList", "staffList"), Map.entry("star/starList", "myStarList"), Map.entry("starjoin/starInfo", "detail"),
            Map.entry("merchantvideoproduct/getSizeList", "one"), Map.entry("star/starContentInfo", "edit"),
            Map.entry("merchantdish/contentInfo", "edit"), Map.entry("order/orderDetail", "order"),
            Map.entry("mallset/mallInfo", "mall"), Map.entry("system/appShare", "mallShare"), Map.entry("order/orderBbsDetails", "review"),
            Map.entry("merchantvideo/focusMerchantList", "followed"), Map.entry("liveset/liveInfo", "show"));
    /** What the real server gives a new record and the lists dereference: state, flags, counters, share info. */
    private static final JsonObject DEFAULTS = JsonParser.parseString("{\"state\": \"1\", \"stateName\": \"进行中\","
            + " \"isCheck\": \"1\", \"isHost\": \"1\", \"isLimitBuy\": \"0\", \"isMin\": \"0\", \"bbsNumber\": \"0\","
            + " \"praiseNumber\": \"0\", \"playNumber\": \"0\", \"browseNumber\": \"0\", \"share\": {}, \"merchantInvite\": {}}")
            .getAsJsonObject();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long lastId = 1000;
    /** Where this server is reached (http://host:port): the address of what it serves, such as a QR code's image. */
    final String base;

    /** seed: {"module/entity": [records]}. */
    RecordStore(JsonObject seed, String base) {
        this.base = base;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                add(e.getKey(), row.getAsJsonObject());
            }
        }
    }

    /** Adds a record (seeded, or a registered merchant's); one without "id" gets the id it carries under its id name. */
    synchronized void add(String collectionKey, JsonObject record) {
        String idName = idName(collectionKey.substring(0, collectionKey.indexOf('/')), collectionKey.substring(collectionKey.indexOf('/') + 1), record);
        if (!record.has("id") && idName != null) {
            record.add("id", record.get(idName));
        }
        Fields.derive(this, collectionKey.substring(0, collectionKey.indexOf('/')), collectionKey.substring(collectionKey.indexOf('/') + 1), record);
        collection(collectionKey).add(record);
    }

    synchronized JsonObject answer(String module, String action, JsonObject data) {
        String path = module + "/" + action;
        JsonElement computed = Computed.answer(this, path, data);
        JsonObject reply = computed != null ? Replies.ok(computed) : answerStored(module, action, data);
        if (reply.has("data")) {
            Computed.adjust(this, path, data, reply.get("data"));
        }
        return reply;
    }

    private JsonObject answerStored(String module, String action, JsonObject data) {
        String id = text(data.get(module + "Id"));
        if (ROUTES.containsKey(module + "/" + action + " " + module) && id != null && findAsked(module, module, module + "Id", id) != null) {
            action = action + " " + module; // the module's own record the id names (order/order), not the routed one's (videoOrder)
        }
        if (ROUTES.containsKey(module + "/" + action + " " + raw(data.get("type")))) { // the type sent picks what it does (1 ends an order, 2 deletes it)
            action = action + " " + raw(data.get("type"));
            data = data.deepCopy();
            data.remove("type");
        }
        String[] kind = classify(module, action);
        String path = module + "/" + action;
        switch (kind[0]) {
            case "list":
                return Replies.ok(shape(path, list(path, kind[3], kind[1], data), data));
            case "pay":
                return Replies.fail(1, "payment not available");
            case "delete":
                String idName = idName(kind[3], kind[1], data);
                JsonObject made = !MAKERS_DELETES.containsKey(path) || idName == null ? null : findAsked(kind[3], kind[1], idName, String.valueOf(text(data.get(idName))));
                if (made != null && !String.valueOf(text(made.get("userId"))).equals(text(data.get("userId")))) {
                    return uncopy(MAKERS_DELETES.get(path), made, data);
                }
                return delete(kind[3], kind[1], data);
            case "save":
                String move = MOVES.getOrDefault(path, MOVES.get(path + " " + raw(data.get("state"))));
                if (move != null) { // a kept record (or one a save or add makes) moved on to its next state
                    JsonObject named = detail(kind[3], kind[1], data).getAsJsonObject(); // in what the request names it in (a member of the circle starId)
                    if (!ADDING_WORDS.contains(kind[2]) && !kind[2].equals("Save") && (named.size() == 0 || !fitsFilters(named, data, false))) {
                        return Replies.fail(1, "记录不存在");
                    }
                    data = data.deepCopy();
                    String[] set = move.split(" ");
                    for (int i = 0; i < set.length; i += 2) {
                        data.addProperty(set[i], set[i + 1].equals("now") ? now() : set[i + 1]); // the time it moved
                    }
                }
                return Replies.ok(save(kind[3], kind[1], kind[2], data));
            case "toggle":
                return toggle(path, kind[3], kind[1], data);
            case "admit": // an application passed (state 2) or refused: it leaves the review list; one passed makes a member
                JsonObject application = delete(kind[3], kind[1], data);
                if (application.has("data") && "2".equals(raw(data.get("state")))) {
                    join(kind[3], application.getAsJsonObject("data"));
                }
                return application;
            case "mark":
                return mark(kind[3], kind[1], data);
            case "focus":
                return focus(kind[3], kind[1], data);
            case "use":
                return use(kind[3], kind[1], data);
            default:
                return Replies.ok(shape(path, detail(kind[3], kind[1], data), data));
        }
    }

    /** {kind, entity, verb, module} of an action word. */
    static String[] classify(String module, String action) {
        String route = ROUTES.get(module + "/" + action);
        if (route != null) {
            String[] parts = route.split("[ /]");
            return new String[]{parts[0], parts[2], parts.length > 3 ? parts[3] : "Add", parts[1]};
        }
        String stem = strip(action, LIST_WORDS);
        if (stem != null) {
            return new String[]{"list", entity(module, stem), "", module};
        }
        if (PAY.matcher(action).matches() || action.equals("orderAdd")) { // an order that could not be placed (Orders: nothing picked) is refused with the payments
            return new String[]{"pay", entity(module, action), "", module};
        }
        Matcher verbFirst = VERB_FIRST.matcher(action);
        if (verbFirst.matches()) {
            return new String[]{"delete", entity(module, verbFirst.group(2)), "", module};
        }
        if ((stem = strip(action, DELETE_WORDS)) != null) {
            return new String[]{"delete", entity(module, stem), "", module};
        }
        Matcher move = MOVE.matcher(action);
        if (move.matches()) {
            return new String[]{"save", entity(module, move.group(1)), "To", module};
        }
        if ((stem = strip(action, SAVE_WORDS)) != null) {
            return new String[]{"save", entity(module, stem), action.substring(stem.length()), module};
        }
        stem = strip(action, DETAIL_WORDS);
        return new String[]{"detail", entity(module, stem != null ? stem : action), "", module};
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

    List<JsonObject> collection(String key) {
        return collections.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** For reads: the module's own records of this entity first, then the same entity kept by other modules. */
    List<List<JsonObject>> sameEntity(String module, String entity) {
        List<List<JsonObject>> found = new ArrayList<>();
        found.add(collection(module + "/" + entity));
        if (OWN_ENTITIES.contains(module + "/" + entity)) {
            return found;
        }
        for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
            if (e.getKey().endsWith("/" + entity) && !e.getKey().equals(module + "/" + entity)) {
                found.add(e.getValue());
            }
        }
        return found;
    }

    /** The fitting records of the first collection of this entity that has any. */
    List<JsonObject> rows(String module, String entity, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> own = collection(module + "/" + entity);
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            if (!collection.isEmpty()) {
                for (JsonObject record : collection) {
                    // Another module's records are not in one of this module's own (a product not pushed into the show liveId names).
                    boolean outside = collection != own && data.keySet().stream().anyMatch(k -> k.endsWith("Id") && text(data.get(k)) != null
                            && !record.has(k) && !collection(module + "/" + k.substring(0, k.length() - 2)).isEmpty());
                    if (!outside && fitsFilters(record, data, false) && fitsText(record, text(data.get("txt")))) {
                        rows.add(record);
                    }
                }
                break;
            }
        }
        return rows;
    }

    private JsonObject list(String path, String module, String entity, JsonObject data) {
        List<JsonObject> rows = rows(module, entity, data);
        String owner = Arrays.stream(OWN_LISTS.getOrDefault(module + "/" + entity, // the caller's own, or a merchant's side of an order (buyMerchantId)
                data.keySet().stream().anyMatch(k -> k.endsWith("MerchantId") && !k.startsWith("object")) ? "merchantId" : "").split(" "))
                .filter(k -> text(data.get(k)) != null).findFirst().orElse("");
        String ownerId = text(data.get(owner));
        if (ownerId != null) {
            rows.removeIf(r -> r.has(owner) && !ownerId.equals(text(r.get(owner))));
        }
        String[] rule = STATE_LISTS.getOrDefault(path, "").split(" ");
        String field = rule[0];
        String stateKey = rule.length > 1 ? rule[1] : field.equals("state") && data.has("stateId") ? "stateId" : field;
        String state = raw(data.get(stateKey));
        if (!field.isEmpty() && !state.isEmpty() && !state.equals("all") && !(rule.length > 2 && state.equals(rule[2]))) {
            String end = END_STATES.get(path);
            rows.removeIf(r -> {
                String kept = raw(r.get(r.has(stateKey) ? stateKey : field));
                return end != null && state.equals("0") ? kept.equals(end) : !kept.equals(state);
            });
        }
        String flagged = FLAGGED_LISTS.get(path);
        if (flagged != null) {
            rows.removeIf(r -> !Boolean.TRUE.equals(own(r, entity, flagged, data)));
        }
        for (String key : data.keySet()) { // noShowProductIds "1,2": not the products named
            String named = key.matches("noShow[A-Z]\\w*Ids") ? Character.toLowerCase(key.charAt(6)) + key.substring(7, key.length() - 1) : null;
            List<String> left = named == null ? List.of() : Arrays.asList(raw(data.get(key)).split("\\s*,\\s*"));
            rows.removeIf(r -> left.contains(raw(r.get(named))));
        }
        String[] use = USES.getOrDefault(module + "/" + entity, "").split(" ");
        rows.removeIf(r -> use.length > 1 && text(r.get(use[0])) == null); // used up
        for (String flag : FLAG_FILTERS) {
            String asked = raw(data.get(flag));
            if (!asked.isEmpty()) {
                rows.removeIf(r -> !asked.equals(r.has(flag) ? raw(r.get(flag)) : "0"));
            }
        }
        JsonObject out = page(rows, data);
        for (JsonElement row : out.getAsJsonArray("list")) {
            JsonObject copy = row.getAsJsonObject();
            JsonObject now = !COPIED.containsKey(module + "/" + entity) ? null : collection(COPIED.get(module + "/" + entity)).stream()
                    .filter(r -> String.valueOf(text(r.get("id"))).equals(text(copy.get("id")))).findFirst().orElse(null);
            for (String kept : now == null ? Set.<String>of() : now.keySet()) { // a copy shows its record as it is now (a video's likes); whose, when and why are its own
                if (!Set.of("userId", "createdTime", "type").contains(kept)) {
                    copy.add(kept, now.get(kept).deepCopy());
                }
            }
            if (copy.has("userId")) { // the caller may edit what it wrote (a circle post)
                copy.addProperty("is_write", copy.get("userId").getAsString().equals(String.valueOf(text(data.get("userId")))) ? 1 : 0);
            }
            ownFlags(copy, entity, data);
        }
        return out;
    }

    /** {list: copies of the asked page's rows, total (pages), count (rows)}. */
    static JsonObject page(List<JsonObject> rows, JsonObject data) {
        int page;
        try {
            page = Math.max(0, Integer.parseInt(String.valueOf(text(data.get("page")))));
        } catch (NumberFormatException e) {
            page = 0;
        }
        JsonArray list = new JsonArray();
        rows.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).forEach(r -> list.add(r.deepCopy()));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        out.addProperty("count", rows.size());
        return out;
    }

    /** The reply in the shape the path's interface reads (SHAPES); other paths get it as computed. */
    private JsonElement shape(String path, JsonElement reply, JsonObject data) {
        String shape = SHAPES.getOrDefault(path, "");
        JsonArray list = reply.isJsonObject() && reply.getAsJsonObject().has("list")
                ? reply.getAsJsonObject().getAsJsonArray("list") : null;
        JsonObject out = new JsonObject();
        switch (shape) {
            case "array": // data is the list itself
                return list;
            case "one": // one record with its spec rows
                JsonObject one = list.size() == 0 ? new JsonObject() : list.get(0).getAsJsonObject();
                if (!one.has("sizeList")) {
                    one.add("sizeList", one.has("sizeInfo") ? one.get("sizeInfo") : new JsonArray());
                }
                return one;
            case "order": // {order: the order, its logistics empty until it is dealt with; sizeList: its goods}
                JsonObject order = reply.getAsJsonObject();
                for (String field : new String[]{"logisticsName", "logisticsNo", "logisticsImg", "logisticsImgShow"}) {
                    if (!order.has(field)) {
                        order.addProperty(field, "");
                    }
                }
                out.add("order", order);
                out.add("sizeList", order.has("sizeList") ? order.get("sizeList") : new JsonArray());
                return out;
            case "mall": // the mall as its settings read it: banners and share image as {imgShow, imgOss}
                JsonObject mall = reply.getAsJsonObject();
                JsonArray shareImg = uploads(raw(mall.get("shareImg")), true);
                mall.add("list", uploads(raw(mall.get("advertImgs")), true));
                mall.add("shareImg", shareImg.size() == 0 ? new JsonObject() : shareImg.get(0));
                return mall;
            case "mallShare": // {mallShare: the mall's share title and image; no page path, the mini program's home}
                JsonObject share = new JsonObject();
                share.add("title", reply.getAsJsonObject().get("title"));
                share.addProperty("img", raw(reply.getAsJsonObject().get("shareImg")));
                share.addProperty("url", "");
                out.add("mallShare", share);
                return out;
            case "review": // a review as its screen reads it: its images (a comma list as saved) as {url, show, bigShow}
                JsonObject review = reply.getAsJsonObject();
                if (!(review.get("imgs") instanceof JsonArray)) {
                    JsonArray imgs = new JsonArray();
                    uploads(raw(review.get("imgs")), false).forEach(url -> {
                        JsonObject img = new JsonObject();
                        img.add("url", url);
                        img.add("show", url);
                        img.add("bigShow", url);
                        imgs.add(img);
                    });
                    review.add("imgs", imgs);
                }
                return review;
            case "followed": // the merchants followed, each with when (the caller's fans row) and its latest video's title
                String follower = raw(data.get("merchantId"));
                for (JsonElement row : list) {
                    JsonObject merchant = row.getAsJsonObject();
                    JsonObject by = new JsonObject();
                    by.add("objectMerchantId", merchant.get("merchantId"));
                    List<JsonObject> videos = rows("merchantvideo", "video", by);
                    merchant.add("focusId", merchant.get("merchantId"));
                    merchant.add("merchantTitle", merchant.get("title"));
                    merchant.add("merchantHeadImg", merchant.get("headImg"));
                    merchant.add("createdTime", collection("memberfans/fans").stream().filter(f -> follower.equals(raw(f.get("memberMerchantId")))
                            && raw(merchant.get("merchantId")).equals(raw(f.get("merchantId")))).map(f -> f.get("createdTime")).findFirst().orElse(null));
                    merchant.add("newVideoTxt", videos.isEmpty() ? new JsonPrimitive("") : videos.get(0).get("title"));
                }
                return reply;
            case "show": // a show as its editor reads it: the products it names (productIds) as productData, its merchant's id a number (LiveCreateBean)
                JsonObject show = reply.getAsJsonObject();
                show.add("productData", show.has("productInfo") ? show.get("productInfo") : new JsonArray());
                if (raw(show.get("merchantId")).matches("\\d+")) {
                    show.addProperty("merchantId", Long.parseLong(raw(show.get("merchantId"))));
                }
                return show;
            case "staffList":
                out.add("staffList", list);
                out.add("total", reply.getAsJsonObject().get("total"));
                return out;
            case "myStarList": // the caller's circles, and the others' it is a member of (starStaff)
                String merchantId = text(data.get("merchantId"));
                JsonArray mine = new JsonArray();
                JsonArray joined = new JsonArray();
                for (JsonObject star : rows("star", "star", new JsonObject())) {
                    if (String.valueOf(merchantId).equals(text(star.get("merchantId")))) {
                        mine.add(star.deepCopy());
                    } else if (rows("star", "starStaff", star).stream().anyMatch(m -> fitsFilters(m, data, true))) {
                        joined.add(star.deepCopy());
                    }
                }
                out.add("myStarList", mine);
                out.add("joinStarList", joined);
                return out;
            case "detail": // {detail: the circle with its posts and counts}
                JsonObject star = reply.getAsJsonObject();
                JsonArray posts = new JsonArray();
                rows("star", "starContent", star).forEach(r -> posts.add(r.deepCopy()));
                star.add("contentList", posts);
                star.addProperty("themeNumber", posts.size());
                star.addProperty("staffNumber", rows("star", "starStaff", star).size());
                out.add("detail", star);
                return out;
            case "edit": // a post as its editor reads it: images as {imgOss, imgSrc}, videos and files by upload id
                JsonObject post = reply.getAsJsonObject();
                String type = String.valueOf(text(post.get("type")));
                JsonArray images = new JsonArray();
                JsonArray uploaded = new JsonArray();
                if (post.has("imgList")) {
                    post.getAsJsonArray("imgList").forEach(url -> {
                        JsonObject image = new JsonObject();
                        image.add("imgOss", url);
                        image.add("imgSrc", url);
                        images.add(image);
                    });
                }
                for (String id : (post.has("fileStr") ? post.get("fileStr").getAsString() : "").split(",")) {
                    if (!id.isEmpty() && !type.equals("1")) {
                        JsonObject file = new JsonObject();
                        file.addProperty(type.equals("2") ? "videoId" : "fileId", id);
                        uploaded.add(file);
                    }
                }
                post.add("imgList", images);
                post.add("videoInfo", type.equals("2") ? uploaded : new JsonArray());
                post.add("fileInfo", type.equals("3") ? uploaded : new JsonArray());
                return post;
            default:
                return reply;
        }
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
        String idName = idName(module, entity, data);
        String asked = idName == null ? null : text(data.get(idName));
        JsonObject found = asked == null ? null : findAsked(module, entity, idName, asked);
        if (asked == null) { // nothing named: the first record that fits the request's ids, the caller's own included
            for (List<JsonObject> collection : sameEntity(module, entity)) {
                found = collection.stream().filter(r -> fitsFilters(r, data, true)).findFirst().orElse(null);
                if (found != null) {
                    break;
                }
            }
        }
        return found == null ? new JsonObject() : ownFlags(found.deepCopy(), entity, data);
    }

    /** The first record of this entity (the module's own first) that the request names by id. */
    JsonObject findAsked(String module, String entity, String idName, String asked) {
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            for (JsonObject record : collection) {
                if (isAsked(record, entity, idName, asked)) {
                    return record;
                }
            }
        }
        return null;
    }

    private JsonObject save(String module, String entity, String verb, JsonObject data) {
        String each = SPLIT_SAVES.get(module + "/" + entity);
        if (each != null && raw(data.get(each)).contains(",")) { // one record per merchant, store or product added
            JsonObject last = null;
            for (String id : raw(data.get(each)).split(",")) {
                JsonObject one = data.deepCopy();
                one.addProperty(each, id.trim());
                last = save(module, entity, verb, one);
            }
            return last;
        }
        String key = entity + "Id";
        String idName = idName(module, entity, data, true);
        String asked = idName == null ? null : text(data.get(idName));
        List<JsonObject> own = collection(module + "/" + entity);
        JsonObject record = asked == null ? null
                : own.stream().filter(r -> isAsked(r, entity, idName, asked)).findFirst().orElse(null);
        if (record == null && idName == null && !ADDING_WORDS.contains(verb)) {
            // Naming no record by id: a record kept one per merchant is the caller's; a remark, a move or
            // a link finds its record by the other ids it sends (memberMerchantId; mallVideoId and productId).
            boolean callers = ONE_PER_MERCHANT.contains(module + "/" + entity) || ONE_PER_MERCHANT.contains(module + "/" + entity + verb);
            if (callers || !WHOLE_WORDS.contains(verb) || LINKS.contains(module + "/" + entity)) {
                record = own.stream().filter(r -> carriesIds(r, data, callers)).findFirst().orElse(null);
            }
        }
        boolean made = record == null;
        if (record == null) {
            // An id the request names that another module keeps (a product pushed into a live) gives this
            // module its own copy; else a new record keeps the named id or gets a new one, under every name
            // the request gave it, a number when the kept records of its entity keep their id as one (a
            // circle member's starStaffId, not a show's liveId), or, none kept, when the client sent it as one.
            JsonObject kept = asked == null ? null : findAsked(module, entity, idName, asked);
            if (kept != null) {
                record = kept.deepCopy();
            } else {
                JsonElement sent = own.stream().map(r -> r.get("id")).filter(k -> k != null && k.isJsonPrimitive()).findFirst()
                        .orElse(idName == null ? null : data.get(idName));
                String id = asked == null ? String.valueOf(++lastId) : asked;
                JsonPrimitive idValue = sent != null && sent.isJsonPrimitive() && sent.getAsJsonPrimitive().isNumber()
                        && id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
                record = DEFAULTS.deepCopy();
                record.addProperty("createdTime", now());
                record.add("id", idValue);
                if (!CALLER_KEYS.contains(key) || key.equals(idName)) { // a membership (unionMerchantId) keeps its merchant's own merchantId
                    record.add(key, idValue);
                }
                for (String name : data.keySet()) {
                    if (name.equals(idName) || text(data.get(name)) == null && ownsId(module, entity, name)) {
                        record.add(name, idValue);
                    }
                }
                if (OWN_USERS.contains(module + "/" + entity)) {
                    record.addProperty("userId", idValue.getAsString());
                }
                if (ALSO_NAMED.containsKey(module + "/" + entity)) {
                    record.add(ALSO_NAMED.get(module + "/" + entity), idValue);
                }
                String[] subject = NAMED_BACK.getOrDefault(module + "/" + entity, "").split(" ");
                JsonObject named = subject.length < 3 || text(data.get(subject[1])) == null ? null
                        : findAsked(module, subject[0], subject[1], text(data.get(subject[1])));
                if (named != null) {
                    named.add(subject[2], idValue);
                }
            }
            own.add(0, record);
        }
        Map<String, String> renamed = RENAMED.getOrDefault(module + "/" + entity, Map.of());
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String name = renamed.getOrDefault(e.getKey(), e.getKey());
            // Who asks doesn't change whose a kept record is; a phone number changes only with its SMS code.
            boolean keep = name.equals("id") || name.equals(idName) && record.has(name)
                    || text(e.getValue()) == null && ownsId(module, entity, name)
                    || CALLER_KEYS.contains(e.getKey()) && record.has(name)
                    || name.equals("mobile") && data.has("smsCode") && text(data.get("smsCode")) == null;
            if (!keep) {
                if (!e.getValue().equals(record.get(name)) && !data.has(name + "Oss")) { // changed, or given for the first time
                    record.remove(name + "Oss"); // derived from the old value (or none): derived again below
                    record.remove(name + "Show");
                    record.remove(name.equals("title") && !data.has(entity + "Title") ? entity + "Title" : ""); // a video's videoTitle
                }
                record.add(name, e.getValue().deepCopy());
            }
        }
        JsonObject author = text(record.get("merchantId")) != null || text(record.get("userId")) == null ? null
                : findAsked("staff", "staff", "userId", text(record.get("userId")));
        if (author != null && record.has("merchantId")) { // sent as 0 (a bean's unset int): the caller's merchant
            record.add("merchantId", author.get("merchantId"));
        }
        derive(module, entity, record);
        if (made && entity.equals(module) && MEMBERS.containsKey(module)) { // a new circle: its maker is its first member
            join(module, record);
        }
        return record.deepCopy();
    }

    /** What the server adds to a saved record: lists as lists, an address beside each uploaded file, named records. */
    private void derive(String module, String entity, JsonObject record) {
        for (String field : new ArrayList<>(record.keySet())) {
            String value = record.get(field).isJsonPrimitive() ? record.get(field).getAsString() : null;
            if (value != null && !value.isEmpty() && value.replaceAll(UPLOADED.pattern() + ",?", "").isEmpty()
                    && !field.endsWith("Oss") && !field.endsWith("Show")) { // imgSrc -> imgSrcOss, imgSrcShow (a comma list too)
                for (String suffix : new String[]{"Oss", "Show"}) {
                    if (!record.has(field + suffix)) {
                        record.addProperty(field + suffix, value);
                    }
                }
            }
            if (field.endsWith("Ids") && value != null) { // categoryIds "1,2" -> categoryInfo [the categories]
                String named = field.substring(0, field.length() - 3);
                JsonArray info = new JsonArray();
                for (String id : value.split(",")) {
                    JsonObject found = text(new JsonPrimitive(id)) == null ? null : findAsked(module, named, "id", id.trim());
                    if (found != null) {
                        JsonObject copy = found.deepCopy();
                        copy.add(named + "Name", copy.has(named + "Name") ? copy.get(named + "Name") : copy.get("title"));
                        info.add(copy);
                    }
                }
                record.add(named + "Info", info);
            }
            String one = field.endsWith("Id") && !CALLER_KEYS.contains(field) ? field.substring(0, field.length() - 2) : "";
            JsonObject found = one.isEmpty() || one.equals(entity) || text(record.get(field)) == null ? null
                    : findAsked(module, one, "id", text(record.get(field)));
            JsonElement name = found == null ? null : found.has(one + "Name") ? found.get(one + "Name") : found.get("title");
            if (name != null) { // storeId 2 -> storeName, the name of store 2 as it is now
                record.add(one + "Name", name);
            }
        }
        String files = record.has("fileStr") ? record.get("fileStr").getAsString() : null;
        if (files != null) { // the uploaded images of a post
            record.add("imgList", uploads(files, false));
            record.add("bigImgList", uploads(files, false));
        }
        JsonElement content = record.get("content");
        if (content != null && content.isJsonPrimitive() && BLOCK_CONTENT.contains(module)
                && content.getAsString().replaceAll(UPLOADED.pattern() + ",?", "").isEmpty()) { // image blocks
            record.add("content", uploads(content.getAsString(), true));
        }
        JsonElement products = record.get("productInfo");
        if (products != null && !products.isJsonArray()) {
            JsonArray list = new JsonArray();
            if (products.isJsonObject()) {
                list.add(products);
            } else if (products.getAsString().trim().startsWith("[")) {
                list = JsonParser.parseString(products.getAsString()).getAsJsonArray();
            }
            record.add("productInfo", list);
        }
        if (record.has("musicId")) {
            String musicId = text(record.get("musicId"));
            JsonObject music = musicId == null ? null : findAsked("system", "music", "musicId", musicId);
            JsonObject info = music != null ? music.deepCopy() : new JsonObject();
            info.add("musicId", record.get("musicId"));
            record.add("musicInfo", info);
        }
        if (record.has("title") && !record.has(entity + "Title")) { // a video's videoTitle
            record.add(entity + "Title", record.get("title"));
        }
        String[] applicant = APPLICANTS.getOrDefault(module + "/" + entity, "").split(" ");
        JsonObject staff = applicant.length < 4 ? null : findAsked("staff", "staff", "userId", String.valueOf(text(record.get("userId"))));
        for (int i = 0; staff != null && i < applicant.length; i++) { // an application: who applied
            if (!record.has(applicant[i])) {
                record.add(applicant[i], staff.get(new String[]{"name", "headImg", "mobile", "merchantId"}[i]));
            }
        }
        Fields.derive(this, module, entity, record);
    }

    /** The uploaded file addresses in a comma list: as they are, or as image blocks {imgShow, imgOss}. */
    private static JsonArray uploads(String text, boolean blocks) {
        JsonArray list = new JsonArray();
        Matcher url = UPLOADED.matcher(text);
        while (url.find()) {
            JsonObject block = new JsonObject();
            block.addProperty("imgShow", url.group());
            block.addProperty("imgOss", url.group());
            list.add(blocks ? block : new JsonPrimitive(url.group()));
        }
        return list;
    }

    private JsonObject delete(String module, String entity, JsonObject data) {
        String idName = idName(module, entity, data);
        String asked = idName == null ? null : text(data.get(idName));
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            Iterator<JsonObject> records = collection.iterator();
            while (records.hasNext()) {
                JsonObject record = records.next();
                if (asked != null ? isAsked(record, entity, idName, asked) : idName == null && carriesIds(record, data, false)) {
                    records.remove();
                    COPIED.forEach((list, of) -> collection(list).removeIf(c -> collection == collection(of) // its copies go with it (a deleted post's collections)
                            && String.valueOf(text(record.get("id"))).equals(text(c.get("id")))));
                    return Replies.ok(record);
                }
            }
        }
        return Replies.fail(1, "记录不存在");
    }

    /** The caller's copies of a record (its TOGGLES list) dropped, its counter one down, as its toggle's off would. */
    private JsonObject uncopy(String toggle, JsonObject record, JsonObject data) {
        String[] rule = TOGGLES.get(toggle).split(" ");
        if (!dropCopies(rule[2], "", data)) {
            return Replies.fail(1, "记录不存在");
        }
        count(record, rule[1], false);
        return Replies.ok(record.deepCopy());
    }

    /**
     * A toggle (TOGGLES) kept on each of the module's records of the entity the request names (a video, pushed or not; a
     * merchant by objectMerchantId): its flag (or the caller's, OWN_FLAGS) and counter, and the caller's copy of it in its list,
     * the latest first; the reply carries the flag as it now is for the caller.
     */
    private JsonObject toggle(String path, String module, String entity, JsonObject data) {
        String[] rule = TOGGLES.get(path).split(" ");
        String list = rule.length > 2 ? rule[2] : "";
        String idName = idName(module, entity, data);
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
            if (e.getKey().startsWith(module + "/" + entity) && !e.getKey().equals(list)) {
                e.getValue().stream().filter(r -> carriesIds(r, data, false)
                        || idName != null && !r.has(idName) && isAsked(r, entity, idName, raw(data.get(idName)))).forEach(found::add);
            }
        }
        if (found.isEmpty()) { // a count of nothing kept (我的逛逛's visit names merchant 0) counts nowhere
            return rule[0].equals("-") ? Replies.ok(new JsonObject()) : Replies.fail(1, "记录不存在");
        }
        Boolean mine = list.isEmpty() || !OWN_FLAGS.containsKey(rule[0]) ? null : own(found.get(0), entity, rule[0], data); // the caller's state, not the record's
        boolean on = rule[0].equals("-") || (data.has(rule[0]) ? raw(data.get(rule[0])) : (mine != null ? mine : text(found.get(0).get(rule[0])) != null) ? "0" : "1").equals("1");
        for (JsonObject record : found) {
            if (rule[0].equals("-") || on != (mine != null ? mine : "1".equals(text(record.get(rule[0]))))) {
                count(record, rule[1], on);
                if (!rule[0].equals("-") && mine == null) {
                    put(record, rule[0], on ? 1 : 0);
                }
            }
        }
        if (!list.isEmpty()) { // one copy per caller, record and type
            String userId = String.valueOf(text(data.get("userId")));
            String type = rule.length > 3 ? rule[3] : "";
            dropCopies(list, type, data);
            if (on) {
                JsonObject copy = found.get(0).deepCopy();
                copy.addProperty("userId", userId);
                copy.addProperty("createdTime", now());
                if (!type.isEmpty()) {
                    copy.addProperty("type", type);
                }
                collection(list).add(0, copy);
            }
        }
        JsonObject reply = found.get(0).deepCopy();
        if (!rule[0].equals("-")) { // the caller's state now
            put(reply, rule[0], on ? 1 : 0);
        }
        return Replies.ok(reply);
    }

    /** Drops the caller's copies (in a toggle's list) of the records the request names, of the type when one is given; false when it kept none. */
    private boolean dropCopies(String list, String type, JsonObject data) {
        String userId = String.valueOf(text(data.get("userId")));
        return collection(list).removeIf(c -> carriesIds(c, data, false) && userId.equals(text(c.get("userId"))) && (type.isEmpty() || type.equals(raw(c.get("type")))));
    }

    /** Makes the applicant of a passed application, or the maker of a new circle, a member (MEMBERS), unless it is one. */
    private void join(String module, JsonObject of) {
        String[] members = MEMBERS.get(module).split(" ");
        JsonObject staff = findAsked("staff", "staff", "userId", String.valueOf(text(of.get("userId"))));
        JsonObject member = new JsonObject();
        member.addProperty("type", "2");
        member.add(members[1], of.get(members[1]));
        member.add("userId", of.get("userId"));
        for (String field : new String[]{"merchantId", "name", "headImg", "mobile"}) {
            member.add(field, staff == null ? of.get(field) : staff.get(field));
        }
        if (collection(module + "/" + members[0]).stream().noneMatch(m -> carriesIds(m, member, false) && carriesIds(m, member, true))) {
            save(module, members[0], "Add", member);
        }
    }

    /** A notice marked read (type 1: isRead 1) or deleted (type 2), found by the ids the request sends (newsId). */
    private JsonObject mark(String module, String entity, JsonObject data) {
        if ("2".equals(raw(data.get("type")))) {
            return delete(module, entity, data);
        }
        for (List<JsonObject> collection : sameEntity(module, entity)) {
            for (JsonObject record : collection) {
                if (carriesIds(record, data, false)) {
                    record.addProperty("isRead", 1);
                    return Replies.ok(record.deepCopy());
                }
            }
        }
        return Replies.fail(1, "记录不存在");
    }

    /** A follow (isFocus 1) or its undoing: the follower's fans row of the merchant followed (OWN_FLAGS isFocus), which its counts are read from. */
    private JsonObject focus(String module, String entity, JsonObject data) {
        JsonObject followed = findAsked(module, entity, "objectMerchantId", String.valueOf(text(data.get("objectMerchantId"))));
        if (followed == null) {
            return Replies.fail(1, "记录不存在");
        }
        boolean focused = "1".equals(text(data.get("isFocus")));
        String merchantId = text(data.get("merchantId"));
        JsonObject follower = merchantId == null ? null : findAsked(module, entity, "merchantId", merchantId);
        if (focused != Boolean.TRUE.equals(own(followed, entity, "isFocus", data)) // as the caller follows it now
                && follower != null) { // the follower is the merchant's fan (memberfans/fans) while it follows
            collection("memberfans/fans").removeIf(f -> merchantId.equals(text(f.get("memberMerchantId")))
                    && String.valueOf(text(followed.get("merchantId"))).equals(text(f.get("merchantId"))));
            if (focused) {
                JsonObject fan = JsonParser.parseString("{\"name\": \"\", \"remark\": \"\", \"totalPrice\": \"0.00\", \"isSubscribe\": 1,"
                        + " \"isBlacklist\": 0, \"isKick\": 0, \"isBanned\": 0}").getAsJsonObject();
                fan.add("memberId", data.get("userId"));
                fan.add("memberMerchantId", follower.get("merchantId"));
                fan.add("merchantId", followed.get("merchantId"));
                fan.add("nickname", follower.get("name"));
                fan.add("mobile", follower.get("mobile"));
                fan.add("headImg", follower.get("headImg"));
                save("memberfans", "fans", "Add", fan);
            }
        }
        JsonObject reply = followed.deepCopy();
        put(reply, "isFocus", focused ? 1 : 0);
        return Replies.ok(reply);
    }

    /** A use (USES): one less of the caller's record the request names (its ticket of the meal sent); none left, there is none to use. */
    private JsonObject use(String module, String entity, JsonObject data) {
        String[] rule = USES.get(module + "/" + entity).split(" ");
        String asked = String.valueOf(text(data.get(idName(module, entity, data))));
        for (JsonObject record : collection(module + "/" + entity)) {
            if (asked.equals(text(record.get(rule[1]))) && carriesIds(record, data, true) && text(record.get(rule[0])) != null) {
                count(record, rule[0], false);
                return Replies.ok(record.deepCopy());
            }
        }
        return Replies.fail(1, "记录不存在");
    }

    /** A counter of the record one up (or down, not below 0). */
    private static void count(JsonObject record, String field, boolean up) {
        int number = text(record.get(field)) == null ? 0 : record.get(field).getAsInt();
        put(record, field, Math.max(0, number + (up ? 1 : -1)));
    }

    /** A counter or flag set in the JSON type the record keeps it in: a number stays a number, else text. */
    private static void put(JsonObject record, String field, int value) {
        JsonElement kept = record.get(field);
        record.add(field, kept != null && kept.isJsonPrimitive() && kept.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(value) : new JsonPrimitive(String.valueOf(value)));
    }

    /**
     * The caller's own flag (OWN_FLAGS) on a record of the flag's entities (or that carries it): on while the caller keeps a row
     * of it, else as the record has it (its seeded start); null when the request names no caller or the record lacks the id.
     */
    private Boolean own(JsonObject record, String entity, String flag, JsonObject data) {
        String[] rule = OWN_FLAGS.get(flag).split(" ");
        String caller = text(data.get(rule[3]));
        String id = text(record.get(rule[4]));
        if (caller == null || id == null || !Arrays.asList(rule[0].split(",")).contains(entity) && !record.has(flag)) {
            return null;
        }
        return "1".equals(text(record.get(flag))) || collection(rule[1]).stream().anyMatch(r -> caller.equals(text(r.get(rule[2])))
                && id.equals(text(r.get(rule[4]))) && (rule.length < 6 || rule[5].equals(raw(r.get("type")))));
    }

    /** A read's copy with the caller's own flags (OWN_FLAGS). */
    JsonObject ownFlags(JsonObject copy, String entity, JsonObject data) {
        for (String flag : OWN_FLAGS.keySet()) {
            Boolean mine = own(copy, entity, flag, data);
            if (mine != null) {
                put(copy, flag, mine ? 1 : 0);
            }
        }
        return copy;
    }

    /**
     * The name the request gives a record of this entity: the most specific posted key naming it
     * ("mallVideoId" over "videoId", "objectMerchantId" over "merchantId", "contentId" for starContent), or null.
     */
    static String idName(String module, String entity, JsonObject data) {
        return idName(module, entity, data, false);
    }

    /** In a save, an "object" id names the record the saved one is made from (objectVideoId: the video its products come from). */
    private static String idName(String module, String entity, JsonObject data, boolean saving) {
        String found = null;
        for (String name : data.keySet()) {
            if ((saving ? ownsId(module, entity, name) : namesId(module, entity, name)) && (found == null || name.length() > found.length())) {
                found = name;
            }
        }
        return found;
    }

    /** name is an id name of the entity: "id", "<entity>Id", a shorter "...Id" ending it, or the module's or "object" prefix on it. */
    private static boolean namesId(String module, String entity, String name) {
        String key = entity + "Id";
        String capitalKey = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        String prefix = name.endsWith(capitalKey) ? name.substring(0, name.length() - capitalKey.length()) : null;
        return name.equals("id") || name.equals(key) || name.endsWith("Id") && !CALLER_KEYS.contains(name)
                && (key.endsWith(Character.toUpperCase(name.charAt(0)) + name.substring(1))
                || prefix != null && (prefix.equals("object") || module.startsWith(prefix)));
    }

    /** name is an id name of the entity that a save keeps as the record's own: not an "object" one. */
    private static boolean ownsId(String module, String entity, String name) {
        return namesId(module, entity, name) && !name.startsWith("object");
    }

    private static boolean isAsked(JsonObject record, String entity, String idName, String asked) {
        return asked.equals(text(record.get(idName))) || asked.equals(text(record.get("id")))
                || asked.equals(text(record.get(entity + "Id"))) || asked.equals(text(record.get(idName + "s")));
    }

    /** The record carries every non-caller id the request sends (or, with callers, the caller's ids), at least one. */
    private static boolean carriesIds(JsonObject record, JsonObject data, boolean callers) {
        boolean any = false;
        for (String name : data.keySet()) {
            String value = text(data.get(name));
            if (value != null && name.endsWith("Id") && CALLER_KEYS.contains(name) == callers && record.has(name)) {
                if (!value.equals(text(record.get(name)))) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /** Other ids in the request (starId, liveId, categoryId ...; with callers, the caller's too) narrow to records that carry the same one. */
    private static boolean fitsFilters(JsonObject record, JsonObject data, boolean callers) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String value = text(e.getValue());
            String key = e.getKey();
            if (!record.has(key) && key.matches("object[A-Z]\\w*Id")) { // objectMerchantId: the merchant asked about
                key = Character.toLowerCase(key.charAt(6)) + key.substring(7);
            }
            if (value != null && key.endsWith("Id") && (callers || !CALLER_KEYS.contains(e.getKey()))
                    && record.has(key) && !value.equals(text(record.get(key)))) {
                return false;
            }
            if (value != null && key.endsWith("Id") && !record.has(key) && record.has(key + "s") // categoryId of categoryIds "1,2"
                    && !Arrays.asList(raw(record.get(key + "s")).split("\\s*,\\s*")).contains(value)) {
                return false;
            }
            String named = key;
            JsonElement info = key.endsWith("Id") ? record.get(key.substring(0, key.length() - 2) + "Info") : null;
            if (value != null && !CALLER_KEYS.contains(key) && !record.has(key) && !record.has(key + "s") && info instanceof JsonArray // labelId of labelInfo [{labelId}]
                    && info.getAsJsonArray().asList().stream().noneMatch(i -> i.isJsonObject() && value.equals(text(i.getAsJsonObject().get(named))))) {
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

    /** The time now as the records keep it (createdTime, openTime). */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The time from one kept time to another (a show's openTime to its closeTime). */
    static Duration between(String from, String to) {
        return Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME));
    }

    /** A primitive's text as sent ("0" too), or "" when it is missing or not a primitive. */
    private static String raw(JsonElement element) {
        return element == null || !element.isJsonPrimitive() ? "" : element.getAsString().trim();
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
