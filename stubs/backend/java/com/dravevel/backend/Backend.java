// Stand-in for the app's servers: one proxy that serves every *.example URL from the seed files.
package com.dravevel.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * An HTTP proxy on 127.0.0.1 that answers every *.example URL itself, over http and
 * (CONNECT + TLS with the project's self-signed key) https. The last path segment (else the one
 * before it, as in /fileSource/NAME) names a public static method Object name(Req) of one of the
 * MODULES classes. State lives in memory, loaded from the seed files in data/.
 */
public final class Backend {

    private static final String[] MODULES = {"Core", "Duty", "Info", "Monitor", "Event", "Patrol", "Manager", "Complaint", "Env", "Home"};
    private static Backend instance;

    private final ServerSocket server;
    private final SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Method> routes = new HashMap<>();
    private static final Map<String, JSONObject> data = new ConcurrentHashMap<>();

    private Backend() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/backend/tls/proxy-server.p12"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        for (String module : MODULES) {
            for (Method m : Class.forName("com.dravevel.backend." + module).getMethods()) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Req.class) routes.put(m.getName(), m);
            }
        }
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        pool.execute(this::acceptLoop);
    }

    /** Starts the server once and points the JVM's http and https proxies at it. */
    public static synchronized Backend start() throws Exception {
        if (instance == null) {
            instance = new Backend();
            String port = String.valueOf(instance.server.getLocalPort());
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", port);
            }
        }
        return instance;
    }

    /** Drops every change, so the next read starts from the seed files. */
    public static void reset() {
        data.clear();
    }

    /** The seed file data/NAME.json, as changed so far. */
    public static JSONObject data(String name) {
        return data.computeIfAbsent(name, n -> {
            try (InputStream in = Backend.class.getResourceAsStream("/backend/" + n + ".json")) {
                return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> handle(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) return;
            String[] parts = line.split(" ");
            if ("CONNECT".equals(parts[0])) {
                readHeaders(in);
                String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), false)) {
                    ssl.setUseClientMode(false);
                    InputStream tin = ssl.getInputStream();
                    String[] inner = readLine(tin).split(" ");
                    serve(tin, ssl.getOutputStream(), inner[0], "https://" + host + inner[1]);
                }
            } else {
                serve(in, s.getOutputStream(), parts[0], parts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void serve(InputStream in, OutputStream out, String method, String url) throws IOException {
        Map<String, String> headers = readHeaders(in);
        byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
        for (int n = 0; n < body.length; ) {
            int r = in.read(body, n, body.length - n);
            if (r < 0) break;
            n += r;
        }
        Req req = new Req(method, url, headers.get("content-type"), body);
        String[] segments = req.path.split("/");
        Method route = routes.get(segments[segments.length - 1]);
        if (route == null && segments.length > 2) route = routes.get(segments[segments.length - 2]);
        int status = 200;
        Object result;
        if (route == null) {
            status = 404;
            result = Req.fail(404, "no such page: " + req.path);
        } else {
            try {
                result = route.invoke(null, req);
            } catch (InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
                status = 500;
                result = Req.fail(500, String.valueOf(e.getCause()));
            }
        }
        byte[] bytes = result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : JSON.toJSONString(result)).getBytes(StandardCharsets.UTF_8);
        String type = result instanceof byte[] ? "image/png" : "application/json;charset=utf-8";
        out.write(("HTTP/1.1 " + status + " OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') buf.write(c);
        }
        return c == -1 && buf.size() == 0 ? null : buf.toString("UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
