// Stand-in for shrunk OkHttp request name g.e0; wraps okhttp3.Request.
package g;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class e0 {
    final Request req;

    e0(Request req) {
        this.req = req;
    }

    public static class a_2 {
        private final Request.Builder rb = new Request.Builder();
        private String url;

        public a_2 c() {
            rb.get();
            return this;
        }

        public a_2 j(String url) {
            this.url = url;
            return this;
        }

        public a_2 g(v body) {
            rb.post(body.body);
            return this;
        }

        public e0 b() {
            HttpUrl u = HttpUrl.get(url);
            String base = System.getProperty("api.base");
            if (base != null) {
                HttpUrl b = HttpUrl.get(base);
                u = u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
            }
            return new e0(rb.url(u).build());
        }
    }
}
