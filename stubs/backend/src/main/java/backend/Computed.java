/*
 * Stand-in for the app's backend, not the real server: answers the real server computes from several
 * records rather than keeps (summaries, counts, figures), for the paths whose interface reads them, and
 * what it adds to a stored answer at read time. Sales and order counts come from the order records (any
 * module's order or videoOrder) past 待付款 (state 0) and not 已取消 (state 9, an order/order's 3), a product's 已售 from
 * their sizeList rows; nothing is ever paid here, so they stay at what the records hold. A 二维码 or
 * 海报 is the address of this server's QR code image (/qr) of a link to the record asked for.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Computed {

    /** The 二维码 / 海报 paths: "field idName", the field its bean reads the image address from and the id of the record shown. */
    private static final Map<String, String> QR_CODES = Map.of("product/productQrImg", "qrImg productId", "merchant/qrCode", "qrImg merchantId",
            "merchantinvite/getInviteQrCode", "qrImg merchantId", "activity/activityQrCode", "imgUrl activityId",
            "merchantvideo/videoPoster", "qrImg videoId", "liveset/downloadPoster", "posterSrc liveId", "mallset/mallPostersDownload", "imgSrc mallId",
            "star/share", "imgSrc starId");

    private Computed() {
    }

    /** The whole answer of a path computed from the records, or null when the stored records answer it. */
    static JsonElement answer(RecordStore store, String path, JsonObject data) {
        String[] qr = QR_CODES.getOrDefault(path, "").split(" ");
        if (qr.length == 2) { // a QR code (this server's image of it) of the link to the record asked for
            JsonObject image = new JsonObject();
            image.addProperty(qr[0], store.base + "/qr?text=" + URLEncoder.encode(link(store, path, qr[1], text(data, qr[1])), StandardCharsets.UTF_8));
            return image;
        }
        switch (path) {
            case "merchantvideoproduct/productDetail":
                return productDetail(store, data);
            case "gift/orderConfirmation":
                return giftConfirmation(store, data);
            case "ordercart/orderSubmitInfo":
                return cartConfirmation(store, data);
            case "gift/orderAdd": // 提交订单: the order kept unpaid at 待付款, and a circle post's purchase prepared for it (Orders)
            case "ordercart/orderAdd":
            case "starorder/orderAdd":
            case "starorder/orderSubmitInfo":
                return Orders.answer(store, path, data);
            case "gift/getOrderAddress": // the buyer's address, each field "" while it keeps none (the confirmation's empty card)
            case "ordercart/getOrderAddress":
                return buyer(store, text(data, "userId"));
            case "union/unionInfo":
                return unionInfo(store, data);
            case "unionproduct/activityProductCount": // the activity's cards, meals and promos
                JsonObject counts = new JsonObject();
                for (String kind : new String[]{"card", "bag", "promo"}) {
                    counts.addProperty(kind + "Number", carrying(store, "unionproduct", kind, "activityId", text(data, "activityId")).size());
                }
                return counts;
            case "unionproduct/productShare": // the activity's cards, meals and promos to share, each ended (isEnd) once past its endTime
                JsonObject shares = new JsonObject();
                String now = RecordStore.now();
                for (String kind : new String[]{"card", "bag", "promo"}) {
                    JsonArray rows = new JsonArray();
                    for (JsonObject record : carrying(store, "unionproduct", kind, "activityId", text(data, "activityId"))) {
                        JsonObject row = record.deepCopy();
                        row.addProperty("describe", string(record, "remark"));
                        row.addProperty("isEnd", text(record, "endTime") != null && text(record, "endTime").compareTo(now) < 0 ? 1 : 0);
                        row.add("productInfo", array(record.get("productInfo")));
                        rows.add(row);
                    }
                    shares.add(kind, rows);
                }
                return shares;
            case "liveset/getPushUrl": // the room's push address
                String liveId = text(data, "liveId");
                JsonObject live = liveId == null ? null : store.findAsked("liveset", "live", "liveId", liveId);
                if (live == null) {
                    return null;
                }
                JsonObject push = new JsonObject();
                push.addProperty("pushUrl", stream(liveId));
                return push;
            case "merchantinvite/inviteMerchantEarnings": // what the invited merchant's orders earned the inviter
                return RecordStore.page(orders(store, "inviteMerchantId", text(data, "inviteMerchantId")), data);
            case "activity/inviteRank":
                return rank(store, data, carrying(store, "activity", "applyStaff", "activityId", text(data, "activityId")));
            case "activitydata/orderRank":
                return rank(store, data, orders(store, "activityId", text(data, "activityId")));
            case "union/merchantProductList": // what merchants put into the activity (of the type asked), one row per product with its merchant's name
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject added : store.rows("union", "merchantProduct", data)) {
                    if (text(data, "type") != null && text(added, "type") != null && !text(data, "type").equals(text(added, "type"))) {
                        continue;
                    }
                    for (String id : added.has("sizeInfo") ? new String[]{null} : ids(added, "productId")) { // a product itself, or the ids of those added
                        JsonObject product = id == null ? added : store.findAsked("product", "product", "id", id);
                        if (product != null) {
                            JsonObject row = product.deepCopy();
                            row.add("merchantProductId", added.get("merchantProductId"));
                            JsonObject seller = store.findAsked("merchant", "merchant", "merchantId", String.valueOf(merchantOf(store, product)));
                            row.addProperty("merchantName", seller == null ? "" : string(seller, "title"));
                            products.add(row);
                        }
                    }
                }
                return RecordStore.page(products, data);
            case "tooljoint/ranking":
                return jointRank(store, data);
            case "toolorder/orderDetailRanking":
                return buyerRank(store, data);
            case "toolorder/shareOrder":
                return shareOrders(store, data);
            case "starjoin/starBuy": // joining a free circle applies to its master; a paid one stays refused (unpaid)
                JsonObject circle = store.findAsked("star", "star", "starId", String.valueOf(text(data, "starId")));
                if (circle == null || text(circle, "isToll") != null) {
                    return null;
                }
                store.answer("star", "applyAdd", data.deepCopy());
                JsonObject joined = new JsonObject();
                joined.addProperty("msg", "已申请加入，等待星主审核");
                return joined;
            case "activity/scanQrCode": // the member whose code (codeTxt) was scanned, whole (Fields: its addressInfo)
                JsonObject scanned = carrying(store, "activity", "scanQrCode", "codeTxt", text(data, "codeTxt")).stream().findFirst().orElse(new JsonObject());
                if (scanned.size() == 0) { // a code no member has: the msg the scan shows
                    scanned.addProperty("msg", "会员不存在");
                }
                return scanned.deepCopy();
            case "login/main":
                return main(store, text(data, "merchantId"));
            case "index/comprehensiveSearch":
                return search(store, data);
            case "video/videoDetails": // the study videos (学习: video/study, which video/videoList lists; not the merchants' published ones) before, at and after the one asked for
                JsonObject around = new JsonObject();
                String[] parts = {"before", "current", "later"};
                for (String part : parts) {
                    around.add(part, new JsonArray());
                }
                int at = 0;
                for (JsonObject video : store.collection("video/study")) {
                    boolean asked = String.valueOf(text(data, "videoId")).equals(text(video, "videoId"));
                    JsonObject row = store.ownFlags(video.deepCopy(), "study", data); // isLike is the caller's own (its likes, OWN_FLAGS)
                    row.addProperty("isLike", (int) number(row, "isLike")); // numbers, as the page reads them (a like keeps them as text)
                    row.addProperty("likeNum", (int) number(video, "likeNum"));
                    around.getAsJsonArray(parts[asked ? 1 : at]).add(row);
                    at = asked ? 2 : at;
                }
                return around;
            case "merchantinvite/invite": // what sharing the merchant's invitation shows: its link, name, words and image
                JsonObject inviter = store.findAsked("merchant", "merchant", "merchantId", String.valueOf(text(data, "merchantId")));
                JsonObject invite = new JsonObject();
                invite.addProperty("shareUrl", link(store, "merchantinvite/getInviteQrCode", "merchantId", text(data, "merchantId")));
                for (String[] field : new String[][]{{"title", "title"}, {"describe", "desc"}, {"titleImg", "headImg"}}) {
                    invite.addProperty(field[0], inviter == null ? "" : string(inviter, field[1]));
                }
                return invite;
            case "index/index": // the home: its kept adverts, the manufacturer tabs' labels (merchant/label) and the news news/newList lists
                JsonObject home = store.collection("index/index").isEmpty() ? new JsonObject() : store.collection("index/index").get(0).deepCopy();
                home.add("label", array(store.answer("merchant", "label", new JsonObject()).getAsJsonObject("data").get("list")));
                home.add("news", array(store.answer("news", "newList", new JsonObject()).getAsJsonObject("data").get("list")));
                return home;
            case "news/newIsRead": // read once news/newContent has served it to the user
                JsonObject isRead = new JsonObject();
                isRead.addProperty("isRead", readers(store, text(data, "newId")).contains(String.valueOf(text(data, "userId"))));
                return isRead;
            case "news/newContent": // a news item, or an agreement (a notice of nobody's) as plain text; kept as read by the user served, its 浏览 its readers
                String newId = String.valueOf(text(data, "newId"));
                JsonObject item = store.findAsked("news", "new", "newId", newId);
                JsonObject pact = carrying(store, "system", "notice", "newsId", newId).stream().filter(n -> text(n, "userId") == null).findFirst().orElse(null);
                if (item == null && pact == null) {
                    return null;
                }
                if (!readers(store, newId).contains(String.valueOf(text(data, "userId")))) {
                    JsonObject reader = new JsonObject();
                    reader.addProperty("newId", newId);
                    reader.addProperty("userId", text(data, "userId"));
                    store.add("news/read", reader);
                }
                if (item == null) {
                    JsonObject agreement = new JsonObject();
                    agreement.addProperty("newId", newId);
                    agreement.addProperty("title", string(pact, "title"));
                    agreement.addProperty("content", string(pact, "pact").replaceAll("<[^>]*>", ""));
                    return agreement;
                }
                item.addProperty("browseNumber", String.valueOf(readers(store, newId).size()));
                JsonObject news = item.deepCopy();
                JsonObject share = new JsonObject(); // what sharing it shows, to WeChat and its mini program alike
                for (String[] field : new String[][]{{"title", "title"}, {"describe", "desc"}, {"titleImg", "titleImg"}}) {
                    share.addProperty(field[0], string(item, field[1]));
                }
                share.addProperty("shareUrl", link(store, path, "newId", newId));
                news.add("share", share);
                news.add("xcxShare", share.deepCopy());
                return news;
            case "merchantinvite/inviteEarnings": // the earnings (totalMoney) of the invites 邀请 lists (the merchant's), in all and by the staff member who invited
                List<JsonObject> invites = store.rows("merchantinvite", "invite", data);
                invites.removeIf(i -> i.has("merchantId") && !String.valueOf(text(i, "merchantId")).equals(text(data, "merchantId")));
                JsonObject earnings = new JsonObject();
                JsonArray byStaff = new JsonArray();
                invites.stream().map(i -> string(i, "staffName")).distinct().forEach(name -> {
                    List<JsonObject> own = invites.stream().filter(i -> name.equals(string(i, "staffName"))).collect(Collectors.toList());
                    JsonObject row = new JsonObject();
                    row.addProperty("staffId", string(own.get(0), "staffId"));
                    row.addProperty("staffName", name);
                    row.addProperty("inviteNumber", String.valueOf(own.size()));
                    row.addProperty("staffTotalMoney", sum(own, "totalMoney"));
                    row.addProperty("staffMoney", sum(own, "totalMoney"));
                    byStaff.add(row);
                });
                earnings.addProperty("earningsTotalMoney", sum(invites, "totalMoney"));
                earnings.addProperty("logIds", invites.stream().map(i -> string(i, "inviteId")).collect(Collectors.joining(",")));
                earnings.add("staffInfo", byStaff);
                return earnings;
            case "liveset/getLiveUrlCode": // pushing from another app: the stream's key and the address it is pushed to
                JsonObject code = new JsonObject();
                code.addProperty("code", text(data, "liveId"));
                code.addProperty("url", stream(""));
                return code;
            case "toolhot/statistics":
                return hotStatistics(store, text(data, "hotId"));
            case "statisticslive/deal":
                return deal(store, data);
            case "statisticsMall/init":
                return mallStatistics(store, data);
            case "StatisticsStar/init":
                return starStatistics(store, data);
            case "activitydata/orderList":
                return activityOrders(store, data);
            case "order/orderList": // a fan's 历史订单: the merchant's orders the member bought (buyMerchantId), in the state asked
                if (text(data, "memberId") == null) {
                    return null;
                }
                List<JsonObject> bought = bought(store, text(data, "merchantId"), text(data, "memberId"));
                bought.removeIf(o -> text(data, "stateId") != null && !text(data, "stateId").equals(text(o, "state")));
                return RecordStore.page(bought, data);
            default:
                return null;
        }
    }

    /** Adds to a stored answer (a record or {list}) what the server computes at read time. */
    static void adjust(RecordStore store, String path, JsonObject data, JsonElement reply) {
        JsonArray list = reply.isJsonObject() && reply.getAsJsonObject().get("list") instanceof JsonArray
                ? reply.getAsJsonObject().getAsJsonArray("list") : new JsonArray();
        String merchantId = text(data, "merchantId");
        switch (path) {
            case "merchantvideoproduct/productList": // a merchant's page: each product's sales and the video it is sold in
                for (JsonElement row : list) {
                    JsonObject product = row.getAsJsonObject();
                    product.addProperty("sales", sold(store, text(product, "productId")));
                    if (text(product, "videoId") == null) {
                        product.addProperty("videoId", videoOf(store, text(product, "productId")));
                    }
                }
                break;
            case "merchantvideoproduct/getSizeList": // the product each size belongs to (the order summary reads it back), its seller and shelf; none picked yet
                JsonObject product = reply.getAsJsonObject();
                if (product.get("sizeList") instanceof JsonArray) {
                    for (JsonElement size : product.getAsJsonArray("sizeList")) {
                        size.getAsJsonObject().addProperty("number", "0");
                        size.getAsJsonObject().add("productId", product.get("productId"));
                        size.getAsJsonObject().addProperty("productTitle", text(product, "title"));
                        size.getAsJsonObject().addProperty("src", image(product));
                        size.getAsJsonObject().addProperty("videoId", text(data, "videoId"));
                    }
                    product.addProperty("sales", sold(store, text(product, "productId")));
                    product.addProperty("merchantId", merchantOf(store, product));
                    product.addProperty("isShelf", "2".equals(text(product, "state")));
                    prices(product);
                }
                break;
            case "star/starDetail": // the circle's members (not blacklisted), its admins and its applications
                JsonObject detail = reply.getAsJsonObject();
                List<JsonObject> starStaff = carrying(store, "star", "starStaff", "starId", text(detail, "starId"));
                starStaff.removeIf(m -> "1".equals(text(m, "isBlacklist")));
                detail.addProperty("staffNum", starStaff.size());
                detail.addProperty("adminStaffNum", starStaff.stream().filter(m -> "1".equals(text(m, "type"))).count());
                detail.addProperty("applyStaffNum", carrying(store, "star", "apply", "starId", text(detail, "starId")).size());
                break;
            case "starjoin/starInfo": // the caller's place in the circle: 2 a member, 1 applied, 0 neither
                JsonObject star = reply.getAsJsonObject().getAsJsonObject("detail");
                String userId = String.valueOf(text(data, "userId"));
                boolean isMember = carrying(store, "star", "starStaff", "starId", text(star, "starId")).stream()
                        .anyMatch(m -> userId.equals(text(m, "userId")));
                boolean applied = carrying(store, "star", "apply", "starId", text(star, "starId")).stream()
                        .anyMatch(a -> userId.equals(text(a, "userId")));
                star.addProperty("joinState", isMember ? "2" : applied ? "1" : "0");
                break;
            case "merchant/merchantInfo": // a merchant's own page: 2 (itself) instead of its follow state; its labels' names; the caller's circle application (isApplyPass); 获赞 (its videos' likes), 关注 and 粉丝 (its fans records), a 商品 tab when it sells a product
                if (merchantId != null && merchantId.equals(text(data, "objectMerchantId"))) {
                    reply.getAsJsonObject().addProperty("isFocus", "2");
                }
                JsonArray labels = new JsonArray();
                array(reply.getAsJsonObject().get("labelInfo")).forEach(l -> labels.add(l.isJsonObject() ? string(l.getAsJsonObject(), "labelTitle") : l.getAsString()));
                reply.getAsJsonObject().add("labelInfo", labels);
                String shopId = String.valueOf(text(reply.getAsJsonObject(), "merchantId"));
                reply.getAsJsonObject().addProperty("praiseNumber", String.valueOf((int) store.collection("merchantvideo/video").stream()
                        .filter(v -> shopId.equals(text(v, "merchantId"))).mapToDouble(v -> number(v, "praiseNumber")).sum()));
                reply.getAsJsonObject().addProperty("focusNumber", String.valueOf(carrying(store, "memberfans", "fans", "memberMerchantId", shopId).size()));
                reply.getAsJsonObject().addProperty("focusMyNumber", String.valueOf(carrying(store, "memberfans", "fans", "merchantId", shopId).size()));
                reply.getAsJsonObject().addProperty("isProductList", store.collection("product/product").stream()
                        .anyMatch(p -> shopId.equals(text(p, "merchantId")) && !"2".equals(text(p, "state"))));
                JsonObject application = store.collection("merchantdish/apply").stream() // the caller's latest to its circle: 0 pending, 1 passed, 9 cancelled
                        .filter(a -> String.valueOf(merchantId).equals(text(a, "applyMerchantId")) && shopId.equals(text(a, "merchantId")))
                        .reduce((first, later) -> later).orElse(null);
                reply.getAsJsonObject().addProperty("isApplyPass", application == null ? "-1" : text(application, "state") == null ? "0" : text(application, "state"));
                break;
            case "staff/staffInfo": // the mine tab's 点赞 (the user's likes), 足迹 (its plays) and 关注 (the merchants it follows, as their fan)
                JsonObject me = reply.getAsJsonObject();
                List<JsonObject> steps = carrying(store, "merchantvideo", "footprint", "userId", text(data, "userId"));
                me.addProperty("praiseNumber", String.valueOf(steps.stream().filter(f -> "1".equals(text(f, "type"))).count()));
                me.addProperty("footprintNumber", String.valueOf(steps.stream().filter(f -> "2".equals(text(f, "type"))).count()));
                me.addProperty("attentionNumber", String.valueOf(carrying(store, "memberfans", "fans", "memberMerchantId", text(me, "merchantId")).size()));
                break;
            case "order/orderList": // 已付 / 未付 of each order: all of it once paid (past 待付款 and not cancelled, as 采购订单 cancels only at 待付款), none before
                for (JsonElement row : list) {
                    boolean paid = sold(row.getAsJsonObject());
                    row.getAsJsonObject().addProperty("paidPrice", paid ? string(row.getAsJsonObject(), "totalPrice") : "0.00");
                    row.getAsJsonObject().addProperty("unpaidPrice", paid ? "0.00" : string(row.getAsJsonObject(), "totalPrice"));
                }
                break;
            case "gift/giftList": // a gift's 已售 / 销量 from its gift orders (Orders)
            case "gift/giftDetail":
                for (JsonElement gift : path.endsWith("List") ? list : List.of(reply)) {
                    gift.getAsJsonObject().addProperty("sales", Orders.giftSales(store, text(gift.getAsJsonObject(), "giftId")));
                }
                break;
            case "merchantinvite/inviteList": // each invite's time (createdAt) and the mobile of the staff member who invited
                for (JsonElement row : list) {
                    List<JsonObject> staff = carrying(store, "staff", "staff", "staffId", text(row.getAsJsonObject(), "staffId"));
                    row.getAsJsonObject().addProperty("staffMobile", staff.isEmpty() ? "" : string(staff.get(0), "mobile"));
                    row.getAsJsonObject().addProperty("createdAt", string(row.getAsJsonObject(), "createdTime"));
                }
                break;
            case "memberfans/fansDetail": // what the fan bought from the merchant: 消费金额 and 订单数
                List<JsonObject> hers = bought(store, merchantId, text(data, "memberId"));
                reply.getAsJsonObject().addProperty("totalPrice", money(hers));
                reply.getAsJsonObject().addProperty("orderNum", String.valueOf(sales(hers)));
                break;
            case "merchantvideo/videoFind": // a video's products as saved for it (id, sizes, limits) with the product's title, images and size titles
            case "merchantvideo/videoList":
            case "merchantvideo/videoPushList":
                for (JsonElement video : path.endsWith("Find") ? List.of(reply) : (Iterable<JsonElement>) list) {
                    for (JsonElement saved : array(video.getAsJsonObject().get("productInfo"))) {
                        JsonObject sells = productOf(store, saved.getAsJsonObject());
                        if (sells != null) {
                            fill(saved.getAsJsonObject(), sells);
                            for (JsonElement size : array(saved.getAsJsonObject().get("sizeInfo"))) {
                                array(sells.get("sizeInfo")).forEach(k -> fill(size.getAsJsonObject(),
                                        String.valueOf(text(size.getAsJsonObject(), "sizeId")).equals(text(k.getAsJsonObject(), "sizeId")) ? k.getAsJsonObject() : new JsonObject()));
                            }
                            saved.getAsJsonObject().addProperty("productTitle", text(sells, "title"));
                            saved.getAsJsonObject().addProperty("productImg", image(sells));
                            saved.getAsJsonObject().addProperty("isSet", "1");
                        }
                    }
                }
                break;
            case "starcircle/circleList": // each post's 评论: its comments (a collected post's as they are now)
            case "starcircle/collectionList":
            case "star/starContentList":
                for (JsonElement post : list) {
                    post.getAsJsonObject().addProperty("bbsNumber", String.valueOf(carrying(store, "starcontent", "bbs", "contentId", text(post.getAsJsonObject(), "contentId")).size()));
                }
                break;
            case "live/info": // a room plays from where it is pushed
                JsonObject room = reply.getAsJsonObject();
                if (text(room, "liveId") != null && !room.has("liveSrc")) {
                    JsonObject source = new JsonObject();
                    source.addProperty("src", stream(text(room, "liveId")));
                    source.addProperty("check", true);
                    JsonArray sources = new JsonArray();
                    sources.add(source);
                    room.add("liveSrc", sources);
                }
                break;
            case "union/activityList": // 销量 / 销售额 of each activity's cards, meals and promos
                for (JsonElement row : list) {
                    JsonObject activity = row.getAsJsonObject();
                    for (String kind : new String[]{"card", "bag", "promo"}) {
                        List<JsonObject> sold = orders(store, o -> String.valueOf(text(activity, "activityId")).equals(text(o, "activityId"))
                                && text(o, kind + "Id") != null);
                        activity.addProperty(kind + "TotalNumber", sales(sold));
                        activity.addProperty(kind + "TotalMomey", money(sold));
                    }
                }
                break;
            case "activitydata/productList": // an activity's product at the sizes, prices and limits saved for the activity (productInfo)
                for (JsonElement row : list) {
                    JsonArray saved = array(row.getAsJsonObject().get("productInfo"));
                    if (saved.size() > 0 && saved.get(0).isJsonObject() && saved.get(0).getAsJsonObject().get("sizeInfo") instanceof JsonArray) {
                        JsonArray sizes = saved.get(0).getAsJsonObject().getAsJsonArray("sizeInfo").deepCopy();
                        sizes.forEach(size -> size.getAsJsonObject().addProperty("activity_size_id", string(size.getAsJsonObject(), "activity_size_id")));
                        row.getAsJsonObject().add("sizeInfo", sizes);
                        row.getAsJsonObject().remove("minPrice");
                        row.getAsJsonObject().remove("maxPrice");
                        prices(row.getAsJsonObject());
                    }
                }
                break;
            case "unionproduct/promoList": // a promo's merchant (its own, else that of the products its sizeIds pick) and the product sizes they pick
                for (JsonElement row : list) {
                    JsonObject promo = row.getAsJsonObject();
                    String owner = merchantOf(store, promo);
                    JsonArray sizes = new JsonArray();
                    for (String sizeId : ids(promo, "sizeId")) {
                        JsonObject sent = new JsonObject();
                        sent.addProperty("sizeId", sizeId);
                        JsonObject holder = productOf(store, sent);
                        owner = owner != null || holder == null ? owner : merchantOf(store, holder);
                        for (JsonElement size : holder == null ? new JsonArray() : array(holder.get("sizeInfo"))) {
                            if (sizeId.equals(text(size.getAsJsonObject(), "sizeId"))) {
                                JsonObject picked = size.getAsJsonObject().deepCopy();
                                picked.addProperty("productTitle", text(holder, "title"));
                                sizes.add(picked);
                            }
                        }
                    }
                    JsonObject merchant = store.findAsked("merchant", "merchant", "merchantId", String.valueOf(owner));
                    promo.addProperty("merchantTitle", merchant == null ? "" : string(merchant, "title"));
                    if (sizes.size() > 0) {
                        promo.add("sizeInfo", sizes);
                    }
                }
                break;
            case "union/activityMerchantList": // each merchant put into the activity, whether it is the caller, and its sales by kind
                for (JsonElement row : list) {
                    JsonObject joined = row.getAsJsonObject();
                    String[] members = ids(joined, "unionMerchantId");
                    JsonObject member = members.length == 0 ? null : store.findAsked("union", "merchant", "unionMerchantId", members[0]);
                    if (member == null) {
                        continue;
                    }
                    for (String field : new String[]{"merchantId", "name", "title", "mobile", "headImg"}) {
                        joined.addProperty(field, string(member, field));
                    }
                    joined.addProperty("isMyMerchant", string(member, "merchantId").equals(merchantId) ? 1 : 0);
                    for (String kind : new String[]{"card", "bag", "promo"}) {
                        List<JsonObject> sold = orders(store, o -> String.valueOf(text(joined, "activityId")).equals(text(o, "activityId"))
                                && text(o, kind + "Id") != null && string(member, "merchantId").equals(text(o, "merchantId")));
                        joined.addProperty(kind + "TotalMomey", money(sold));
                    }
                }
                break;
            case "tooljoint/jointMerchantList": // each merchant that joined (jointMerchantId) with the staff member who applied (its saver)
                for (JsonElement row : list) {
                    JsonObject joined = row.getAsJsonObject();
                    JsonObject merchant = store.findAsked("merchant", "merchant", "merchantId", text(joined, "jointMerchantId"));
                    List<JsonObject> staff = carrying(store, "staff", "staff", "userId", text(joined, "userId"));
                    JsonObject applicant = staff.isEmpty() ? new JsonObject() : staff.get(0);
                    joined.add("applyMerchantId", joined.get("jointMerchantId"));
                    joined.addProperty("applyMerchantTitle", merchant == null ? "" : string(merchant, "title"));
                    joined.addProperty("applyMerchantHeadImg", merchant == null ? "" : string(merchant, "headImg"));
                    joined.add("applyStaffId", applicant.get("staffId"));
                    joined.addProperty("applyStaffNickname", string(applicant, "name"));
                    joined.addProperty("applyStaffName", string(applicant, "name"));
                    joined.addProperty("applyStaffMobile", string(applicant, "mobile"));
                    joined.addProperty("applyStaffHeadPortrait", string(applicant, "headImg"));
                    for (String field : new String[]{"name", "mobile"}) { // the merchant's own contact
                        if (text(joined, field) == null) {
                            joined.addProperty(field, merchant == null ? "" : string(merchant, field));
                        }
                    }
                }
                break;
            case "union/merchantList": // a member's time left: its expiry (annual) or uses left (once), none kept yet
                for (JsonElement row : list) {
                    for (String field : new String[]{"expireTime", "number"}) {
                        if (text(row.getAsJsonObject(), field) == null) {
                            row.getAsJsonObject().addProperty(field, "");
                        }
                    }
                }
                break;
            case "union/activityDetail":
                activityDetail(store, data, reply.getAsJsonObject());
                break;
            case "toolcard/cardList": // a free card's, a seckill's or a shareholder activity's 订单数 / 订单金额
            case "toolpromo/promoList":
            case "toolhot/hotList":
                String tool = path.substring(4, path.indexOf('/'));
                for (JsonElement row : list) {
                    List<JsonObject> sold = toolOrders(store, tool + "Id", text(row.getAsJsonObject(), tool + "Id"),
                            tool.equals("card") ? "1" : tool.equals("promo") ? "2" : "4");
                    row.getAsJsonObject().addProperty("totalNumber", String.valueOf(sales(sold)));
                    row.getAsJsonObject().addProperty("totalMoney", money(sold));
                }
                break;
            case "tooljoint/jointList": // a joint sale's 佣金 / 订单数 / 订单金额; only its maker hosts it
                for (JsonElement row : list) {
                    JsonObject joint = row.getAsJsonObject();
                    List<JsonObject> sold = toolOrders(store, "jointId", text(joint, "jointId"), "3");
                    joint.addProperty("orderTotalNumber", String.valueOf(sales(sold)));
                    joint.addProperty("orderTotalPrice", money(sold));
                    joint.addProperty("shareMoney", sum(sold, "shareMoney"));
                    joint.addProperty("isHost", merchantId != null && merchantId.equals(text(joint, "merchantId")) ? "1" : "0");
                }
                break;
            default:
                break;
        }
    }

    /** {productInfo: the product as the detail screen reads it, isShelf: taken off sale}. */
    private static JsonElement productDetail(RecordStore store, JsonObject data) {
        String productId = text(data, "productId");
        JsonObject product = productId == null ? null : store.findAsked("merchantvideoproduct", "product", "productId", productId);
        if (product == null) {
            return null;
        }
        JsonObject info = product.deepCopy();
        String videoId = text(data, "videoId");
        info.addProperty("videoId", videoId != null ? videoId : videoOf(store, productId));
        info.addProperty("objectMerchantId", merchantOf(store, product));
        JsonArray images = new JsonArray();
        images.add(image(product));
        info.add("titleImg", images);
        info.addProperty("sales", String.valueOf(sold(store, productId)));
        StringBuilder html = new StringBuilder();
        JsonElement content = product.get("content");
        if (content instanceof JsonArray) { // image blocks
            content.getAsJsonArray().forEach(b -> html.append("<img src=\"").append(b.isJsonObject() ? text(b.getAsJsonObject(), "imgOss") : b.getAsString()).append("\"/>"));
        } else if (content != null && content.isJsonPrimitive()) {
            html.append(content.getAsString());
        }
        info.addProperty("contentHtml", html.toString());
        prices(info);
        JsonObject out = new JsonObject();
        out.add("productInfo", info);
        out.addProperty("isShelf", "2".equals(text(product, "state")));
        return out;
    }

    /** gift/orderConfirmation: the specs picked (number above 0) at the prices the gift keeps for them, the total, the buyer's balance and address. */
    private static JsonElement giftConfirmation(RecordStore store, JsonObject data) {
        JsonElement sent = data.get("specInfo");
        JsonObject specInfo = sent != null && sent.isJsonPrimitive() ? JsonParser.parseString(sent.getAsString()).getAsJsonObject()
                : sent instanceof JsonObject ? sent.getAsJsonObject() : new JsonObject();
        JsonArray specs = new JsonArray();
        double total = 0;
        List<JsonObject> kept = carrying(store, "gift", "giftSize", "giftId", text(specInfo, "giftId"));
        for (JsonElement element : array(specInfo.get("spec"))) {
            JsonObject spec = element.getAsJsonObject().deepCopy();
            JsonObject product = null; // the gift's kept spec of that id or title, with its sizes
            for (JsonElement keptSpec : kept.isEmpty() ? new JsonArray() : array(kept.get(0).get("spec"))) {
                String specId = text(spec, "specId");
                if (specId != null ? specId.equals(text(keptSpec.getAsJsonObject(), "specId"))
                        : string(spec, "specTitle").equals(string(keptSpec.getAsJsonObject(), "specTitle"))) {
                    product = keptSpec.getAsJsonObject();
                }
            }
            JsonArray sizes = new JsonArray();
            for (JsonElement size : array(spec.get("sizeInfo"))) {
                JsonObject row = picked(product, size.getAsJsonObject());
                if (row != null) {
                    total += number(row, "sumPrice");
                    sizes.add(row);
                }
            }
            if (sizes.size() > 0) {
                spec.add("sizeInfo", sizes);
                specs.add(spec);
            }
        }
        JsonObject out = buyer(store, text(data, "userId"));
        out.add("giftId", specInfo.get("giftId"));
        out.add("specList", specs);
        out.addProperty("totalPrice", String.format(Locale.ROOT, "%.2f", total));
        out.add("balance", out.get("userBalance"));
        out.addProperty("discountPrice", "0.00");
        out.addProperty("voucher", "0.00");
        out.addProperty("voucherId", 0);
        return out;
    }

    /** ordercart/orderSubmitInfo: the sizes picked (number above 0) at their stored prices, the total, the buyer's balance and address. */
    private static JsonElement cartConfirmation(RecordStore store, JsonObject data) {
        JsonArray sizes = new JsonArray();
        double total = 0;
        String merchantId = null;
        for (JsonElement size : array(data.get("sizeList"))) {
            JsonObject product = productOf(store, size.getAsJsonObject());
            JsonObject row = picked(product, size.getAsJsonObject());
            if (row != null) {
                total += number(row, "sumPrice");
                if (product != null) {
                    row.addProperty("productTitle", text(product, "title"));
                    row.addProperty("src", image(product));
                    merchantId = merchantId != null ? merchantId : merchantOf(store, product);
                }
                sizes.add(row);
            }
        }
        JsonObject out = buyer(store, text(data, "userId"));
        out.addProperty("merchantId", merchantId);
        out.add("sizeList", sizes);
        out.addProperty("totalPrice", String.format(Locale.ROOT, "%.2f", total));
        out.addProperty("isBalance", number(out, "userBalance") > 0);
        out.addProperty("isSpell", "true".equals(text(data, "isSpell")) || "1".equals(text(data, "isSpell")));
        return out;
    }

    /** The caller's union with its counts and share cards, or unionId "0" (none yet: its settings make one). */
    private static JsonElement unionInfo(RecordStore store, JsonObject data) {
        List<JsonObject> owned = carrying(store, "union", "union", "merchantId", text(data, "merchantId"));
        JsonObject union = owned.isEmpty() ? new JsonObject() : owned.get(0).deepCopy();
        if (owned.isEmpty()) {
            union.addProperty("unionId", "0");
            union.addProperty("title", "");
        }
        String unionId = text(union, "unionId");
        List<JsonObject> activities = carrying(store, "union", "activity", "unionId", unionId);
        JsonObject asked = new JsonObject();
        asked.addProperty("unionId", unionId);
        union.addProperty("unionMerchantNumber", unionId == null ? 0 : store.rows("union", "merchant", asked).size());
        union.addProperty("unionActivityNumber", activities.size());
        for (String kind : new String[]{"card", "bag", "promo"}) {
            int n = 0;
            for (JsonObject activity : activities) {
                n += carrying(store, "unionproduct", kind, "activityId", text(activity, "activityId")).size();
            }
            union.addProperty(kind + "Number", n);
        }
        for (String card : new String[]{"yearInfo", "onceInfo"}) { // what sharing its annual and once cards shows
            JsonObject share = new JsonObject();
            for (String field : new String[]{"title", "titleImg", "describe"}) {
                share.addProperty(field, string(union, field));
            }
            union.add(card, share);
        }
        return union;
    }

    /**
     * toolhot/statistics: a shareholder activity's figures from its orders (type 4): in all and today, the shares (both
     * levels) of those checked (已核销, state 2) and not yet (state 1), what is left after the shares, its shareholders (buyers),
     * its stock (its limit less those sold), its refunds (state 9) and its browseNumber.
     */
    private static JsonElement hotStatistics(RecordStore store, String hotId) {
        JsonObject hot = hotId == null ? null : store.findAsked("toolhot", "hot", "hotId", hotId);
        List<JsonObject> sold = toolOrders(store, "hotId", hotId, "4");
        Map<String, List<JsonObject>> byState = new LinkedHashMap<>();
        for (String state : new String[]{"1", "2", "9"}) {
            byState.put(state, sold.stream().filter(o -> state.equals(text(o, "state"))).collect(Collectors.toList()));
        }
        List<JsonObject> today = sold.stream().filter(o -> string(o, "createdTime").startsWith(RecordStore.now().substring(0, 10))).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("totalOrderNumber", String.valueOf(sales(sold)));
        out.addProperty("dayOrderNumber", String.valueOf(sales(today)));
        out.addProperty("totalOrderMoney", money(sold));
        out.addProperty("dayOrderMoney", money(today));
        out.addProperty("shareMoney", shares(byState.get("2")));
        out.addProperty("notShareMoney", shares(byState.get("1")));
        out.addProperty("surplusMoney", String.format(Locale.ROOT, "%.2f", number(out, "totalOrderMoney") - number(out, "shareMoney") - number(out, "notShareMoney")));
        out.addProperty("browseNumber", String.valueOf((int) (hot == null ? 0 : number(hot, "browseNumber"))));
        out.addProperty("guNumber", String.valueOf(sold.stream().filter(Computed::sold).map(o -> string(o, "memberId")).distinct().count()));
        out.addProperty("stockNumber", hot != null && "1".equals(text(hot, "isLimit")) ? String.valueOf((int) number(hot, "limitNumber") - sales(sold)) : "不限");
        out.addProperty("hasCheckNumber", String.valueOf(byState.get("2").size()));
        out.addProperty("stayCheckNumber", String.valueOf(byState.get("1").size()));
        out.addProperty("refundNumber", String.valueOf(byState.get("9").size()));
        out.addProperty("refundMoney", String.format(Locale.ROOT, "%.2f", byState.get("9").stream().mapToDouble(o -> number(o, "totalPrice")).sum()));
        return out;
    }

    /**
     * statisticslive/deal: the caller's merchant's figures in the tab's period (see within): its orders paid (sold), their
     * money and average, its shows' (those opened in the period) average length (openTime to closeTime), 人气 (browserNumber) and comments, and the funnel from its videos' plays
     * (footprints type 2) through the orders placed, paid and completed (state 2), each as a share of the largest.
     */
    private static JsonElement deal(RecordStore store, JsonObject data) {
        Predicate<JsonObject> within = within(store, data);
        List<JsonObject> placed = orders(store, within);
        List<JsonObject> shows = store.collection("liveset/live").stream().filter(within).collect(Collectors.toList());
        JsonObject base = new JsonObject();
        base.addProperty("orderPayNum", sales(placed));
        base.addProperty("payMoney", Double.parseDouble(money(placed)));
        base.addProperty("averagePrice", sales(placed) == 0 ? 0 : Math.round(100 * Double.parseDouble(money(placed)) / sales(placed)) / 100.0);
        base.addProperty("liveDuration", String.valueOf(Math.round(shows.stream().filter(l -> text(l, "openTime") != null && text(l, "closeTime") != null) // of those held
                .mapToLong(l -> RecordStore.between(text(l, "openTime"), text(l, "closeTime")).toMinutes())
                .average().orElse(0))));
        base.addProperty("averagePopularity", shows.isEmpty() ? 0 : (int) shows.stream().mapToDouble(l -> number(l, "browserNumber")).sum() / shows.size());
        base.addProperty("averageChat", shows.isEmpty() ? 0 : shows.stream().mapToInt(l -> carrying(store, "live", "bbs", "liveId", text(l, "liveId")).size()).sum() / shows.size());
        long plays = plays(store, within);
        long[] stages = {plays, placed.size(), placed.size(), sales(placed), placed.stream().filter(o -> "2".equals(text(o, "state"))).count()};
        long most = Math.max(plays, placed.size());
        String[][] names = {{"browse", "浏览"}, {"cart", "加购"}, {"order", "下单"}, {"pay", "支付"}, {"complete", "完成"}};
        JsonObject funnel = new JsonObject();
        for (int i = 0; i < stages.length; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("title", names[i][1]);
            stage.addProperty("num", stages[i]);
            stage.addProperty("percentage", (most == 0 ? 0 : Math.round(100.0 * stages[i] / most)) + "%");
            funnel.add(names[i][0], stage);
        }
        JsonObject out = new JsonObject();
        out.add("base", base);
        out.add("order", funnel);
        return out;
    }

    /**
     * statisticsMall/init: the caller's merchant's videos published (createdTime) in the tab's period (see within), their
     * plays, and its orders paid in it: how many, the sizes they hold (sizeList rows), their money and the money per buyer.
     */
    private static JsonElement mallStatistics(RecordStore store, JsonObject data) {
        Predicate<JsonObject> within = within(store, data);
        List<JsonObject> paid = orders(store, within.and(Computed::sold));
        long buyers = paid.stream().map(o -> text(o, o.has("buyMerchantId") ? "buyMerchantId" : "memberId")).distinct().count();
        JsonObject out = new JsonObject();
        out.addProperty("videoNumber", store.collection("merchantvideo/video").stream().filter(within).count());
        out.addProperty("playNumber", plays(store, within));
        out.addProperty("productNumber", paid.stream().flatMap(o -> array(o.get("sizeList")).asList().stream()).mapToInt(r -> (int) number(r.getAsJsonObject(), "number")).sum());
        out.addProperty("orderNumber", paid.size());
        out.addProperty("orderPrices", money(paid));
        out.addProperty("customerPrice", String.format(Locale.ROOT, "%.2f", buyers == 0 ? 0 : Double.parseDouble(money(paid)) / buyers));
        return out;
    }

    /**
     * StatisticsStar/init: the caller's merchant's circle figures in the tab's period (see inPeriod): the comments
     * (starcontent bbs, 明星反馈) on its circles' contents, the contents it published, the members (starStaff) who joined
     * its circles, and the circle orders (starorder, naming one of its contents) paid, with their money (收益).
     */
    private static JsonElement starStatistics(RecordStore store, JsonObject data) {
        Predicate<JsonObject> mine = mine(store, data);
        Predicate<JsonObject> inPeriod = inPeriod(data);
        List<String> posts = store.collection("star/starContent").stream().filter(mine).map(c -> text(c, "contentId")).collect(Collectors.toList());
        List<String> circles = store.collection("star/star").stream().filter(mine).map(c -> text(c, "starId")).collect(Collectors.toList());
        List<JsonObject> paid = store.collection("starorder/order").stream().filter(o -> posts.contains(text(o, "contentId")) && inPeriod.test(o) && sold(o)).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("starNumber", posts.stream().mapToLong(id -> carrying(store, "starcontent", "bbs", "contentId", id).stream().filter(inPeriod).count()).sum());
        out.addProperty("contentNumber", store.collection("star/starContent").stream().filter(mine.and(inPeriod)).count());
        out.addProperty("staffNumber", store.collection("star/starStaff").stream().filter(m -> circles.contains(text(m, "starId")) && inPeriod.test(m)).count());
        out.addProperty("orderNumber", paid.size());
        out.addProperty("income", money(paid));
        return out;
    }

    /** Whether a record is the caller's merchant's (see mine) and in the statistics tab's period (see inPeriod). */
    private static Predicate<JsonObject> within(RecordStore store, JsonObject data) {
        return mine(store, data).and(inPeriod(data));
    }

    /** Whether a record is the caller's merchant's (its staff record's merchant). */
    private static Predicate<JsonObject> mine(RecordStore store, JsonObject data) {
        List<JsonObject> staff = carrying(store, "staff", "staff", "userId", text(data, "userId"));
        String merchantId = staff.isEmpty() ? null : text(staff.get(0), "merchantId");
        return r -> String.valueOf(merchantId).equals(text(r, "merchantId"));
    }

    /**
     * Whether a record falls in a statistics tab's period: type 0 today, 1 yesterday, 2 the last 7 days, 3 the last 30,
     * 4 all, 5 startTime to endTime; by its createdTime, a show by when it was held (openTime).
     */
    private static Predicate<JsonObject> inPeriod(JsonObject data) {
        int type = (int) number(data, "type");
        LocalDate today = LocalDate.now();
        String from = type == 5 ? string(data, "startTime") : type == 4 ? "" : today.minusDays(new int[]{0, 1, 6, 29}[type]).toString();
        String to = (type == 5 ? string(data, "endTime") : type == 1 ? today.minusDays(1).toString() : today.toString()) + "~"; // to the day's end
        Predicate<String> inPeriod = time -> time.compareTo(from) >= 0 && time.compareTo(to) < 0;
        return r -> inPeriod.test(string(r, r.has("openTime") ? "openTime" : "createdTime"));
    }

    /** The plays (footprints type 2) of the videos whose footprints fit. */
    private static long plays(RecordStore store, Predicate<JsonObject> within) {
        return store.collection("merchantvideo/footprint").stream().filter(f -> "2".equals(text(f, "type")) && within.test(f)).count();
    }

    /** The activity's merchants, the caller's stores and products in it, and its cards, meals and promos with their sales. */
    private static void activityDetail(RecordStore store, JsonObject data, JsonObject activity) {
        String activityId = text(data, "activityId");
        String merchantId = text(data, "merchantId");
        JsonArray merchants = new JsonArray();
        for (JsonObject joined : carrying(store, "union", "activityMerchant", "activityId", activityId)) {
            for (String id : ids(joined, "unionMerchantId")) {
                JsonObject merchant = store.findAsked("union", "merchant", "unionMerchantId", id);
                if (merchant != null) {
                    List<JsonObject> sold = orders(store, "activityId", activityId);
                    sold.removeIf(o -> !String.valueOf(text(merchant, "merchantId")).equals(text(o, "merchantId")));
                    JsonObject row = new JsonObject();
                    row.addProperty("activityMerchantId", text(joined, "activityMerchantId"));
                    row.addProperty("unionMerchantId", id);
                    row.addProperty("merchantId", text(merchant, "merchantId"));
                    row.addProperty("activityMerchantTitle", text(merchant, "title"));
                    row.addProperty("totalData", "订单数nbsp" + sales(sold) + "nbsp销售额nbsp" + money(sold));
                    merchants.add(row);
                }
            }
        }
        activity.add("activityMerchantInfo", merchants);
        JsonObject union = store.findAsked("union", "union", "unionId", String.valueOf(text(activity, "unionId"))); // activitySave sends no merchantId: its union's maker made it
        String maker = text(activity, "merchantId") != null || union == null ? text(activity, "merchantId") : text(union, "merchantId");
        activity.addProperty("merchantState", String.valueOf(merchantId).equals(maker) ? 1 : 3); // its maker sets it up, the others take part
        JsonArray stores = new JsonArray();
        JsonArray[] products = {new JsonArray(), new JsonArray()};
        for (String entity : new String[]{"merchantStore", "merchantProduct"}) {
            for (JsonObject kept : carrying(store, "union", entity, "activityId", activityId)) {
                if (merchantId == null || !merchantId.equals(text(kept, "merchantId"))) {
                    continue;
                }
                boolean isStore = entity.equals("merchantStore");
                for (String id : ids(kept, isStore ? "storeId" : "productId")) {
                    JsonObject found = store.findAsked(isStore ? "store" : "product", isStore ? "store" : "product", "id", id);
                    if (found != null && isStore) {
                        stores.add(found.deepCopy());
                    } else if (found != null) {
                        JsonObject row = found.deepCopy();
                        row.addProperty("merchantProductId", text(kept, "merchantProductId"));
                        row.addProperty("titleImg", image(found));
                        products["2".equals(text(kept, "type")) ? 1 : 0].add(row);
                    }
                }
            }
        }
        activity.add("storeData", stores);
        activity.add("giftProductInfo", products[0]);
        activity.add("promoProductInofo", products[1]);
        for (String kind : new String[]{"card", "bag", "promo"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject item : carrying(store, "unionproduct", kind, "activityId", activityId)) {
                JsonObject row = item.deepCopy();
                List<JsonObject> sold = orders(store, kind + "Id", text(item, kind + "Id"));
                row.addProperty("orderNumber", String.valueOf(sales(sold)));
                row.addProperty("orderMoney", money(sold));
                rows.add(row);
            }
            activity.add(kind + "Info", rows);
            activity.addProperty(kind + "Count", String.valueOf(rows.size()));
        }
    }

    /**
     * A business activity's rank (activity/inviteRank: its sign-ups, applyStaff; activitydata/orderRank: its orders)
     * by the merchant that brought them, with the totals and the caller's place.
     */
    private static JsonElement rank(RecordStore store, JsonObject data, List<JsonObject> records) {
        List<JsonObject> rows = ranked(records, "merchantId", new ArrayList<>());
        JsonObject mine = new JsonObject();
        for (JsonObject row : rows) {
            JsonObject merchant = store.findAsked("merchant", "merchant", "merchantId", string(row, "merchantId"));
            row.addProperty("merchantTitle", merchant == null ? "" : string(merchant, "title"));
            row.addProperty("merchantHeadImg", merchant == null ? "" : string(merchant, "headImg"));
            row.add("applyNumber", row.get("count"));
            row.add("signNumber", row.get("signs"));
            row.add("orderNums", row.get("orders"));
            row.add("totalPrice", row.get("money"));
            row.add("rankNumber", row.get("no"));
            mine = string(row, "merchantId").equals(text(data, "merchantId")) ? row : mine;
        }
        JsonObject out = RecordStore.page(rows, data);
        out.addProperty("merchantTotalNumber", String.valueOf(rows.size()));
        out.addProperty("applyTotalNumber", String.valueOf(records.size()));
        out.addProperty("signApplyTotalNumber", String.valueOf(records.stream().filter(r -> text(r, "isSign") != null).count()));
        out.addProperty("orderTotalNumber", String.valueOf(sales(records)));
        out.addProperty("orderTotalPrice", money(records));
        out.addProperty("myMerchantRanking", mine.has("no") ? string(mine, "no") : "-");
        out.addProperty("myOrderRanking", mine.has("no") ? string(mine, "no") : "-");
        out.addProperty("myMerchantApplyNumber", mine.has("no") ? string(mine, "count") : "0");
        out.addProperty("merchantTotalPrice", mine.has("no") ? string(mine, "money") : "0.00");
        return out;
    }

    /** tooljoint/ranking: the merchants that joined the joint sale (jointSet), ranked by the orders each sold, with the totals. */
    private static JsonElement jointRank(RecordStore store, JsonObject data) {
        String jointId = text(data, "jointId");
        List<String> joined = new ArrayList<>();
        carrying(store, "tooljoint", "jointSet", "jointId", jointId).forEach(j -> joined.add(string(j, "jointMerchantId")));
        List<JsonObject> sold = toolOrders(store, "jointId", jointId, "3");
        List<JsonObject> rows = ranked(sold, "merchantId", joined);
        String myRank = "-";
        for (JsonObject row : rows) {
            JsonObject merchant = store.findAsked("merchant", "merchant", "merchantId", string(row, "merchantId"));
            for (String field : new String[]{"title", "name", "mobile", "headImg"}) {
                row.addProperty(field.equals("headImg") ? "titleImg" : field, merchant == null ? "" : string(merchant, field));
            }
            row.add("jointMerchantId", row.get("merchantId"));
            row.addProperty("jointId", jointId);
            row.add("orderNumber", row.get("orders"));
            row.add("orderStayNumber", row.get("stay"));
            myRank = string(row, "merchantId").equals(text(data, "merchantId")) ? string(row, "no") : myRank;
        }
        JsonObject out = RecordStore.page(rows, data);
        out.addProperty("merchantTotalNumber", String.valueOf(rows.size()));
        out.addProperty("orderTotalNumber", String.valueOf(sales(sold)));
        out.addProperty("orderTotalPrice", money(sold));
        out.addProperty("orderTotalStayNumber", String.valueOf(sold.stream().filter(o -> "1".equals(text(o, "state"))).count()));
        out.addProperty("jointMerchantRanking", myRank);
        return out;
    }

    /** toolorder/orderDetailRanking (明细): a free card's (type 1) or joint sale's (type 3) buyers ranked by what they paid. */
    private static JsonElement buyerRank(RecordStore store, JsonObject data) {
        String type = string(data, "type");
        List<JsonObject> sold = toolOrders(store, "1".equals(type) ? "cardId" : "jointId", text(data, "toolId"), type);
        List<JsonObject> rows = ranked(sold, "memberId", new ArrayList<>());
        for (JsonObject row : rows) {
            JsonObject order = sold.stream().filter(o -> string(o, "memberId").equals(string(row, "memberId"))).findFirst().orElse(new JsonObject());
            for (String field : new String[]{"memberNickname", "memberHeadImg", "memberMobile"}) {
                row.addProperty(field, string(order, field));
            }
            row.add("orderTotalPrice", row.get("money"));
            row.add("sharePrice", row.get("share"));
        }
        JsonObject out = RecordStore.page(rows, data);
        out.addProperty("totalPrice", money(sold));
        out.addProperty("totalSharePrice", sum(sold, "shareMoney"));
        return out;
    }

    /** toolorder/shareOrder: the member's orders of a free card (type 1) or joint sale (type 3), each with the share it brought in and its state. */
    private static JsonElement shareOrders(RecordStore store, JsonObject data) {
        String type = string(data, "type");
        JsonArray rows = new JsonArray();
        for (JsonObject order : toolOrders(store, "1".equals(type) ? "cardId" : "jointId", text(data, "toolId"), type)) {
            if (string(order, "memberId").equals(string(data, "memberId"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"memberId", "toolOrderId", "memberNickname", "memberHeadImg", "memberMobile", "shareMoney", "stateName"}) {
                    row.addProperty(field, string(order, field));
                }
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", rows);
        return out;
    }

    /** login/main (工作台): the merchant's mall (mallId, its first banner as indexImg) and the ids of the modules it opened, 辅助栏目 (type 1) as columnInfo and 运营中心 (type 2) as operationInfo, "" for none. */
    private static JsonObject main(RecordStore store, String merchantId) {
        List<JsonObject> malls = carrying(store, "mallset", "mall", "merchantId", merchantId);
        List<JsonObject> opened = carrying(store, "column", "module", "merchantId", merchantId);
        JsonObject main = new JsonObject();
        main.addProperty("mallId", malls.isEmpty() ? "" : string(malls.get(0), "mallId"));
        main.addProperty("indexImg", malls.isEmpty() ? "" : string(malls.get(0), "advertImgs").split(",")[0]);
        for (String[] kind : new String[][]{{"columnInfo", "1"}, {"operationInfo", "2"}}) {
            main.addProperty(kind[0], opened.stream().filter(m -> kind[1].equals(text(m, "type"))).map(m -> string(m, "columnId")).collect(Collectors.joining(",")));
        }
        return main;
    }

    /** index/comprehensiveSearch (综合): a page of the published videos and the merchants whose title or name holds txt, as their rows read them (type merchant opens the merchant, video the video). */
    private static JsonObject search(RecordStore store, JsonObject data) {
        String txt = string(data, "txt");
        List<JsonObject> rows = new ArrayList<>();
        for (String[] kind : new String[][]{{"merchantvideo/video", "video", "merchantHeadImg"}, {"merchant/merchant", "merchant", "headImg"}}) {
            for (JsonObject record : store.collection(kind[0])) {
                if (string(record, "title").contains(txt) || string(record, "name").contains(txt)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", kind[1]);
                    row.addProperty("videoId", kind[1].equals("video") ? string(record, "videoId") : "");
                    row.addProperty("merchantId", string(record, "merchantId"));
                    row.addProperty("headImg", string(record, kind[2]));
                    row.addProperty("title", string(record, "title"));
                    row.addProperty("desc", text(record, "desc") != null ? text(record, "desc") : string(record, "title"));
                    row.addProperty("createdTime", string(record, "createdTime"));
                    rows.add(row);
                }
            }
        }
        return RecordStore.page(rows, data);
    }

    /**
     * activitydata/orderList (活动订单): the merchant's orders of the activity (activitydata/orderSave, 扫码建单) in the state
     * asked, each with its member (the scanned member, activity/scanQrCode, that memberId names), a sizeList row per size
     * it holds (checked, with a number), totalNumber, originalPrice (the sizes' sum where the member's discount made totalPrice less, else ""),
     * orderNo and its remark and receiver as text ("" for none); txt searches its member, orderNo, receiver and goods.
     */
    private static JsonObject activityOrders(RecordStore store, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : carrying(store, "activitydata", "order", "activityId", text(data, "activityId"))) {
            if (!String.valueOf(text(data, "merchantId")).equals(text(order, "merchantId"))
                    || text(data, "state") != null && !text(data, "state").equals(text(order, "state"))) {
                continue;
            }
            JsonObject row = order.deepCopy();
            JsonObject member = carrying(store, "activity", "scanQrCode", "memberId", text(order, "memberId")).stream().findFirst().orElse(new JsonObject());
            row.addProperty("memberName", string(member, "name"));
            row.addProperty("memberHeadImg", string(member, "headImg"));
            row.addProperty("orderNo", "A" + string(order, "createdTime").split("-")[0] + string(order, "orderId"));
            for (String field : new String[]{"remark", "receiveName", "receiveTel", "receiveAddress"}) {
                row.addProperty(field, string(order, field));
            }
            List<String> shown = new ArrayList<>(List.of(string(row, "memberName"), string(row, "orderNo"), string(row, "receiveName"),
                    string(row, "receiveTel"), string(row, "receiveAddress")));
            JsonArray sizes = new JsonArray();
            double sum = 0;
            int count = 0;
            for (JsonElement product : array(order.get("productInfo"))) {
                for (JsonElement size : array(product.getAsJsonObject().get("sizeInfo"))) {
                    JsonObject line = "true".equals(text(size.getAsJsonObject(), "isCheck")) ? picked(product.getAsJsonObject(), size.getAsJsonObject()) : null;
                    if (line != null) {
                        line.addProperty("src", image(product.getAsJsonObject()));
                        line.addProperty("productTitle", string(product.getAsJsonObject(), "title"));
                        line.add("sizeName", line.get("sizeTitle"));
                        line.add("price", line.get("retailPrice"));
                        sum += number(line, "sumPrice");
                        count += (int) number(line, "number");
                        shown.add(string(line, "productTitle") + " " + string(line, "sizeName"));
                        sizes.add(line);
                    }
                }
            }
            row.add("sizeList", sizes);
            row.addProperty("totalNumber", String.valueOf(count));
            row.addProperty("originalPrice", sum - number(order, "totalPrice") < 0.005 ? "" : String.format(Locale.ROOT, "%.2f", sum));
            if (shown.stream().anyMatch(s -> s.contains(string(data, "txt")))) {
                rows.add(row);
            }
        }
        return RecordStore.page(rows, data);
    }

    /**
     * The records grouped by key (the given keys first, with none yet), each row counting them (count, signs: isSign,
     * orders: past 待付款, stay: state 1) and summing the orders' totalPrice (money) and shareMoney (share), ranked by
     * count then money and numbered (no).
     */
    private static List<JsonObject> ranked(List<JsonObject> records, String key, List<String> keys) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        keys.forEach(k -> groups.put(k, new ArrayList<>()));
        records.forEach(r -> groups.computeIfAbsent(string(r, key), k -> new ArrayList<>()).add(r));
        List<JsonObject> rows = new ArrayList<>();
        groups.forEach((k, group) -> {
            JsonObject row = new JsonObject();
            row.addProperty(key, k);
            row.addProperty("count", group.size());
            row.addProperty("signs", group.stream().filter(r -> text(r, "isSign") != null).count());
            row.addProperty("orders", sales(group));
            row.addProperty("stay", group.stream().filter(r -> "1".equals(text(r, "state"))).count());
            row.addProperty("money", money(group));
            row.addProperty("share", sum(group, "shareMoney"));
            rows.add(row);
        });
        rows.sort((a, b) -> a.get("count").getAsInt() != b.get("count").getAsInt() ? b.get("count").getAsInt() - a.get("count").getAsInt()
                : Double.compare(b.get("money").getAsDouble(), a.get("money").getAsDouble()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("no", String.valueOf(i + 1));
        }
        return rows;
    }

    /** A picked size (number above 0) at the price the product keeps for it, with its sum; null when not picked. */
    private static JsonObject picked(JsonObject product, JsonObject size) {
        int count = (int) number(size, "number");
        if (count <= 0) {
            return null;
        }
        JsonObject row = size.deepCopy();
        for (JsonElement kept : product == null ? new JsonArray() : array(product.get("sizeInfo"))) {
            JsonObject keptSize = kept.getAsJsonObject();
            String sizeId = text(size, "sizeId");
            if (sizeId != null ? sizeId.equals(text(keptSize, "sizeId")) : String.valueOf(text(size, "sizeTitle")).equals(text(keptSize, "sizeTitle"))) {
                row.addProperty("retailPrice", String.format(Locale.ROOT, "%.2f", number(keptSize, "retailPrice")));
                row.add("sizeTitle", keptSize.get("sizeTitle"));
            }
        }
        row.addProperty("retailPrice", String.format(Locale.ROOT, "%.2f", number(row, "retailPrice")));
        row.addProperty("number", String.valueOf(count));
        row.addProperty("sumPrice", String.format(Locale.ROOT, "%.2f", count * number(row, "retailPrice")));
        return row;
    }

    /** The product a sent spec or size names by productId, else the one whose sizes hold its sizeId. */
    private static JsonObject productOf(RecordStore store, JsonObject sent) {
        String productId = text(sent, "productId");
        if (productId != null) {
            return store.findAsked("product", "product", "productId", productId);
        }
        String sizeId = text(sent, "sizeId");
        for (List<JsonObject> products : store.sameEntity("product", "product")) {
            for (JsonObject product : products) {
                for (JsonElement size : array(product.get("sizeInfo"))) {
                    if (sizeId != null && sizeId.equals(text(size.getAsJsonObject(), "sizeId"))) {
                        return product;
                    }
                }
            }
        }
        return null;
    }

    /** The buyer's balance (its staff record's) and receipt address (its kept order address). */
    private static JsonObject buyer(RecordStore store, String userId) {
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        List<JsonObject> staff = carrying(store, "staff", "staff", "userId", userId);
        out.addProperty("userBalance", String.format(Locale.ROOT, "%.2f", staff.isEmpty() ? 0 : number(staff.get(0), "balance")));
        List<JsonObject> address = carrying(store, "gift", "orderAddress", "userId", userId);
        for (String field : new String[]{"receiptName", "receiptMobile", "receiptAddress", "receiptArea"}) {
            out.addProperty(field, address.isEmpty() ? "" : string(address.get(0), field));
        }
        return out;
    }

    /** Every kept record of module/entity (the module's own first, then other modules') whose key holds value. */
    private static List<JsonObject> carrying(RecordStore store, String module, String entity, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (List<JsonObject> records : store.sameEntity(module, entity)) {
            records.stream().filter(r -> value != null && value.equals(text(r, key))).forEach(found::add);
        }
        return found;
    }

    /** The users news/newContent has served the news item or agreement to. */
    private static List<String> readers(RecordStore store, String newId) {
        return carrying(store, "news", "read", "newId", newId).stream().map(r -> string(r, "userId")).collect(Collectors.toList());
    }

    /** The orders (the order modules' order and videoOrder records) whose key holds value. */
    private static List<JsonObject> orders(RecordStore store, String key, String value) {
        return orders(store, o -> value != null && value.equals(text(o, key)));
    }

    private static List<JsonObject> orders(RecordStore store, Predicate<JsonObject> fits) {
        List<JsonObject> found = new ArrayList<>();
        List<List<JsonObject>> kept = store.sameEntity("order", "videoOrder");
        for (String module : new String[]{"order", "activitydata", "unionorder", "toolorder"}) { // each read from its own module only
            kept.add(store.collection(module + "/order"));
        }
        kept.forEach(records -> records.stream().filter(o -> fits.test(o) && !found.contains(o)).forEach(found::add));
        return found;
    }

    /** The merchant's orders the member bought (buyMerchantId, or memberId). */
    private static List<JsonObject> bought(RecordStore store, String merchantId, String memberId) {
        return orders(store, o -> String.valueOf(merchantId).equals(text(o, "merchantId"))
                && (String.valueOf(memberId).equals(text(o, "buyMerchantId")) || String.valueOf(memberId).equals(text(o, "memberId"))));
    }

    /** A link to the record a path names (its module and id): what a share or a QR code of it opens. */
    private static String link(RecordStore store, String path, String idName, String id) {
        return store.base + "/wap/" + path.substring(0, path.indexOf('/')) + "?" + idName + "=" + id;
    }

    /** Adds to a record the fields it lacks that another has. */
    private static void fill(JsonObject record, JsonObject from) {
        from.entrySet().stream().filter(e -> !record.has(e.getKey())).forEach(e -> record.add(e.getKey(), e.getValue().deepCopy()));
    }

    /** A tool's orders: those naming it by its own id, or by toolId with its type (1 free card, 3 joint sale). */
    private static List<JsonObject> toolOrders(RecordStore store, String key, String id, String type) {
        List<JsonObject> found = orders(store, key, id);
        orders(store, "toolId", id).stream().filter(o -> type.equals(text(o, "type")) && !found.contains(o)).forEach(found::add);
        return found;
    }

    /** How many of the orders are past 待付款 and not 已取消 (state 9; an order/order's is 3, whose 3 elsewhere is 已核销). */
    private static int sales(List<JsonObject> orders) {
        return (int) orders.stream().filter(Computed::sold).count();
    }

    private static boolean sold(JsonObject order) {
        return text(order, "state") != null && !cancelled(order);
    }

    /** An order cancelled: state 9, or an order/order's 已取消 (its state 3). */
    static boolean cancelled(JsonObject order) {
        return "9".equals(text(order, "state")) || "已取消".equals(text(order, "stateName"));
    }

    /** A product's 已售: how many of its sizes the sold orders hold (their sizeList rows). */
    private static int sold(RecordStore store, String productId) {
        return orders(store, Computed::sold).stream().flatMap(o -> array(o.get("sizeList")).asList().stream())
                .filter(r -> String.valueOf(productId).equals(text(r.getAsJsonObject(), "productId"))).mapToInt(r -> (int) number(r.getAsJsonObject(), "number")).sum();
    }

    /** What the orders share out: their first and second shareholders' shares (shareMoney, shareMoneyTwo). */
    private static String shares(List<JsonObject> orders) {
        return String.format(Locale.ROOT, "%.2f", Double.parseDouble(sum(orders, "shareMoney")) + Double.parseDouble(sum(orders, "shareMoneyTwo")));
    }

    private static String money(List<JsonObject> orders) {
        return sum(orders, "totalPrice");
    }

    /** The sum of a field over the sold orders, as money. */
    private static String sum(List<JsonObject> orders, String field) {
        return String.format(Locale.ROOT, "%.2f", orders.stream().filter(Computed::sold).mapToDouble(o -> number(o, field)).sum());
    }

    /** The first video (any module's) that sells the product, or "". */
    private static String videoOf(RecordStore store, String productId) {
        for (List<JsonObject> videos : store.sameEntity("merchantvideo", "video")) {
            for (JsonObject video : videos) {
                for (JsonElement product : array(video.get("productInfo"))) {
                    if (product.isJsonObject() && productId != null && productId.equals(text(product.getAsJsonObject(), "productId"))) {
                        return text(video, "videoId");
                    }
                }
            }
        }
        return "";
    }

    /** The merchant a record belongs to: its merchantId, else the merchant of the user who saved it. */
    private static String merchantOf(RecordStore store, JsonObject record) {
        if (text(record, "merchantId") != null) {
            return text(record, "merchantId");
        }
        List<JsonObject> merchants = carrying(store, "merchant", "merchant", "userId", text(record, "userId"));
        return merchants.isEmpty() ? null : text(merchants.get(0), "merchantId");
    }

    /** A live room's stream address on this machine's host. */
    private static String stream(String liveId) {
        return "rtmp://" + InetAddress.getLoopbackAddress().getHostAddress() + "/live/" + liveId;
    }

    /** A product's main image address, or "". */
    private static String image(JsonObject product) {
        for (String field : new String[]{"imgSrcOss", "imgSrc", "mainImgSrc", "titleImg"}) {
            if (product.get(field) != null && product.get(field).isJsonPrimitive() && text(product, field) != null) {
                return text(product, field);
            }
        }
        return "";
    }

    /** Gives a product without its price range the lowest and highest retail price of its sizes (0 without sizes). */
    private static void prices(JsonObject product) {
        double[] range = {Double.MAX_VALUE, 0};
        for (JsonElement size : array(product.get("sizeInfo"))) {
            double price = number(size.getAsJsonObject(), "retailPrice");
            range[0] = Math.min(range[0], price);
            range[1] = Math.max(range[1], price);
        }
        for (String[] price : new String[][]{{"minPrice", String.format(Locale.ROOT, "%.2f", Math.min(range[0], range[1]))},
                {"maxPrice", String.format(Locale.ROOT, "%.2f", range[1])}}) {
            if (text(product, price[0]) == null) {
                product.addProperty(price[0], price[1]);
            }
        }
    }

    /** The ids a record names: its one id under name, else its comma list under name + "s". */
    private static String[] ids(JsonObject record, String name) {
        String ids = text(record, name) != null ? text(record, name) : string(record, name + "s");
        return ids.isEmpty() ? new String[0] : ids.replace(" ", "").split(",");
    }

    static JsonArray array(JsonElement element) {
        return element instanceof JsonArray ? element.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject record, String field) {
        return RecordStore.text(record.get(field));
    }

    static String string(JsonObject record, String field) {
        return text(record, field) == null ? "" : text(record, field);
    }

    static double number(JsonObject record, String field) {
        try {
            return text(record, field) == null ? 0 : Double.parseDouble(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
