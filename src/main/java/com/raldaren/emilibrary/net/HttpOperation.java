/*
 * Sends blocking HTTP requests through HttpURLConnection and returns the reply body as UTF-8 text.
 * Each public method gets its connection from open, writes a request body when it has one, then
 * reads the reply through readBody, which gives null for any status outside 2xx. An IOException at
 * any step is printed and also turns into null. formUpload builds its multipart body by hand: text
 * fields first, then file parts, split by a random boundary. Each public method disconnects its
 * connection in finally.
 */
package com.raldaren.emilibrary.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * HTTP 请求工具类. Every method blocks, so it must run off the main thread, and returns the reply
 * body as text, or null when the request fails or the server answers with a non-2xx status.
 */
public class HttpOperation {

    /**
     * Timeouts are in milliseconds: 15 s to connect and 30 s to read a normal reply.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    /**
     * Uploads allow 120 s to read the reply, four times the normal read timeout.
     */
    private static final int UPLOAD_READ_TIMEOUT = 120000;
    /**
     * Multipart lines must end in CRLF.
     */
    private static final String LINE_END = "\r\n";

    /** POST 请求, 请求体为 json 字符串 (null 时发送空请求体) */
    public static String postRequest(String url, String json) {
        HttpURLConnection conn = null;
        try {
            conn = open(url, READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Content-Length is the UTF-8 byte count, not the character count, so "中" counts as 3.
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            // The body length is fixed up front; writing more or fewer bytes than body.length
            // makes the write or the close throw.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            // Closing the stream completes the request body before the reply is read.
            out.close();
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // conn stays null when open throws, for example on a malformed URL.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** GET 请求 */
    public static String getRequest(String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(url, READ_TIMEOUT);
            conn.setRequestMethod("GET");
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 表单上传 (multipart/form-data). textMap entries become text fields, fileMap maps a field name
     * to the path of the file sent under it. Either map may be null; null values are skipped.
     */
    public static String formUpload(String url, Map<String, Object> textMap, Map<String, String> fileMap) {
        // The boundary is "----emi" plus the 32 hex digits of a random UUID with its dashes
        // removed.
        String boundary = "----emi" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection conn = null;
        try {
            conn = open(url, UPLOAD_READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Chunked mode streams the body in 8192-byte pieces, so the total length need not be
            // known before the files are read.
            conn.setChunkedStreamingMode(8192);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (textMap != null) {
                for (Map.Entry<String, Object> entry : textMap.entrySet()) {
                    // Null values are skipped; any other value is written as its toString() text.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    // A text part is a delimiter line, a Content-Disposition header, a blank line,
                    // then the value and CRLF.
                    out.write(("--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                            + LINE_END
                            + entry.getValue() + LINE_END).getBytes(StandardCharsets.UTF_8));
                }
            }
            if (fileMap != null) {
                for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    File file = new File(entry.getValue());
                    // The type is guessed from the file name, e.g. "a.png" gives image/png; an
                    // unknown extension falls back to application/octet-stream.
                    String contentType = URLConnection.guessContentTypeFromName(file.getName());
                    if (contentType == null) {
                        contentType = "application/octet-stream";
                    }
                    out.write(("--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                            + "Content-Type: " + contentType + LINE_END
                            + LINE_END).getBytes(StandardCharsets.UTF_8));
                    // A missing file throws FileNotFoundException, an IOException, which ends the
                    // whole upload with null.
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    // This CRLF ends the file content before the next delimiter.
                    out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The closing delimiter carries two trailing dashes and ends the multipart body.
            out.write(("--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));
            out.close();
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url, int readTimeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(readTimeout);
        // Caches are off, so every call goes to the server.
        conn.setUseCaches(false);
        conn.setRequestProperty("Accept-Charset", "UTF-8");
        return conn;
    }

    /** The body of a 2xx reply, else null. */
    private static String readBody(HttpURLConnection conn) throws IOException {
        // getResponseCode sends the request if needed and waits for the status line.
        int code = conn.getResponseCode();
        // A 204 reply is read and gives an empty string; a 404 or 500 gives null without reading
        // any body.
        if (code < 200 || code >= 300) {
            return null;
        }
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // read returns -1 at end of stream, and only the len bytes of each read are written.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
