// Stand-in for the app's translation server (the real one can't be had), on the JDK's built-in HTTP server.
// It speaks the protocol of app.api.TranslateService: a token, a fixed table of a few languages, a job key
// per translate request, run as a job on a worker, and the result for that key (code 409 while the job
// runs). It cannot translate and cannot decrypt the RSA payload (no private key): a job's translation is
// the submitted text.
package standin.translate;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TranslateServer {
    /** The server's data: tag, local name, English name. */
    static final String[][] LANGUAGES = {
            {"en", "English", "English"},
            {"zh-CN", "简体中文", "Chinese (Simplified)"},
            {"es", "Español", "Spanish"},
            {"fr", "Français", "French"},
            {"de", "Deutsch", "German"},
            {"ja", "日本語", "Japanese"},
    };

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Job key → the job's translation, made on the worker. */
    private final Map<String, CompletableFuture<String>> jobs = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "translate-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private TranslateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate/uuid", ex -> {
            answer(ex, 0, UUID.randomUUID().toString());
        });
        server.createContext("/translate/language", ex -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < LANGUAGES.length; i++) {
                Map<String, Object> lang = new LinkedHashMap<>();
                lang.put("apiMultDef", LANGUAGES[i][2]);
                lang.put("apiMultLg", LANGUAGES[i][0]);
                lang.put("apiMultTg", LANGUAGES[i][0]);
                lang.put("apiMultTran", LANGUAGES[i][1]);
                lang.put("id", i + 1);
                list.add(lang);
            }
            answer(ex, 0, list);
        });
        server.createContext("/translate/submit", ex -> {
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String text = form.get("text");
            if (isBlank(form.get("content")) || isBlank(form.get("sign")) || text == null) {
                answer(ex, 400, null);
                return;
            }
            String key = UUID.randomUUID().toString();
            jobs.put(key, CompletableFuture.supplyAsync(() -> text, worker));
            answer(ex, 0, key);
        });
        server.createContext("/translate/result", ex -> {
            String key = form(ex.getRequestURI().getRawQuery()).get("key");
            CompletableFuture<String> job = key == null ? null : jobs.get(key);
            if (job == null) {
                answer(ex, 404, null);
            } else if (!job.isDone()) {
                answer(ex, 409, null);
            } else {
                answer(ex, 0, job.join());
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port); read the port with {@link #port()}. */
    public static TranslateServer start(int port) throws IOException {
        TranslateServer s = new TranslateServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        worker.shutdownNow();
    }

    /** Start command: java -cp target/classes:<gson jar> standin.translate.TranslateServer [port, default 8765]. */
    public static void main(String[] args) throws IOException {
        TranslateServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("translation stand-in on " + s.baseUrl());
    }

    private void answer(HttpExchange ex, int code, Object data) throws IOException {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", code);
        bean.put("currentTime", System.currentTimeMillis());
        bean.put("data", data);
        bean.put("message", code == 0 ? "success" : code == 409 ? "pending" : "failed");
        bean.put("success", code == 0);
        byte[] body = gson.toJson(bean).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
