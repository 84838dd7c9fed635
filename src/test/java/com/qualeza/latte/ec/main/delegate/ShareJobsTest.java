package com.qualeza.latte.ec.main.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tormevel.yrg.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The share screen of a goods, from the signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /** The workbench's flow list and team flow details navigate to /share/platform with a goods id. */
    private SharePlatformDelegate openShare(int goodsId) throws Exception {
        app = new AppDriver().launchSignedIn();
        ARouter.getInstance().build("/share/platform").withInt("id", goodsId).navigation();
        app.settle();
        return app.top(SharePlatformDelegate.class);
    }

    private ShareImageSingleFragment poster(SharePlatformDelegate screen) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareImageSingleFragment) {
                return (ShareImageSingleFragment) fragment;
            }
        }
        throw new AssertionError("no poster on " + app.describe());
    }

    private static String decodeQr(Bitmap code) throws Exception {
        // the poster draws the code without a quiet zone: give it one, and room
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth() * 4 + 80, code.getHeight() * 4 + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(Bitmap.createScaledBitmap(code, code.getWidth() * 4, code.getHeight() * 4, false), 40, 40, null);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    @Test
    public void theSharePictureOfAGoodsCarriesTheQrCodeOfTheShareHost() throws Exception {
        SharePlatformDelegate screen = openShare(101);
        assertTrue(app.describe(), app.describe().contains("不锈钢保温杯 500ml"));
        ShareImageSingleFragment poster = poster(screen);
        assertTrue(poster.isBitmapIsReady());
        // the QR bitmap the poster loads into its QR view (Glide's rounded corners draw nothing
        // under Robolectric, so it is read from the view's load request)
        View qr = app.find("ivQr");
        Object request = qr.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        Bitmap picture = (Bitmap) model.get(request);
        String link = decodeQr(picture);
        assertTrue(link, link.startsWith("http://127.0.0.1:18080/"));
        assertTrue(link, link.contains("goodsDetail?id=101&uid=10001"));
    }

    @Test
    public void copyingPutsTheShareLinkOnTheClipboard() throws Exception {
        openShare(102);
        app.tap("click_link");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("http://127.0.0.1:18080/") && link.contains("goodsDetail?id=102&uid=10001"));
    }

    @Test
    public void sharingToWeChatWithoutTheAppStaysOnTheScreen() throws Exception {
        openShare(101);
        app.tap("click_wx_f");
        app.top(SharePlatformDelegate.class);
    }

    @Test
    public void anUnknownGoodsIsRefused() throws Exception {
        openShare(999);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }
}
