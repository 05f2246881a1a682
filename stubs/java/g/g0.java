// Stand-in for shrunk OkHttp response name g.g0; wraps okhttp3.Response.
package g;

import okhttp3.Response;

public class g0 {
    final Response res;

    g0(Response res) {
        this.res = res;
    }

    public boolean isSuccessful() {
        return res.isSuccessful();
    }

    public h0 a() {
        return new h0(res.body());
    }
}
