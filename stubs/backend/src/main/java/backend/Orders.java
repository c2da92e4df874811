/*
 * Stand-in for the app's backend, not the real server: 提交订单 places an order and keeps it unpaid at 待付款
 * (state 0) with what the confirmation sent, where the lists of its buyer and seller read it: a gift order
 * (gift/orderAdd) in gift/order, which 礼品订单 lists; an order of a video's products (ordercart/orderAdd) in
 * order/videoOrder, the seller's 销售订单 and the buyer's merchant's 采购订单 there; a circle post's purchase
 * (starorder/orderAdd) in order/order, 工作台 > 订单 of the product's merchant and 采购订单 of the buyer, with the
 * sizes starorder/orderSubmitInfo prepared for that post (its confirmation sends none). The goods and totals are
 * those gift/orderConfirmation and ordercart/orderSubmitInfo compute (Computed) of the sizes sent; the reply is
 * the order's id, a payment log id and a WeChat pay request made for it, which nothing here ever pays. A gift's
 * 已售 is the sizes its gift orders not 已取消 hold.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import static backend.Computed.array;
import static backend.Computed.cancelled;
import static backend.Computed.number;
import static backend.Computed.string;
import static backend.RecordStore.text;

final class Orders {

    /** Where each path keeps the order it places, and the letter its orderNo starts with. */
    private static final Map<String, String> KEPT = Map.of("gift/orderAdd", "gift/order G",
            "ordercart/orderAdd", "order/videoOrder V", "starorder/orderAdd", "order/order O");

    private Orders() {
    }

    /** The order placed (OrderPayBean), or the purchase prepared (starorder/orderSubmitInfo); null when nothing is picked. */
    static JsonElement answer(RecordStore store, String path, JsonObject data) {
        if (path.equals("starorder/orderSubmitInfo")) {
            return prepare(store, data);
        }
        JsonObject buyer = store.findAsked("staff", "staff", "userId", String.valueOf(text(data.get("userId"))));
        buyer = buyer == null ? new JsonObject() : buyer;
        JsonObject order = path.equals("gift/orderAdd") ? gift(store, data, buyer) : goods(store, path, data, buyer);
        if (order == null) {
            return null;
        }
        String[] kept = KEPT.get(path).split(" ");
        String orderId = String.valueOf(nextId(store));
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", kept[1] + LocalDate.now().getYear() + orderId);
        order.add("userId", data.get("userId"));
        order.addProperty("state", "0");
        order.addProperty("stateName", "待付款");
        order.addProperty("createdTime", RecordStore.now());
        order.addProperty("logId", "P" + string(order, "orderNo"));
        store.collection(kept[0]).add(0, order);
        return pay(order);
    }

    /** starorder/orderSubmitInfo: the post's product at the sizes picked, as ordercart/orderSubmitInfo sums them, kept for the post's 提交订单. */
    private static JsonObject prepare(RecordStore store, JsonObject data) {
        JsonObject product = data.get("productInfo") instanceof JsonObject ? data.getAsJsonObject("productInfo") : new JsonObject();
        JsonArray sizes = array(product.get("sizeInfo")).deepCopy();
        sizes.forEach(size -> size.getAsJsonObject().add("productId", data.has("productId") ? data.get("productId") : product.get("productId")));
        JsonObject sent = new JsonObject();
        sent.add("userId", data.get("userId"));
        sent.add("sizeList", sizes);
        JsonObject prepared = Computed.answer(store, "ordercart/orderSubmitInfo", sent).getAsJsonObject();
        prepared.add("contentId", data.get("contentId"));
        store.collection("starorder/orderSubmit").removeIf(p -> same(p, prepared, "userId") && same(p, prepared, "contentId"));
        store.collection("starorder/orderSubmit").add(0, prepared);
        return prepared;
    }

    /** A gift order (礼品订单): the specs of orderInfo picked, at the gift's prices as gift/orderConfirmation gives them, each size a row. */
    private static JsonObject gift(RecordStore store, JsonObject data, JsonObject buyer) {
        JsonObject info = data.get("orderInfo") instanceof JsonObject ? data.getAsJsonObject("orderInfo") : new JsonObject();
        JsonObject specInfo = new JsonObject();
        specInfo.add("giftId", info.get("giftId"));
        specInfo.add("spec", info.get("specList"));
        JsonObject sent = new JsonObject();
        sent.add("userId", data.get("userId"));
        sent.add("specInfo", specInfo);
        JsonObject summary = Computed.answer(store, "gift/orderConfirmation", sent).getAsJsonObject();
        JsonObject gift = store.findAsked("gift", "gift", "giftId", String.valueOf(text(info.get("giftId"))));
        JsonArray rows = new JsonArray();
        int count = 0;
        for (JsonElement spec : array(summary.get("specList"))) {
            for (JsonElement size : array(spec.getAsJsonObject().get("sizeInfo"))) {
                JsonObject row = new JsonObject();
                row.add("imgUrl", spec.getAsJsonObject().get("iocSrc"));
                row.add("number", size.getAsJsonObject().get("number"));
                row.addProperty("spec", string(spec.getAsJsonObject(), "specTitle") + " " + string(size.getAsJsonObject(), "sizeTitle"));
                row.add("unitPrice", size.getAsJsonObject().get("retailPrice"));
                row.add("specId", spec.getAsJsonObject().get("specId"));
                row.add("sizeId", size.getAsJsonObject().get("sizeId"));
                count += (int) number(row, "number");
                rows.add(row);
            }
        }
        if (gift == null || rows.size() == 0) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.add("giftId", gift.get("giftId"));
        order.add("lightUserId", data.get("lightUserId"));
        order.add("title", gift.get("title"));
        order.addProperty("orderNumber", String.valueOf(count));
        order.add("totalPrice", summary.get("totalPrice"));
        order.add("realPayment", summary.get("totalPrice")); // the balance (isBalancePay) pays nothing here either
        order.addProperty("balance", "0.00");
        order.addProperty("freightPrice", "0.00");
        order.add("sizeInfo", rows);
        order.add("memberNickname", buyer.get("name"));
        order.add("memberMobile", buyer.get("mobile"));
        for (String field : new String[]{"receiptName", "receiptMobile", "receiptAddress", "remark"}) {
            order.add(field, info.get(field));
        }
        return order;
    }

    /**
     * An order of a merchant's products: of a video (ordercart/orderAdd, a videoOrder: the sizes of orderInfo as
     * ordercart/orderSubmitInfo sums them, its receiver) or of a circle post (starorder/orderAdd, an order/order order:
     * the sizes prepared for the post, the receiver sent as name, phone and address).
     */
    private static JsonObject goods(RecordStore store, String path, JsonObject data, JsonObject buyer) {
        boolean video = path.equals("ordercart/orderAdd");
        JsonObject info = data.get("orderInfo") instanceof JsonObject ? data.getAsJsonObject("orderInfo") : new JsonObject();
        JsonObject sent = new JsonObject();
        sent.add("userId", data.get("userId"));
        sent.add("sizeList", info.get("sizeList"));
        sent.add("isSpell", info.get("isSpell"));
        JsonObject summary = video ? Computed.answer(store, "ordercart/orderSubmitInfo", sent).getAsJsonObject() : store.collection("starorder/orderSubmit")
                .stream().filter(p -> same(p, sent, "userId") && same(p, data, "contentId")).findFirst().orElse(null);
        if (summary == null || array(summary.get("sizeList")).size() == 0) {
            return null;
        }
        JsonArray rows = new JsonArray();
        int count = 0;
        for (JsonElement picked : array(summary.get("sizeList"))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"productTitle", "sumPrice", "number", "src", "productId", "sizeId"}) {
                row.add(field, picked.getAsJsonObject().get(field));
            }
            row.add(video ? "sizeTitle" : "sizeName", picked.getAsJsonObject().get("sizeTitle"));
            row.add("price", picked.getAsJsonObject().get("retailPrice"));
            count += (int) number(row, "number");
            rows.add(row);
        }
        JsonObject order = new JsonObject();
        order.add("merchantId", summary.get("merchantId"));
        order.add("memberId", data.get("userId"));
        order.add("receiveName", video ? info.get("receiptName") : data.get("name"));
        order.add("receiveTel", video ? info.get("receiptMobile") : data.get("phone"));
        order.add("receiveAddress", video ? info.get("receiptAddress") : data.get("address"));
        order.add("remark", data.get("remark"));
        order.add("totalPrice", summary.get("totalPrice"));
        order.add("sizeList", rows);
        if (video) { // as 销售订单, 采购订单 (its buyer's merchant) and the order's detail read it
            JsonObject seller = store.findAsked("merchant", "merchant", "merchantId", String.valueOf(text(summary.get("merchantId"))));
            seller = seller == null ? new JsonObject() : seller;
            order.addProperty("buyMerchantId", string(buyer, "merchantId"));
            order.add("merchantName", seller.get("title"));
            order.add("merchantServiceMobile", seller.get("mobile"));
            order.add("memberName", buyer.get("name"));
            order.add("memberMobile", buyer.get("mobile"));
            order.addProperty("totalNumber", count);
            order.addProperty("paymentBalance", "0.00");
            order.addProperty("isActivityGet", "0");
            order.addProperty("logisticsImgShow", "");
            order.add("spellInfo", new JsonObject());
            order.add("videoId", data.get("videoId"));
        } else { // as 采购订单 and 工作台 > 订单 read it
            order.add("contentId", data.get("contentId"));
            order.addProperty("sourceName", "星球");
            order.add("memberHeadImg", buyer.get("headImg"));
        }
        return order;
    }

    /** A gift's 已售 / 销量: the sizes its gift orders hold, but those 已取消. */
    static int giftSales(RecordStore store, String giftId) {
        return store.collection("gift/order").stream().filter(o -> giftId != null && giftId.equals(text(o.get("giftId")))
                        && !cancelled(o))
                .flatMap(o -> array(o.get("sizeInfo")).asList().stream()).mapToInt(r -> (int) number(r.getAsJsonObject(), "number")).sum();
    }

    /** OrderPayBean of a placed order: its id, its payment log and the signed WeChat pay request made for it. */
    private static JsonObject pay(JsonObject order) {
        JsonObject wx = new JsonObject();
        wx.addProperty("partnerid", string(order, "merchantId"));
        wx.addProperty("prepayid", "wx" + string(order, "orderNo"));
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        StringBuilder signed = new StringBuilder();
        wx.entrySet().forEach(e -> signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().getAsString()));
        try {
            wx.addProperty("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8)))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject reply = new JsonObject();
        reply.add("orderId", order.get("orderId"));
        reply.add("logId", order.get("logId"));
        reply.add("wx", wx);
        return reply;
    }

    /** One more than the largest orderId the placed orders' collections keep, so that no two of them share one. */
    private static long nextId(RecordStore store) {
        long most = 0;
        for (String kept : KEPT.values()) {
            for (JsonObject order : store.collection(kept.split(" ")[0])) {
                String id = string(order, "orderId");
                most = id.matches("\\d+") ? Math.max(most, Long.parseLong(id)) : most;
            }
        }
        return most + 1;
    }

    private static boolean same(JsonObject record, JsonObject other, String field) {
        return String.valueOf(text(record.get(field))).equals(text(other.get(field)));
    }
}
