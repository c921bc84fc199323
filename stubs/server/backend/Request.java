/*
 * Part of the stand-in for the ServiceCar app's backend, which can't be had here.
 * One parsed HTTP request: the query string (where Retrofit puts @Query/@QueryMap values, also on
 * POST and DELETE), an url-encoded or multipart body, and the uploaded file parts.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {

    /** One multipart part that carried a filename. */
    static final class Upload {
        final String field;
        final String name;
        final String contentType;
        final byte[] data;

        Upload(String field, String name, String contentType, byte[] data) {
            this.field = field;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final int MAX_BODY = 64 * 1024 * 1024;

    final String method;
    final String path;
    final String host;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        path = decode(rawPath == null ? "/" : rawPath);
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null || h.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/form-data")) {
                parseMultipart(body, boundaryOf(type));
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    /** Trimmed value, or null when the key is absent or blank. */
    String str(String key) {
        String v = params.get(key);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** The value, or a failure with "label不能为空" when it is absent or blank. */
    String required(String key, String label) {
        String v = str(key);
        if (v == null) {
            throw new BackendServer.Fail(label + "不能为空");
        }
        return v;
    }

    /** A whole number; 0 when absent. A value that is not a number is a failure. */
    long lng(String key) {
        String v = str(key);
        if (v == null || "null".equals(v)) {
            return 0;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                throw new BackendServer.Fail("参数格式错误: " + key);
            }
        }
    }

    /** A decimal number, or null when absent. A value that is not a number is a failure. */
    Double dbl(String key) {
        String v = str(key);
        if (v == null || "null".equals(v)) {
            return null;
        }
        try {
            return Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("参数格式错误: " + key);
        }
    }

    /** true/false (also 1/0), or null when absent. */
    Boolean bool(String key) {
        String v = str(key);
        if (v == null) {
            return null;
        }
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    int integer(String key, int def) {
        return str(key) == null ? def : (int) lng(key);
    }

    /** The last path segment as a number, for the paths ServiceCarClient builds as prefix + id. */
    long pathId() {
        String last = path.substring(path.lastIndexOf('/') + 1);
        try {
            return Long.parseLong(last);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("路径中的编号无效: " + last);
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decodeForm(key).trim(), decodeForm(value));
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String s) {
        // Path segments keep '+' as a plus sign, unlike the query string.
        return decodeForm(s.replace("+", "%2B"));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                throw new IOException("request body too large");
            }
        }
        return out.toByteArray();
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String b = piece.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        throw new BackendServer.Fail("multipart body without boundary");
    }

    /** Splits a multipart/form-data body; parts with a filename become uploads, others params. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            int headStart = pos + 2;
            int headStop = indexOf(body, headerEnd, headStart);
            if (headStop < 0) {
                return;
            }
            int dataStart = headStop + headerEnd.length;
            int dataStop = indexOf(body, nextDelimiter, dataStart);
            if (dataStop < 0) {
                return;
            }
            String headers = new String(body, headStart, headStop - headStart, StandardCharsets.UTF_8);
            String name = null;
            String filename = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            byte[] data = new byte[dataStop - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (filename != null) {
                files.add(new Upload(name, filename, type, data));
            } else if (name != null) {
                params.put(name.trim(), new String(data, StandardCharsets.UTF_8));
            }
            pos = dataStop + 2;
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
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
