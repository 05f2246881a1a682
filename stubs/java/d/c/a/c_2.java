// Stand-in for shrunk Glide d.c.a.c_2; loads through the g.c0 stand-in.
package d.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import g.c0;
import g.e0;
import g.f_2;
import g.g0;
import g.g_2;
import java.io.IOException;

public class c_2 {
    private Object model;

    public static c_2 u(Fragment f) {
        return new c_2();
    }

    public static c_2 t(Context c) {
        return new c_2();
    }

    public c_2 v(String url) {
        return u((Object) url);
    }

    public c_2 u(Object model) {
        this.model = model;
        return this;
    }

    public void w0(ImageView view) {
        new c0().b(new e0.a_2().c().j(String.valueOf(model)).b()).o(new g_2() {
            @Override
            public void onFailure(f_2 call, IOException e) {
            }

            @Override
            public void onResponse(f_2 call, g0 response) throws IOException {
                if (!response.isSuccessful()) return;
                byte[] b = response.a().bytes();
                Bitmap bm = BitmapFactory.decodeByteArray(b, 0, b.length);
                if (bm != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bm));
                }
            }
        });
    }
}
