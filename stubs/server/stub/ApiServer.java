// Stand-in for the app's remote APIs and image hosts (mock-api.com, core.zuolin.com, api.ejm.com.cn, image CDNs), for tests and the start runner
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.File;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.*;

public class ApiServer {
  static final Path DIR = Paths.get("stubs/server"), FILES = DIR.resolve("files");

  /** A test holds this to delay every answer. */
  public static final Object HOLD = new Object();
  static boolean started;

  /** Serves http on port 80 and https on 443 of 127.0.0.1, where stubs/server/hosts sends the code's hosts. */
  public static synchronized void start() throws Exception {
    if (started) return;
    started = true;
    JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    HttpsServer t = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    t.setHttpsConfigurator(new HttpsConfigurator(tls()));
    for (HttpServer s : List.of(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), t)) {
      s.createContext("/", x -> {
        synchronized (HOLD) {
          try {
            handle(x, d);
          } catch (Exception e) {
            x.sendResponseHeaders(500, -1);
          }
        }
        x.close();
      });
      s.setExecutor(Executors.newCachedThreadPool());
      s.start();
    }
  }

  /** A self-signed certificate for the https hosts, which this process is made to trust. */
  static SSLContext tls() throws Exception {
    String ks = "target/stub.p12";
    char[] pass = "changeit".toCharArray();
    if (!Files.exists(Paths.get(ks))) {
      // Names every host that the hosts file lists after its address.
      String[] line = Files.readString(DIR.resolve("hosts")).trim().split(" ");
      String san = "SAN=dns:" + String.join(",dns:", Arrays.copyOfRange(line, 1, line.length));
      new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks, "-storepass", "changeit", "-keyalg", "RSA",
          "-dname", "CN=stub", "-validity", "3650", "-ext", san).inheritIO().start().waitFor();
    }
    System.setProperty("javax.net.ssl.trustStore", ks);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    KeyManagerFactory k = KeyManagerFactory.getInstance("SunX509");
    k.init(KeyStore.getInstance(new File(ks), pass), pass);
    SSLContext c = SSLContext.getInstance("TLS");
    c.init(k.getKeyManagers(), null, null);
    return c;
  }

  static void handle(HttpExchange x, JsonObject d) throws IOException {
    String p = x.getRequestURI().getPath();
    Map<String, String> q = form(x);
    JsonElement r;
    switch (p) {
      case "/GzqjPOgW.mock/zixun":
        r = d.get("zixun");
        break;
      case "/evh/yellowPage/listServiceAlliances":
        r = obj("response", obj("serviceAlliances", sub(list(d.getAsJsonObject("alliances"), q.get("parentId")), 0, num(q, "pageSize", 1000))));
        break;
      case "/getArticleList.php": {
        JsonArray a = list(d.getAsJsonObject("articles"), q.get("catid"));
        r = obj(a.size() == 0 || a.get(0).getAsJsonObject().has("jump_id") ? "data" : "items", page(a, q));
        break;
      }
      case "/monthlyChoiceList.php":
        r = obj("data", page(d.getAsJsonArray("monthly"), q));
        break;
      case "/first_exhibition_adv.php":
        r = obj("data", d.get("exhibitions"));
        break;
      case "/getArticleInfo.php": {
        JsonArray a = new JsonArray();
        find(d, q.get("id"), a);
        r = obj("data", a);
        break;
      }
      default:
        Path f = FILES.resolve("." + p);
        if (!Files.isRegularFile(f)) {
          x.sendResponseHeaders(404, -1);
          return;
        }
        send(x, "image/png", Files.readAllBytes(f));
        return;
    }
    send(x, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
  }

  static void send(HttpExchange x, String type, byte[] b) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(200, b.length);
    x.getResponseBody().write(b);
  }

  static Map<String, String> form(HttpExchange x) throws IOException {
    String s = x.getRequestURI().getRawQuery() + "&" + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, String> m = new HashMap<>();
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
    }
    return m;
  }

  static int num(Map<String, String> q, String k, int def) {
    try {
      return Integer.parseInt(q.get(k).trim());
    } catch (Exception e) {
      return def;
    }
  }

  static JsonArray list(JsonObject o, String k) {
    JsonElement e = k == null ? null : o.get(k);
    return e == null ? new JsonArray() : e.getAsJsonArray();
  }

  static JsonArray page(JsonArray a, Map<String, String> q) {
    return sub(a, (num(q, "page", 1) - 1) * 3, 3);
  }

  static JsonArray sub(JsonArray a, int from, int n) {
    JsonArray r = new JsonArray();
    for (int i = Math.max(from, 0); i < a.size() && i < from + n; i++) r.add(a.get(i));
    return r;
  }

  static JsonObject obj(String k, JsonElement v) {
    JsonObject o = new JsonObject();
    o.add(k, v);
    return o;
  }

  // jump_id match anywhere
  static void find(JsonElement e, String id, JsonArray out) {
    if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) find(c, id, out);
    else if (e.isJsonObject()) {
      JsonObject o = e.getAsJsonObject();
      JsonElement j = o.get("jump_id");
      if (j != null && j.getAsString().equals(id)) out.add(o);
      else for (Map.Entry<String, JsonElement> c : o.entrySet()) find(c.getValue(), id, out);
    }
  }
}
