/*
 * Stand-in for the app's backend, not the real server. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that speaks the app's protocol: it takes {"data": {...}, "token": "..."}
 * posted to /api/<module>/<action> and answers {"code": 0, "msg": "...", "data": ...}. Records live in
 * memory (RecordStore, started from seed.json), accounts in Accounts, multipart uploads are stored
 * and served back under /files/ (with a plain placeholder for each image the seed names there), and
 * RoomRelay relays the live-chat WebSocket messages, an admin's message posted to liveaide/adminBbs too.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject reply;
            if (contentType.startsWith("multipart/form-data")) {
                reply = upload(new Multipart(body, contentType));
            } else {
                reply = answer(path, requestData(body, exchange.getRequestURI().getRawQuery()));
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
        return reply;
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
