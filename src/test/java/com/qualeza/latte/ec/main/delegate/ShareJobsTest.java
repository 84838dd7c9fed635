/*
 * Drives the goods share screen, the store's order list with its receipt sharing, and the
 * group-buy list through a signed-in app under Robolectric. Each test builds its own AppDriver in
 * the shared field, opens a screen by route or by tapping a label, settles, and then checks the
 * described screen, the latest toast, the clipboard or the media store. Saved pictures are read
 * back from the media store and judged by their size and a sampled colour count. The poster's QR
 * code is decoded with ZXing from the bitmap the poster handed to Glide.
 */
package com.qualeza.latte.ec.main.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualeza.latte.ec.shop.ShareOrderReceiptActivity;
import com.qualeza.latte.ec.shop.ShopOrderActivity;
import com.qualeza.latte.ec.ping.MineShopPingListActivity;
import com.tormevel.yrg.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The share screen of a goods, from the signed-in app, and the order-receipt share of the store's
 * order list.
 */
@RunWith(RobolectricTestRunner.class)
// the saved pictures are drawn from the views' drawing cache, which LEGACY graphics leaves blank
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobsTest {

    /**
     * Set by every test before anything else, because close dereferences it after each test and
     * would throw a NullPointerException on null.
     */
    private AppDriver app;

    @After
    public void close() {
        // Runs after every test, including failed ones, so each driver is closed before the next
        // test launches its own.
        app.close();
    }

    /** The workbench's flow list and team flow details navigate to /share/platform with a goods id. */
    private SharePlatformDelegate openShare(int goodsId) throws Exception {
        // The route can only be opened once the app is up, so the launch comes first; settling
        // then lets the screen load its goods before the top activity is taken.
        app = new AppDriver().launchSignedIn();
        ARouter.getInstance().build("/share/platform").withInt("id", goodsId).navigation();
        app.settle();
        // The returned screen is the handle through which the tests reach its fragments.
        return app.top(SharePlatformDelegate.class);
    }

    private ShareImageSingleFragment poster(SharePlatformDelegate screen) {
        // Takes the first poster fragment among those attached; any other fragments are passed
        // over.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareImageSingleFragment) {
                return (ShareImageSingleFragment) fragment;
            }
        }
        // Failing with the driver's description shows what was on screen instead of the poster.
        throw new AssertionError("no poster on " + app.describe());
    }

    /**
     * Scales the code four times without filtering, so each module stays a hard-edged block, and
     * pads it with 40 white pixels on every side. A 100x100 code becomes a 480x480 bitmap with the
     * code drawn from (40,40) to (440,440). It returns the decoded text, and the test fails with
     * an exception if ZXing finds no code.
     */
    private static String decodeQr(Bitmap code) throws Exception {
        // the poster draws the code without a quiet zone: give it one, and room
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth() * 4 + 80, code.getHeight() * 4 + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The padding must be light, because a QR code needs a light border around its modules.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(Bitmap.createScaledBitmap(code, code.getWidth() * 4, code.getHeight() * 4, false), 40, 40, null);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // HybridBinarizer turns the luminance of the ARGB pixels into black and white before the
        // reader looks for the code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    @Test
    public void theSharePictureOfAGoodsCarriesTheQrCodeOfTheShareHost() throws Exception {
        // Goods 101 is the seeded goods whose title the screen must show.
        SharePlatformDelegate screen = openShare(101);
        assertTrue(app.describe(), app.describe().contains("不锈钢保温杯 500ml"));
        ShareImageSingleFragment poster = poster(screen);
        // The poster must report its bitmap ready before its QR view is read.
        assertTrue(poster.isBitmapIsReady());
        // the QR bitmap the poster loads into its QR view (Glide's rounded corners draw nothing
        // under Robolectric, so it is read from the view's load request)
        View qr = app.find("ivQr");
        // Glide stores its load request under this tag. The request's private field named model
        // holds what was passed to load, here expected to be a Bitmap. The cast fails if it was
        // anything else.
        Object request = qr.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        Bitmap picture = (Bitmap) model.get(request);
        String link = decodeQr(picture);
        // The link must point at the test backend and carry both the goods id and the signed-in
        // user's id 10001.
        assertTrue(link, link.startsWith("http://127.0.0.1:18080/"));
        assertTrue(link, link.contains("goodsDetail?id=101&uid=10001"));
    }

    /** The pictures in the media store (Robolectric's): their folders and decoded bitmaps, oldest first. */
    private static Map<Uri, String> savedPictures() {
        // A LinkedHashMap keeps the cursor's order, which is ascending _ID, so the entries run
        // from the first insert to the last. Each content URI maps to its RELATIVE_PATH. An empty
        // store gives an empty map.
        Map<Uri, String> pictures = new java.util.LinkedHashMap<>();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH}, null, null,
                MediaStore.Images.Media._ID)) {
            while (cursor.moveToNext()) {
                pictures.put(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                        cursor.getString(1));
            }
        }
        return pictures;
    }

    private static Bitmap read(Uri uri) throws Exception {
        // BitmapFactory returns null for data it cannot decode, so a broken picture fails later at
        // its first use.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The number of colours on a grid of the picture's pixels (1 for a blank one). */
    private static int colours(Bitmap picture) {
        // Samples every fourth pixel in both directions. A 400x300 picture gives 100x75 = 7500
        // samples, and a uniform picture counts 1. Tests want more than 10, which tells a drawn
        // poster from a blank or near-blank one.
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < picture.getHeight(); y += 4) {
            for (int x = 0; x < picture.getWidth(); x += 4) {
                colours.add(picture.getPixel(x, y));
            }
        }
        return colours.size();
    }

    @Test
    public void savingWritesThePosterToThePicturesFolder() throws Exception {
        SharePlatformDelegate screen = openShare(101);
        // The layout is taken before the tap, so its on-screen size can be compared with the saved
        // picture.
        View layoutShare = poster(screen).getView().findViewById(com.zenvotix.latte.ec.R.id.layoutShare);
        // the user granted the storage permission before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This single tap must both write the picture and show the toast checked below.
        app.tap("click_photo");
        Map<Uri, String> saved = savedPictures();
        // Exactly one entry means the tap saved exactly one picture.
        assertEquals(saved.toString(), 1, saved.size());
        Uri uri = saved.keySet().iterator().next();
        // The toast must name the path of the URI that was actually inserted.
        assertEquals("图片保存成功到：" + uri.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.get(uri), saved.get(uri).startsWith("Pictures/"));
        // the poster as composed on screen, drawn whole: not a blank picture
        Bitmap picture = read(uri);
        // Matching the layout's width and height shows the whole composed layout was drawn, not a
        // part of it.
        assertEquals(layoutShare.getWidth(), picture.getWidth());
        assertEquals(layoutShare.getHeight(), picture.getHeight());
        assertTrue(colours(picture) > 10);
    }

    @Test
    public void copyingPutsTheShareLinkOnTheClipboard() throws Exception {
        // Goods 102 is used here so that the copied link must carry this id, not the 101 of the
        // other tests.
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
        // The share target app is not installed, so the test passes only if the tap neither
        // crashes nor leaves the share screen, which top checks.
        app.tap("click_wx_f");
        app.top(SharePlatformDelegate.class);
    }

    @Test
    public void anUnknownGoodsIsRefused() throws Exception {
        // Id 999 is not among the backend's goods, so the screen only shows the refusal toast.
        openShare(999);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Settles until the screen is on top: the receipts come from the backend, slower on a busy machine. */
    private void settleUntil(Class<? extends android.app.Activity> screen) {
        // At most ten rounds, ending early once the wanted screen is on top; zero rounds if it
        // already is. top then fails the test if it never arrived.
        for (int i = 0; i < 10 && !screen.isInstance(app.top()); i++) {
            app.settle();
        }
        app.top(screen);
    }

    /** The workbench's 订单管理 entry. */
    private void openOrderList() throws Exception {
        // Refreshing the workbench first loads the entries the tap below relies on.
        app = new AppDriver().launchSignedIn();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        app.settle();
        app.tap("订单管理");
        // top here checks that the label tap opened the order list.
        app.top(ShopOrderActivity.class);
    }

    @Test
    public void theChosenOrdersReceiptsAreSharedAndSaved() throws Exception {
        openOrderList();
        String list = app.describe();
        // Both seeded orders must be listed before any of them can be chosen.
        assertTrue(list, list.contains("订单号: YR202612010001") && list.contains("订单号: YR202612080003"));
        // The permission is granted before saving, as in the poster test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Switches the list into choosing; the two taps after it then mark orders.
        app.tap("tvChooseReceipt");
        app.tap("订单号: YR202612010001");
        app.tap("订单号: YR202612080003");
        // The counter confirms that both taps selected an order rather than opening it.
        assertEquals("全选(已选中2)", ((TextView) app.find("tvSelectedNumber")).getText().toString());
        app.tap("tvCreateReceipt");
        // one receipt page per chosen order, computed from the order
        settleUntil(ShareOrderReceiptActivity.class);
        String receipts = app.describe();
        assertTrue(receipts, receipts.contains("订单编号  YR202612010001") && receipts.contains("订单编号  YR202612080003"));
        // The consignee and the amount come from the chosen orders' data.
        assertTrue(receipts, receipts.contains("收货人  王芳 13700000001") && receipts.contains("¥68.00"));
        app.tap("tv_save");
        // each page is saved as a picture, and the list leaves choosing
        app.top(ShopOrderActivity.class);
        assertEquals("选择", ((TextView) app.find("tvChooseReceipt")).getText().toString());
        Map<Uri, String> saved = savedPictures();
        // Two pictures, one per receipt page, each in the Pictures folder and not blank.
        assertEquals(saved.toString(), 2, saved.size());
        for (Uri uri : saved.keySet()) {
            Bitmap picture = read(uri);
            assertTrue(saved.get(uri), saved.get(uri).startsWith("Pictures/"));
            assertTrue(uri + " " + colours(picture), colours(picture) > 10);
        }
    }

    @Test
    public void ordersAreSearchedByGoodsTitleWithTheKeyboardsSearchKey() throws Exception {
        openOrderList();
        // Searching with an empty field is refused with a toast before any request.
        app.enter("etSearchView");
        assertEquals("请输入搜索内容", app.newToast());
        // type returns the driver, so enter can be chained on it.
        app.type("etSearchView", "山茶").enter("etSearchView");
        String list = app.describe();
        // listed once: the search's second refresh replaces the list, it doesn't add to it
        assertTrue(list, list.indexOf("订单号: YR202612050002") >= 0
                && list.indexOf("订单号: YR202612050002") == list.lastIndexOf("订单号: YR202612050002")
                && !list.contains("订单号: YR202612010001"));
        // A title that matches nothing must show the empty state and no order number at all, since
        // every number starts with the same prefix.
        app.type("etSearchView", "不存在的商品").enter("etSearchView");
        list = app.describe();
        assertTrue(list, list.contains("还没有相关订单呢~") && !list.contains("订单号: YR"));
    }

    @Test
    public void groupBuysByStateAndSearchedByGoodsTitle() throws Exception {
        // The workbench is refreshed by hand so that its group-buy entry is there to tap.
        app = new AppDriver().launchSignedIn();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        app.settle();
        app.tap("我的拼团");
        app.top(MineShopPingListActivity.class);
        // the open group of goods 101 is in progress, the one of goods 102 has formed
        String open = app.describe();
        assertTrue(open, open.contains("还差2人") && !open.contains("拼团成功"));
        // Switching to the ended tab must swap the list, showing the formed group and dropping the
        // open one.
        app.tap("已结束");
        String ended = app.describe();
        assertTrue(ended, ended.contains("拼团成功") && !ended.contains("还差2人"));
        TextView search = (TextView) app.find("etSearchView");
        // Sets the text and fires the keyboard's search action directly, then settles so the
        // search's load finishes before the screen is described.
        search.setText("不存在的商品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.describe(), app.describe().contains("暂无拼团") && !app.describe().contains("拼团成功"));
    }
}
