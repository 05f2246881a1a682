// Stand-in for shrunk OkHttp response body name g.h0; wraps okhttp3.ResponseBody.
package g;

import java.io.IOException;
import java.io.UncheckedIOException;
import okhttp3.ResponseBody;

public class h0 {
    final ResponseBody body;

    h0(ResponseBody body) {
        this.body = body;
    }

    public String o() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }
}
