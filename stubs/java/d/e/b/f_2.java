// Stand-in for shrunk Gson d.e.b.f_2; hands on to com.google.gson.Gson.
package d.e.b;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public class f_2 {
    public <T> T j(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
