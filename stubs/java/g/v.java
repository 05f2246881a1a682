// Stand-in for shrunk OkHttp form body name g.v; wraps okhttp3.FormBody.
package g;

import okhttp3.FormBody;

public class v {
    final FormBody body;

    v(FormBody body) {
        this.body = body;
    }

    public static class a_2 {
        private final FormBody.Builder fb = new FormBody.Builder();

        public a_2 a(String name, String value) {
            fb.add(name, value);
            return this;
        }

        public v c() {
            return new v(fb.build());
        }
    }
}
