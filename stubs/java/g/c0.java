// Stand-in for shrunk OkHttp client name g.c0; hands on to okhttp3.
package g;

import okhttp3.OkHttpClient;

public class c0 {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public f_2 b(e0 request) {
        return new f_2(CLIENT.newCall(request.req));
    }
}
