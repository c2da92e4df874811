/*
 * Stand-in for the app's backend, not the real server. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that speaks the app's protocol: it takes {"data": {...}, "token": "..."}
 * posted to /api/<module>/<action> and answers {"code": 0, "msg": "...", "data": ...}. Records live in
 * memory (RecordStore, started from seed.json), accounts in Accounts, multipart uploads are stored
 * and served back under /files/ (with a plain placeholder for each image the seed names there; an MP4's
 * picture size read from its track header), and RoomRelay relays the live-chat WebSocket messages, an
 * admin's message posted to liveaide/adminBbs too. A viewer logging in to a live room and liveaide/brush
 * (增加热度) raise the show's browserNumber, and the room is told it (userBrush). GET /qr?text=... answers
 * a PNG QR code of the text (zxing), and /wap/apppage/messageInfo?newsId=... the page of the agreement or
 * notice system/getPact answers.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final RoomRelay relay;
    private final RecordStore store;
    private final Accounts accounts;
    private final Path uploads;
    private final AtomicInteger uploadSeq = new AtomicInteger();

    private BackendServer(HttpServer http, RoomRelay relay, Path uploads) throws IOException {
        this.http = http;
        this.relay = relay;
        this.uploads = uploads;
        String seedText = readSeed();
        JsonObject seed = JsonParser.parseString(seedText.replace("${base}", getBaseUrl())).getAsJsonObject();
        this.store = new RecordStore(seed.getAsJsonObject("records"), getBaseUrl());
        this.accounts = new Accounts(seed.getAsJsonArray("users"), store);
        relay.onViewer = this::viewed;
        // The images the seed names under /files/ (the splash ad) are served as plain placeholders.
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("/files/([A-Za-z0-9_-]+\\.png)").matcher(seedText);
        while (named.find()) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(new java.awt.Color(0xB0BEC5));
            graphics.fillRect(0, 0, 32, 32);
            graphics.dispose();
            javax.imageio.ImageIO.write(image, "png", uploads.resolve(named.group(1)).toFile());
        }
    }

    /** Starts the HTTP server on httpPort (0: a free port) and the WebSocket relay on a free port. */
    public static BackendServer start(int httpPort) throws IOException {
        return start(httpPort, 0);
    }

    /** Starts the HTTP server on httpPort and the WebSocket relay on socketPort (0: a free port each). */
    public static BackendServer start(int httpPort, int socketPort) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        RoomRelay relay = null;
        try {
            relay = RoomRelay.open(socketPort);
            BackendServer server = new BackendServer(http, relay, Files.createTempDirectory("backend-uploads"));
            http.createContext("/", server::handle);
            http.setExecutor(server.executor);
            http.start();
            return server;
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            if (relay != null) {
                relay.close();
            }
            throw e;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getSocketPort() {
        return relay.getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getSocketUrl() {
        return "ws://127.0.0.1:" + getSocketPort();
    }

    /** The last SMS code issued to mobile and not yet used (what the send-SMS path logs), or null. */
    public String smsCode(String mobile) {
        return accounts.smsCode(mobile);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        relay.close();
        try (java.util.stream.Stream<Path> files = Files.list(uploads)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.delete(file);
            }
            Files.delete(uploads);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** java backend.BackendServer [httpPort [socketPort]]; 8080 and 8081 by default. */
    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : httpPort + 1;
        BackendServer server = start(httpPort, socketPort);
        System.out.println("backend stand-in: " + server.getBaseUrl() + "  websocket: " + server.getSocketUrl());
    }

    /** seed.json: the file named by -Dbackend.seed, else stubs/backend/seed.json, else /seed.json on the class path. */
    private static String readSeed() throws IOException {
        Path file = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found: " + file.toAbsolutePath());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Path file = uploads.resolve(path.substring("/files/".length())).normalize();
                if (file.startsWith(uploads) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file), "application/octet-stream");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
                return;
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (path.equals("/qr")) { // the image a QR code's address (store.base + "/qr?text=...") names
                send(exchange, 200, qrCode(requestData(new byte[0], query).get("text").getAsString()), "image/png");
                return;
            }
            if (path.equals("/wap/apppage/messageInfo")) { // an agreement's page: the record system/getPact answers
                JsonObject news = store.answer("system", "getPact", requestData(new byte[0], query)).getAsJsonObject("data");
                String page = "<html><head><meta charset=\"utf-8\"><title>" + RecordStore.text(news.get("title")) + "</title></head><body>"
                        + RecordStore.text(news.get("pact")) + "</body></html>";
                send(exchange, news.has("pact") ? 200 : 404, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject reply;
            if (contentType.startsWith("multipart/form-data")) {
                reply = upload(new Multipart(body, contentType));
            } else {
                reply = answer(path, requestData(body, query));
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, Replies.fail(500, "server error: " + e).toString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    private JsonObject answer(String path, JsonObject data) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        if (parts.length < 2 || !parts[0].equals("api")) {
            return Replies.fail(404, "no such path: " + path);
        }
        String module = parts[1];
        String action = parts[parts.length - 1];
        JsonObject reply = accounts.answer(module, action, data);
        reply = reply != null ? reply : store.answer(module, action, data);
        if ((module + "/" + action).equals("liveaide/adminBbs") && reply.get("code").getAsInt() == 0) {
            // The room's admin message goes out to the live room's WebSocket clients as a chat message.
            JsonObject message = reply.getAsJsonObject("data").deepCopy();
            message.addProperty("type", "userBbs");
            message.addProperty("bigType", "live");
            message.addProperty("memberName", "管理员");
            relay.toRoom("live/" + RecordStore.text(data.get("liveId")), message.toString());
        }
        if ((module + "/" + action).equals("liveaide/brush") && RecordStore.text(data.get("liveId")) != null) {
            viewed(RecordStore.text(data.get("liveId")));
        }
        return reply;
    }

    /**
     * One more viewer of a show (a viewer logged in to its room, or 增加热度): its browserNumber, on every kept copy of it;
     * the room is told the new 人气 (a userBrush message's watchNumber, which the room's screens show).
     */
    private void viewed(String liveId) {
        JsonObject brush = new JsonObject();
        synchronized (store) {
            for (List<JsonObject> shows : store.sameEntity("liveset", "live")) {
                for (JsonObject show : shows) {
                    if (liveId.equals(RecordStore.text(show.get("liveId")))) {
                        String viewers = String.valueOf(show.get("browserNumber").getAsInt() + 1);
                        show.addProperty("browserNumber", viewers);
                        show.addProperty("browseNumber", viewers);
                        brush.addProperty("watchNumber", viewers);
                    }
                }
            }
        }
        if (brush.has("watchNumber")) {
            brush.addProperty("type", "userBrush");
            brush.addProperty("bigType", "live");
            brush.addProperty("liveId", liveId);
            relay.toRoom("live/" + liveId, brush.toString());
        }
    }

    /** A QR code of text as a PNG image, black on white. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An MP4's picture size, from the first video track's header (moov/trak/tkhd), turned as it plays: {width, height}, or null. */
    private static int[] mp4Size(ByteBuffer mp4, int from, int to) {
        for (int at = from; at + 8 <= to; ) {
            long size = mp4.getInt(at) & 0xFFFFFFFFL;
            String type = new String(mp4.array(), at + 4, 4, StandardCharsets.ISO_8859_1);
            int header = size == 1 ? 16 : 8; // 1: a 64-bit size follows the type; 0: the box runs to the end
            size = size == 1 && at + 16 <= to ? mp4.getLong(at + 8) : size == 0 ? to - at : size;
            if (size < header || size > to - at) {
                return null;
            }
            int end = (int) (at + size);
            if (type.equals("tkhd") && size >= 92 && mp4.getInt(end - 8) != 0) { // width and height (16.16) end it, after the matrix
                int width = mp4.getInt(end - 8) >>> 16;
                int height = mp4.getInt(end - 4) >>> 16;
                return mp4.getInt(end - 44) == 0 ? new int[]{height, width} : new int[]{width, height}; // turned a quarter
            }
            int[] found = type.equals("moov") || type.equals("trak") ? mp4Size(mp4, at + header, end) : null;
            if (found != null) {
                return found;
            }
            at = end;
        }
        return null;
    }

    /** The posted JSON's "data" object (or a signed body's "json" text); form fields and query parameters also count. */
    private static JsonObject requestData(byte[] body, String query) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject data = new JsonObject();
        if (!text.startsWith("{") && text.contains("=")) { // form fields
            query = query == null ? text : query + "&" + text;
            text = "";
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    if (value.trim().startsWith("{")) {
                        text = value.trim();
                    } else {
                        data.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), value);
                    }
                }
            }
        }
        if (text.startsWith("{")) {
            JsonObject posted = JsonParser.parseString(text).getAsJsonObject();
            JsonElement inner = posted.has("data") ? posted.get("data")
                    : posted.has("json") ? JsonParser.parseString(posted.get("json").getAsString()) : posted;
            if (inner.isJsonObject()) {
                inner.getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        }
        return data;
    }

    /** Stores the first file part and replies with where this server serves it. */
    private JsonObject upload(Multipart form) throws IOException {
        if (form.fileName == null) {
            return Replies.fail(1, "no file in the upload");
        }
        int id = uploadSeq.incrementAndGet();
        String name = id + "_" + form.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploads.resolve(name), form.fileBytes);
        String url = getBaseUrl() + "/files/" + name;
        int dot = form.fileName.lastIndexOf('.');
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(id));
        data.addProperty("imgId", id);
        data.addProperty("url", url);
        data.addProperty("show", url);
        data.addProperty("oss", url);
        data.addProperty("title", form.fileName);
        data.addProperty("original", form.fileName);
        data.addProperty("type", dot >= 0 ? form.fileName.substring(dot) : "");
        data.addProperty("size", form.fileBytes.length);
        data.addProperty("state", "SUCCESS");
        data.addProperty("aliyun_video_id", String.valueOf(id));
        data.addProperty("aliyun_src", url);
        int[] picture = mp4Size(ByteBuffer.wrap(form.fileBytes), 0, form.fileBytes.length);
        if (picture != null) { // a video's size, which its players read (the video record takes it from here)
            data.addProperty("width", String.valueOf(picture[0]));
            data.addProperty("height", String.valueOf(picture[1]));
        }
        store.add("uploadapi/file", data.deepCopy()); // what a record naming the upload by id reads its address from
        return Replies.ok(data);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body: the text fields are not needed, the first file part is kept. */
    private static final class Multipart {
        String fileName;
        byte[] fileBytes;

        Multipart(byte[] body, String contentType) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps every byte to one char, so the file bytes come back unchanged.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find() && fileName == null) {
                    String content = part.substring(headerEnd + 4);
                    if (content.endsWith("\r\n")) {
                        content = content.substring(0, content.length() - 2);
                    }
                    String original = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    fileName = Paths.get(original.isEmpty() ? "file" : original).getFileName().toString();
                    fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
    }
}
