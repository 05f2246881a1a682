// Stand-in for shrunk banner image loader com.youth.banner.h.a_2.
package com.youth.banner.h;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
