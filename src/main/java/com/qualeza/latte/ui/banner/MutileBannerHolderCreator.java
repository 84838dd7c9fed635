/*
 * Gives the banner library a new MutileBannerHolder each time it asks for a page holder.
 */
package com.qualeza.latte.ui.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class MutileBannerHolderCreator implements CBViewHolderCreator<MutileBannerHolder> {
    @Override
    public MutileBannerHolder createHolder() {
        return new MutileBannerHolder();
    }
}
