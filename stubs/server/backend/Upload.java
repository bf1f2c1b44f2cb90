// Stand-in for the app's image store (stubs/): a Qiniu-style form upload. It takes the multipart
// fields token, key and file, stores the bytes under the key when the token is one that
// bases/uploadImage issued, and answers {"key":…,"hash":…}.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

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

    static Object receive(Backend backend, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new Backend.Failure(400, "multipart form expected");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> fields = parts(Backend.read(exchange.getRequestBody()), ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = fields.get("file");
        synchronized (backend.store) {
            if (!backend.store.uploadTokens.contains(token)) {
                throw new Backend.Failure(401, "bad token");
            }
            if (file == null || !fields.containsKey("key")) {
                throw new Backend.Failure(400, "key and file are required");
            }
            String key = new String(fields.get("key"), StandardCharsets.UTF_8);
            backend.store.files.put(key, file);
            Map<String, Object> answer = new HashMap<String, Object>();
            answer.put("key", key);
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
