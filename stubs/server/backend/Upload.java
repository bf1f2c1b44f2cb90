// Stand-in for the app's image store (stubs/): a Qiniu-style form upload on its own loopback port.
// It takes the multipart fields token, key and file, stores the bytes under the key when the
// token is one that bases/uploadImage issued, and answers {"key":…,"hash":…}. It speaks HTTP
// itself because the SDK reads the header X-Reqid by that exact spelling, which the JDK server
// would rewrite.
package backend;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves form uploads on a loopback port: start accepts connections on a daemon thread and gives
 * each its own thread, serve parses the request head and body by hand, and receive checks the
 * token, stores the multipart file under its key in the shared Store and answers with the key and
 * a hash.
 */
final class Upload {
    /**
     * A token in the form the SDK reads: access key, signature and a policy naming the scope.
     */
    static String newToken(Store store) {
        String policy = "{\"scope\":\"zhy\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "stand-in:" + Long.toHexString(System.nanoTime()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        store.uploadTokens.add(token);
        return token;
    }

    /**
     * Serves uploads on a free loopback port, which it returns.
     */
    static int start(final Store store) throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    final Socket socket = server.accept();
                    Thread serve = new Thread(() -> serve(store, socket), "upload");
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "upload");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    private static void serve(Store store, Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String head = readHead(in);
            Map<String, String> headers = new HashMap<String, String>();
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            int status = 200;
            Object answer;
            try {
                answer = receive(store, headers.get("content-type"), body);
            } catch (Backend.Failure failure) {
                status = failure.status;
                answer = Map.of("error", failure.getMessage());
            }
            byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + status + " OK\r\nContent-Type: application/json\r\nX-Reqid: "
                    + Long.toHexString(System.nanoTime()) + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("connection closed");
            }
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    static Object receive(Store store, String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) {
            throw new Backend.Failure(400, "multipart form expected");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> fields = parts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = fields.get("file");
        synchronized (store) {
            if (store.full) {
                throw new Backend.Failure(403, "store full");
            }
            // Only membership in uploadTokens is checked; the policy's deadline and the signature
            // are never read, whereas Qiniu refuses an expired or wrongly signed token.
            if (!store.uploadTokens.contains(token)) {
                throw new Backend.Failure(401, "bad token");
            }
            if (file == null || !fields.containsKey("key")) {
                throw new Backend.Failure(400, "key and file are required");
            }
            String key = new String(fields.get("key"), StandardCharsets.UTF_8);
            // An existing key is overwritten here, while Qiniu refuses an existing key with status
            // 614 when the token's scope names only the bucket.
            store.files.put(key, file);
            Map<String, Object> answer = new HashMap<String, Object>();
            answer.put("key", key);
            // This is plain SHA-1 in URL-safe Base64; Qiniu's etag for a small file puts a 0x16
            // byte before the digest.
            answer.put("hash", hash(file));
            return answer;
        }
    }

    private static String hash(byte[] data) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The named parts of a multipart body.
     */
    private static Map<String, byte[]> parts(byte[] body, byte[] boundary) {
        Map<String, byte[]> fields = new HashMap<String, byte[]>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                fields.put(name, value);
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
