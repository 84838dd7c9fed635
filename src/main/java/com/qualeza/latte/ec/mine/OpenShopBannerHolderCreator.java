/*
 * Gives the banner a new OpenShopBannerHolder per page, since each holder keeps its own image
 * view.
 */
package com.qualeza.latte.ec.mine;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class OpenShopBannerHolderCreator implements CBViewHolderCreator<OpenShopBannerHolder> {


    @Override
    public OpenShopBannerHolder createHolder() {
        return new OpenShopBannerHolder();
    }
}
