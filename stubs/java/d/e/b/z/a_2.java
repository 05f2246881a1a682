// Stand-in for shrunk Gson TypeToken d.e.b.z.a_2; captures a type argument.
package d.e.b.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
