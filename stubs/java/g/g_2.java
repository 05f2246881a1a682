// Stand-in for shrunk OkHttp callback name g.g_2.
package g;

import java.io.IOException;

public interface g_2 {
    void onFailure(f_2 call, IOException e);

    void onResponse(f_2 call, g0 response) throws IOException;
}
