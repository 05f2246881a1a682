// Stand-in for shrunk banner click listener com.youth.banner.g.b_2.
package com.youth.banner.g;

public interface b_2 {
    void OnBannerClick(int position);
}
