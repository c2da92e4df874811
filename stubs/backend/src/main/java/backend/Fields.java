/*
 * Stand-in for the app's backend, not the real server: the fields the real server gives a record it
 * keeps (seeded, registered or saved) beside those the app sent, computed from the record and the
 * records it names, so that the screens that read it back find what they dereference: an image's ...Oss
 * address, a product's prices and category from its sizes and category, the author and time of a post or
 * comment, a study video comment's commenter, the products a union card or meal's sizes belong to, the
 * stores its storeIds name, a video's merchant, like state and picture size (its upload's), a show's
 * browserNumber, merchant and length (open to close), a mall video's product's title and image, a
 * circle's cover and master and, from the circles' setting, how many may join it and what a place more
 * costs, a circle ad's image and the circle it promotes, a notice's pact, a customer member's address; a union's
 * saver is its member (its merchant then carries isUnion and unionId) and a member shows its merchant.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.RecordStore.text;

final class Fields {

    private Fields() {
    }

    /** Adds to a record of module/entity, as it is kept, what the screens that read it back dereference. */
    static void derive(RecordStore store, String module, String entity, JsonObject record) {
        for (String field : new ArrayList<>(record.keySet())) { // titleImg -> titleImgOss (this server's one address), also when empty or changed
            if ((field.endsWith("Img") || field.endsWith("Src")) && record.get(field).isJsonPrimitive()) {
                record.add(field + "Oss", record.get(field));
            }
        }
        JsonObject author = first(store.collection("staff/staff"), "userId", text(record.get("userId")));
        if (record.has("storeIds")) { // free cards, seckills, shareholder activities: the stores they name
            record.add("storeData", named(store.collection("store/store"), "storeId", text(record.get("storeIds"))));
        }
        JsonObject merchant = first(store.collection("merchant/merchant"), "merchantId", text(record.get("merchantId")));
        switch (entity) {
            case "product": // the merchant's own products (other modules keep copies of them)
                if (module.equals("product")) {
                    if (!record.has("merchantId") && author != null) { // saved with the user's id only
                        record.add("merchantId", author.get("merchantId"));
                    }
                    product(store, record);
                }
                break;
            case "card": // a union card's or a free card's (toolcard) goods
            case "bag":
                if (!module.equals("unionproduct") && !module.equals("toolcard")) {
                    break;
                }
                if (text(record.get("sizeIds")) != null || list(record.get("sizeInfo")).size() > 0) {
                    record.add("productInfo", picked(store, record));
                } else if (!record.has("productInfo")) {
                    record.add("productInfo", new JsonArray());
                }
                break;
            case "starContent": // a published post: its author, time and file lists, not on top
            case "bbs": // a comment on one
                if (author != null && !record.has("createStaffName")) {
                    record.add("createStaffName", author.get("name"));
                    record.add("createStaffHeadImg", author.get("headImg"));
                }
                if (!record.has("createdTime")) {
                    record.addProperty("createdTime", RecordStore.now());
                }
                if (entity.equals("starContent")) {
                    String type = String.valueOf(text(record.get("type")));
                    JsonArray files = new JsonArray(); // a video or file post's uploads, named by id in fileStr
                    for (String id : String.valueOf(text(record.get("fileStr"))).split(",")) {
                        JsonObject upload = first(store.collection("uploadapi/file"), "id", id.trim());
                        if (upload != null) {
                            JsonObject item = new JsonObject();
                            item.add(type.equals("2") ? "videoSrc" : "fileSrc", upload.get("url"));
                            item.add(type.equals("2") ? "videoImg" : "fileName", type.equals("2") ? new JsonPrimitive("") : upload.get("original"));
                            item.add("type", upload.get("type"));
                            files.add(item);
                        }
                    }
                    record.add(type.equals("2") ? "videoList" : "fileList", files);
                    for (String list : new String[]{"imgList", "bigImgList", "videoList", "fileList", "categoryInfo", "productInfo"}) {
                        if (!record.has(list)) {
                            record.add(list, new JsonArray());
                        }
                    }
                    if (!record.has("is_top")) {
                        record.addProperty("is_top", "0");
                    }
                }
                break;
            case "star": // a circle: its cover (saved as starImg), its master (the merchant), the days it has run, its member ceiling and upgrade price
                if (module.equals("star")) {
                    JsonObject setting = store.collection("star/setting").stream().findFirst().orElse(null);
                    for (String field : new String[]{"ceilingNum", "starMemberPrice"}) { // how many may join it and what a place more costs (升级), as the setting has them
                        if (setting != null && !record.has(field)) {
                            record.add(field, setting.get(field));
                        }
                    }
                    if (record.has("starImg")) {
                        record.add("titleImg", record.get("starImg"));
                        record.add("titleImgOss", record.get("starImg"));
                    }
                    if (merchant != null) {
                        record.add("masterName", merchant.get("name"));
                        record.add("masterHeadImg", merchant.get("headImg"));
                        record.add("merchantTitle", merchant.get("title"));
                    }
                    if (!record.has("createdTime") || String.valueOf(text(record.get("createdTime"))).contains("-")) { // made now (its save's time): run 0 days
                        record.addProperty("createdTime", "0");
                    }
                }
                break;
            case "recommend": // a circle's ad: its image (saved as titleImgOss) and the circle it promotes
                JsonObject promoted = first(store.collection("star/star"), "starId", text(record.get("recommendStarId")));
                if (module.equals("starset") && record.has("titleImgOss")) {
                    record.add("titleImg", record.get("titleImgOss"));
                }
                if (promoted != null) {
                    record.add("recommendStarTitle", promoted.get("title"));
                }
                break;
            case "merchant": // its membership of a union is named by its own id; a union's member shows its merchant
                if (module.equals("merchant")) {
                    record.addProperty("unionMerchantId", text(record.get("merchantId")));
                } else if (module.equals("union") && merchant != null) {
                    for (String field : new String[]{"name", "title", "mobile", "headImg"}) {
                        record.add(field, merchant.get(field));
                    }
                }
                break;
            case "union": // its saver is in it (isUnion, unionId), a member (type 0: no fee, so no expiry or uses left)
                if (module.equals("union") && merchant != null) {
                    merchant.addProperty("isUnion", "1");
                    merchant.add("unionId", record.get("unionId"));
                    if (first(store.collection("union/merchant"), "merchantId", text(merchant.get("merchantId"))) == null) {
                        JsonObject member = new JsonObject();
                        member.add("unionMerchantId", merchant.get("merchantId"));
                        member.add("unionId", record.get("unionId"));
                        member.add("merchantId", merchant.get("merchantId"));
                        member.addProperty("type", "0");
                        member.addProperty("typeName", "盟主");
                        store.add("union/merchant", member);
                    }
                }
                break;
            case "video": // a mall or WeChat video: its file, its merchant, not yet liked or followed
                JsonObject file = first(store.collection("uploadapi/file"), "id",
                        text(record.get(record.has("aliyunVideoId") ? "aliyunVideoId" : "videoId")));
                if (file != null) {
                    record.add("videoSrc", file.get("url"));
                    for (String side : new String[]{"width", "height"}) {
                        if (file.has(side)) {
                            record.add(side, file.get(side));
                        }
                    }
                }
                if (merchant != null) {
                    record.add("merchantTitle", merchant.get("title"));
                    record.add("merchantHeadImg", merchant.get("headImg"));
                }
                for (String flag : new String[]{"isPraise", "isFocus"}) {
                    if (!record.has(flag)) {
                        record.addProperty(flag, "0");
                    }
                }
                break;
            case "videoSize": // a product in a mall video: the product's title and image (the picker sends neither)
                JsonObject product = first(store.collection("product/product"), "productId", text(record.get("productId")));
                if (product != null) {
                    record.add("title", product.get("title"));
                    record.add("mainImgSrc", product.get("mainImgSrc"));
                }
                break;
            case "comment": // a study video's comment: its commenter's name
                if (author != null && !record.has("name")) {
                    record.add("name", author.get("name"));
                }
                break;
            case "notice": // a notice's text, "" when it has none
                if (!record.has("pact")) {
                    record.addProperty("pact", "");
                }
                break;
            case "scanQrCode": // a member (the customer whose code, codeTxt, a scan reads): its address, empty while it keeps none
                if (!record.has("addressInfo")) {
                    record.add("addressInfo", new JsonObject());
                }
                break;
            case "job": // a work entry: its author's name
                if (author != null && !record.has("staffName")) {
                    record.add("staffName", author.get("name"));
                }
                break;
            case "content": // a feedback message: its author, as the conversation tells sides apart
                if (module.equals("opinion") && author != null) {
                    record.add("staffId", record.get("userId"));
                    record.add("headImg", author.get("headImg"));
                }
                break;
            case "live": // its cover (sent as img, read as titleImg), its viewers as browserNumber, its merchant's id as a string (LiveListBean)
                if (!record.has("titleImg") && record.has("img")) {
                    record.add("titleImg", record.get("img"));
                    record.add("titleImgShow", record.get("img"));
                }
                String viewers = text(record.get(record.has("browseNumber") ? "browseNumber" : "browserNumber"));
                record.addProperty("browserNumber", viewers == null ? "0" : viewers);
                if (text(record.get("merchantId")) != null) {
                    record.addProperty("merchantId", text(record.get("merchantId")));
                }
                if (merchant != null) { // the room's and the closed room's merchant (UrlData, CloseRoomDataEntity)
                    record.add("merchantName", merchant.get("title"));
                    record.add("merchantHeadImg", merchant.get("headImg"));
                }
                if (text(record.get("openTime")) != null && text(record.get("closeTime")) != null) { // 直播时长, opened to closed
                    long seconds = RecordStore.between(text(record.get("openTime")), text(record.get("closeTime"))).getSeconds();
                    record.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                }
                break;
            default:
                break;
        }
    }

    /** A product: new spec rows get their sizeId; prices from its sizes, its category's name, its image as mainImgSrc. */
    private static void product(RecordStore store, JsonObject record) {
        JsonArray sizes = list(record.get("sizeInfo"));
        long lastSizeId = 0;
        for (List<JsonObject> products : store.sameEntity("product", "product")) {
            for (JsonObject product : products) {
                for (JsonElement size : list(product.get("sizeInfo"))) {
                    String sizeId = text(size.getAsJsonObject().get("sizeId"));
                    lastSizeId = Math.max(lastSizeId, sizeId == null ? 0 : Long.parseLong(sizeId));
                }
            }
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement size : sizes) {
            JsonObject row = size.getAsJsonObject();
            if (text(row.get("sizeId")) == null) {
                row.addProperty("sizeId", ++lastSizeId);
            }
            String retail = text(row.get("retailPrice"));
            double price = retail == null ? 0 : Double.parseDouble(retail);
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        record.add("sizeInfo", sizes);
        if (sizes.size() > 0) {
            record.addProperty("minPrice", String.format(Locale.ROOT, "%.2f", min));
            record.addProperty("maxPrice", String.format(Locale.ROOT, "%.2f", max));
        }
        record.add("maxprice", record.get("maxPrice")); // the merchant page's rows (TiktokCommodityListItemBean)
        record.add("productTitle", record.get("title"));
        if (record.has("imgSrc")) { // saved with imgSrc, seeded with mainImgSrc
            record.add("mainImgSrc", record.get("imgSrc"));
        } else if (record.has("mainImgSrc")) {
            record.add("imgSrc", record.get("mainImgSrc"));
            record.add("imgSrcOss", record.get("mainImgSrc"));
        }
        record.add("titleImg", record.has("mainImgSrc") ? record.get("mainImgSrc") : new JsonPrimitive(""));
        if (!record.has("content")) {
            record.add("content", new JsonArray());
        }
        JsonObject category = first(store.collection("product/category"), "categoryId", text(record.get("categoryId")));
        if (category != null) {
            record.add("categoryName", category.get("title"));
        }
        String state = text(record.get("state"));
        record.addProperty("stateName", "1".equals(state) ? "在售" : "下架");
    }

    /** The products whose sizes a union or free card (sizeIds) or meal (sizeInfo, with its cost prices) picked, each with the picked sizes only. */
    private static JsonArray picked(RecordStore store, JsonObject record) {
        Map<String, JsonObject> picked = new HashMap<>();
        if (text(record.get("sizeIds")) != null) {
            Arrays.stream(text(record.get("sizeIds")).split("\\s*,\\s*")).forEach(id -> picked.put(id, new JsonObject()));
        }
        for (JsonElement size : list(record.get("sizeInfo"))) {
            picked.put(text(size.getAsJsonObject().get("sizeId")), size.getAsJsonObject());
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : store.collection("product/product")) {
            JsonArray sizes = new JsonArray();
            list(product.get("sizeInfo")).forEach(size -> {
                JsonObject sent = picked.get(text(size.getAsJsonObject().get("sizeId")));
                if (sent != null) {
                    JsonObject copy = size.deepCopy().getAsJsonObject();
                    sent.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
                    sizes.add(copy);
                }
            });
            if (sizes.size() > 0) {
                JsonObject copy = product.deepCopy();
                copy.add("sizeInfo", sizes);
                products.add(copy);
            }
        }
        return products;
    }

    /** A list field as a list: as kept, parsed from the text the app sent, or empty. */
    private static JsonArray list(JsonElement value) {
        if (value != null && value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        String text = value != null && value.isJsonPrimitive() ? value.getAsString().trim() : "";
        return text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray();
    }

    /** The first record whose field has this value, or null. */
    private static JsonObject first(List<JsonObject> records, String field, String value) {
        return value == null ? null : records.stream().filter(r -> value.equals(text(r.get(field)))).findFirst().orElse(null);
    }

    /** Copies of the records whose field is one of the comma list's ids, in the list's order. */
    private static JsonArray named(List<JsonObject> records, String field, String ids) {
        JsonArray found = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split("\\s*,\\s*")) {
            JsonObject record = first(records, field, id);
            if (record != null) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }
}
