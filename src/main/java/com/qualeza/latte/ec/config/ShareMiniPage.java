/*
 * Declares four page path strings as a source-only @StringDef; unlike the "/pages/..." strings
 * NavigationUtil matches, these carry no leading slash.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        ShareMiniPage.INDEX,//首页
        ShareMiniPage.WEBVIEW,
        ShareMiniPage.GOOD_DETAIL,
        ShareMiniPage.ARTICLE_DETAIL
})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareMiniPage {
    String INDEX = "pages/index/index";
    String WEBVIEW = "pages/webview/webview";
    String GOOD_DETAIL = "pages/goodsDetail/goodsDetail";
    String ARTICLE_DETAIL = "pages/Active/materialDetail/materialDetail";
}
