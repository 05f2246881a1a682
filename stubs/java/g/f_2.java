// Stand-in for shrunk OkHttp call name g.f_2; wraps okhttp3.Call.
package g;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class f_2 {
    final Call call;

    f_2(Call call) {
        this.call = call;
    }

    public void o(g_2 cb) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                cb.onFailure(f_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response r) throws IOException {
                cb.onResponse(f_2.this, new g0(r));
            }
        });
    }
}
