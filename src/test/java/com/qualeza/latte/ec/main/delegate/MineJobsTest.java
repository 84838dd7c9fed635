/*
 * Drives the signed-in app end to end under Robolectric through AppDriver. Each test launches a
 * driver, taps views by id name or text, and checks the screen text from describe(), toasts, the
 * local user DAO and files fetched from the driver's backend. The @After step closes the driver
 * each test assigned to app. Helpers open screens from their newInstance intents, hand picker
 * results back by hand, find WebViews, deliver push payloads to the push intent service and build
 * a driver whose backend seed has an extra release. The row helpers read the list with id
 * "recyclerView" through its adapter's data.
 */
package com.qualeza.latte.ec.main.delegate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.igexin.sdk.GTIntentService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualeza.latte.ec.cart.delegate.AddressAddDelegate;
import com.qualeza.latte.ec.cart.delegate.AddressManagerDelegate;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.mine.delegate.AbortDelegate;
import com.qualeza.latte.ec.mine.delegate.MemberCenterDelegate;
import com.qualeza.latte.ec.mine.delegate.MineMemberDelegate;
import com.qualeza.latte.ec.mine.delegate.MessageSettingActivity;
import com.qualeza.latte.ec.mine.delegate.SettingSuggestDelegate;
import com.qualeza.latte.ec.mine.delegate.SettingVersionDelegate;
import com.qualeza.latte.ec.mine.delegate.SettingsDelegate;
import com.qualeza.latte.ec.mine.delegate.UserProfileDelegate;
import com.qualeza.latte.ec.mine.delegate.WebUrlDelegate;
import com.qualeza.latte.ec.shop.ShopManagerDelegate;
import com.qualeza.latte.ec.sign.SignInActivity;
import com.qualeza.latte.util.AppUtil;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;
import com.tormevel.yrg.push.getui.GeTuiIntentService;
import com.tormevel.yrg.server.BackendState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * The mine tab, profile and avatar, settings, version check, about and web pages,
 * feedback and addresses, run from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Assigned at the start of every test and closed after it.
     */
    private AppDriver app;

    @After
    public void close() {
        // This needs every test to have set app, because no test-level check for null is made.
        app.close();
    }

    @Test
    public void mineTabShowsTheSignedInMember() throws Exception {
        // The app starts already signed in as the seeded member.
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        String screen = app.describe();
        // The screen text is passed as the assertion message, so a failure prints what was shown.
        assertTrue(screen, screen.contains("张晓"));
        assertTrue(screen, screen.contains("id:10001"));
        // a pull while the server is down: the spinner stops when the request fails
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout =
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) app.find("swipeRefreshLayout");
        // The server is stopped before the refresh, so the refresh request fails.
        app.server.stop();
        // The spinner is started by hand and each PersonDelegate's onRefresh is called directly,
        // as a pull gesture would do.
        layout.setRefreshing(true);
        for (androidx.fragment.app.Fragment fragment : app.top(MainActivity.class).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonDelegate) {
                ((PersonDelegate) fragment).onRefresh();
            }
        }
        // Settling lets the failed request's callback run before the spinner is checked.
        app.settle();
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void signOutFromTheMineTabOpensSignIn() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("btnExit");
        // The test passes when the sign-in screen is on top.
        app.top(SignInActivity.class);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        app = new AppDriver().launchSignedIn();
        openFeedbackWithPhoneAndType();
        app.type("edtContent", "希望增加夜间模式");
        app.tap("tvSubmit");
        // The success toast is the check that the backend accepted the feedback, and the screen
        // then returns to the main activity.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        app.top(MainActivity.class);
    }

    @Test
    public void feedbackTakesNoTapWithoutAText() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing filled in yet: the greyed button takes no tap
        app.tap("我的");
        app.tap("layoutWithDraw");
        // Reading newToast() here first means the later call sees only toasts made by the tap, and
        // null there means the tap made none.
        app.newToast();
        app.tap("tvSubmit");
        assertEquals(null, app.newToast());
        // The second attempt has the phone and type filled in but no text, and the button must
        // still refuse the tap.
        app.back();
        openFeedbackWithPhoneAndType();
        app.newToast();
        app.tap("tvSubmit");
        assertEquals(null, app.newToast());
        app.top(SettingSuggestDelegate.class);
    }

    @Test
    public void editTheNicknameAndReadItBack() throws Exception {
        app = new AppDriver().launchSignedIn();
        openProfile();
        app.type("edtNickName", "晓晓");
        // tvRight is the save action on the profile screen.
        app.tap("tvRight");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // back on the store settings, which show the new name
        app.top(ShopManagerDelegate.class);
        // The store settings row edtNickName shows the saved name straight away.
        assertEquals("晓晓", ((TextView) app.find("edtNickName")).getText().toString());
        openProfileFromStoreSettings();
        assertTrue(app.describe(), app.describe().contains("晓晓"));
        // the seed's gender (2) and empty region were kept by the save: neither icon is chosen
        assertEquals("", ((TextView) app.find("tvCity")).getText().toString());
        // Red marks the chosen gender icon, so both icons being some other colour means neither
        // gender is selected.
        int red = androidx.core.content.ContextCompat.getColor(app.top(), com.zenvotix.latte.ec.R.color.ec_text_red_c20114);
        assertTrue(((TextView) app.find("iconMan")).getCurrentTextColor() != red);
        assertTrue(((TextView) app.find("iconWomen")).getCurrentTextColor() != red);
        // the man icon saves a man
        app.tap("iconMan");
        app.tap("tvRight");
        // The DAO holds the signed-in member as its first row, and the save has written "男" there.
        assertEquals("男", DatabaseManager.getInstance().getDao().loadAll().get(0).getGender());
        openProfileFromStoreSettings();
        // Opening the profile again shows the man icon in the chosen red.
        assertEquals(red, ((TextView) app.find("iconMan")).getCurrentTextColor());
    }

    @Test
    public void uploadAnAvatarThroughThePicker() throws Exception {
        app = new AppDriver().launchSignedIn();
        UserProfileDelegate profile = openProfile();
        app.tap("ivAvatar");
        // The picker activity is kept so its result can be set and handed back by
        // returnFromPicker.
        Activity picker = app.top(PictureSelectorActivity.class);
        // the user picks a picture (the gallery is empty here): the picker's result is that file
        File file = File.createTempFile("avatar", ".png");
        // A real 8 by 8 PNG is written so the upload sends valid image bytes that can be compared
        // later.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compress path is the same file and the media is marked compressed, so either path
        // the profile reads leads to this file.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        // putIntentResult packs the one-item media list into the result intent the profile
        // expects.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        returnFromPicker(picker, profile);

        // the server keeps the picture as the member's avatar
        String url = DatabaseManager.getInstance().getDao().loadAll().get(0).getAvatar();
        assertTrue(url, url.startsWith(app.server.origin() + "/uploads/"));
        // Fetching the stored URL returns exactly the uploaded bytes.
        assertArrayEquals(Files.readAllBytes(file.toPath()), fetch(url));
        // the profile read again and the mine tab show it
        app.back();
        openProfileFromStoreSettings();
        // glideModel is compared because the image view itself holds no URL.
        assertEquals(url, glideModel(app.find("ivAvatar")));
        // Two backs reach the main screen so the mine tab's avatar can be checked too.
        app.back();
        app.back();
        app.tap("我的");
        assertEquals(url, glideModel(app.find("ivAvatar")));
    }

    @Test
    public void cancellingThePickerLeavesTheAvatar() throws Exception {
        app = new AppDriver().launchSignedIn();
        UserProfileDelegate profile = openProfile();
        app.tap("ivAvatar");
        Activity picker = app.top(PictureSelectorActivity.class);
        // Cancelling finishes the picker with no media, so the empty avatar from the seed stays.
        app.tap("Cancel");
        returnFromPicker(picker, profile);
        app.top(UserProfileDelegate.class);
        assertEquals("", DatabaseManager.getInstance().getDao().loadAll().get(0).getAvatar());
    }

    @Test
    public void settingsShowTheVersionAndItsNotes() throws Exception {
        app = new AppDriver().launchSignedIn();
        openSettings();
        assertTrue(app.describe(), app.describe().contains("系统设置"));
        // tvText on the settings screen holds the installed version name.
        assertEquals("1.0", String.valueOf(((TextView) app.find("tvText")).getText()));
        app.tap("版本说明");
        app.top(SettingVersionDelegate.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("更新记录") && screen.contains("1.0") && screen.contains("2019-05-28"));
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        app = new AppDriver().launchSignedIn();
        // The permission is granted so the settings screen can measure and delete files under
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a picture the app saved before
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppUtil.getAppName(AppUtil.getAppPackageName(app.top())));
        // mkdirs returns false when the folder already exists, so isDirectory covers a folder left
        // by an earlier run.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        // A 4096-byte file makes the reported cache size non-zero before clearing.
        Files.write(new File(pictures, "share.png").toPath(), new byte[4096]);
        openSettings();
        // contentEquals compares the CharSequence from getText without converting it to a String.
        assertFalse(app.describe(), "0Byte".contentEquals(((TextView) app.find("tvCacheSize")).getText()));
        app.tap("清除缓存");
        // Clearing needs the confirm dialog's "确定", after which the size reads "0Byte" and the
        // file is gone.
        app.tap("确定");
        assertEquals("0Byte", String.valueOf(((TextView) app.find("tvCacheSize")).getText()));
        assertFalse(new File(pictures, "share.png").exists());
    }

    @Test
    public void signOutFromSettings() throws Exception {
        app = new AppDriver().launchSignedIn();
        openSettings();
        app.tap("退出登录");
        // Signing out deletes the stored member, so the DAO is empty.
        assertTrue(DatabaseManager.getInstance().getDao().loadAll().isEmpty());
        app.top(SignInActivity.class);
    }

    @Test
    public void aboutPageLoadsFromTheConfiguredHost() throws Exception {
        app = new AppDriver().launchSignedIn();
        openSettings();
        app.tap("关于我们");
        app.top(AbortDelegate.class);
        // The page's URL is read from the first WebView found across every window root.
        String url = shadowOf(webView()).getLastLoadedUrl();
        assertEquals(app.server.origin() + "/simple/aboutUs/index.html", url);
        // The page is fetched from the server and decoded as UTF-8 to check its text.
        String page = new String(fetch(url), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("YRG运营官是门店店主和运营官的工作台") && page.contains("当前版本：1.0.0"));
    }

    @Test
    public void aPushedLinkOpensItsWebPage() throws Exception {
        app = new AppDriver().launchSignedIn();
        String url = app.server.origin() + "/simple/aboutUs/index.html";
        // The payload is a link message whose content is the page URL and whose title is shown on
        // the web screen.
        push("{\"type\":\"link\",\"title\":\"关于我们\",\"content\":\"" + url + "\"}");
        app.top(WebUrlDelegate.class);
        assertTrue(app.describe(), app.describe().contains("关于我们"));
        assertEquals(url, shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
    }

    @Test
    public void aPushedLinkThatIsNotAWebAddressOpensNothing() throws Exception {
        app = new AppDriver().launchSignedIn();
        // A tel: link is not a web address, so no screen opens and the main activity stays on top.
        push("{\"type\":\"link\",\"title\":\"客服\",\"content\":\"tel:4000000000\"}");
        app.top(MainActivity.class);
    }

    @Test
    public void aNewerReleaseIsOfferedAtStartAndUpdateOpensItsDownload() throws Exception {
        // With force 0 the offer can be put off.
        app = withRelease(0).launchSignedIn();
        app.top(MainActivity.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("新版本:1.0") && screen.contains("修复已知问题") && screen.contains("以后再说"));
        // not through tap(): the browser's intent is kept to be read here
        app.find("立即更新").performClick();
        // getNextStartedActivity takes the next activity intent the application recorded, which
        // here is the download view.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The seed's {origin} placeholder comes back as the running server's origin.
        assertEquals(app.server.origin() + "/downloads/yrg-labour-1.1.0.apk", String.valueOf(download.getData()));
        app.settle();
        // After the update click the offer dialog is gone.
        assertFalse(app.describe(), app.describe().contains("新版本"));
    }

    @Test
    public void aForcedReleaseCannotBePutOff() throws Exception {
        // With force 1 the offer has only the update button.
        app = withRelease(1).launchSignedIn();
        String screen = app.describe();
        assertTrue(screen, screen.contains("新版本:1.0") && screen.contains("立即更新"));
        assertFalse(screen, screen.contains("以后再说"));
    }

    @Test
    public void theInstalledReleaseIsNotOffered() throws Exception {
        // With the default seed, no release newer than the installed one exists.
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        assertFalse(app.describe(), app.describe().contains("新版本"));
    }

    /** The picker finished: its result goes back to the screen that started it, as the system hands it. */
    @Test
    public void memberCenterShowsTheMemberGoods() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens the member center: its newInstance intent
        app.open(MemberCenterDelegate.newInstance(RuntimeEnvironment.getApplication()));
        app.top(MemberCenterDelegate.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("亲爱的张晓"));
        // the seed's goods, newest first; the one sold 326 times is a best seller
        assertTrue(screen, screen.indexOf("无线蓝牙耳机") < screen.indexOf("不锈钢保温杯 500ml"));
        assertTrue(screen, screen.contains("不锈钢保温杯 500ml | 24小时长效保温，一键开盖 | ¥89.0"));
        assertTrue(screen, screen.contains("爆"));
        // The list's adapter holds exactly the seed's two goods.
        assertEquals(2, ((RecyclerView) app.find("recyclerTask")).getAdapter().getItemCount());
    }

    @Test
    public void memberListsShowTheTeamByLevel() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens the member lists: their newInstance intent
        app.open(MineMemberDelegate.newInstance(RuntimeEnvironment.getApplication()));
        app.top(MineMemberDelegate.class);
        String screen = app.describe();
        // The tab labels carry each level's count.
        assertTrue(screen, screen.contains("全部代理(3) | 一级代理(3) | 二级代理(0)"));
        // the owner's three people; the member level reads as an agent level
        assertEquals(3, rows());
        assertTrue(screen, screen.contains("王芳 | 代理"));
        assertTrue(screen, screen.contains("孙丽 | 店主"));
    }

    @Test
    public void anEmptyMemberLevelShowsItsNotice() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.open(MineMemberDelegate.newInstance(RuntimeEnvironment.getApplication()));
        // none of the owner's people has people of their own
        app.tap("二级代理(0)");
        String screen = app.describe();
        assertTrue(screen, screen.contains("还没有相关代理呢~"));
        assertFalse(screen, screen.contains("王芳"));
    }

    /**
     * The request intent, result code and result intent are read from the finished picker's
     * shadow, then given to the caller as the system would. The first settle lets the picker
     * close, and the second lets the caller's upload or cancel handling finish.
     */
    private void returnFromPicker(Activity picker, Activity caller) {
        Intent request = picker.getIntent();
        int resultCode = shadowOf(picker).getResultCode();
        Intent result = shadowOf(picker).getResultIntent();
        // The picker must have finished itself before its result is delivered.
        assertTrue(picker.isFinishing());
        app.settle();
        shadowOf(caller).receiveResult(request, resultCode, result);
        app.settle();
    }

    /** The profile, from the workbench's store settings (设置): its store name row. */
    private UserProfileDelegate openProfile() {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        app.settle();
        app.tap("ivSetting");
        return openProfileFromStoreSettings();
    }

    /**
     * openProfile and the re-read checks share this path, which starts from the store settings
     * screen and taps its name row.
     */
    private UserProfileDelegate openProfileFromStoreSettings() {
        app.top(ShopManagerDelegate.class);
        app.tap("edtNickName");
        return app.top(UserProfileDelegate.class);
    }

    /** Nothing in the tree opens the settings screen: its newInstance intent. */
    private void openSettings() {
        // The top activity serves as the context for the intent.
        app.open(SettingsDelegate.newInstance(app.top()));
        app.top(SettingsDelegate.class);
    }

    private WebView webView() {
        // Every root view from the driver is searched and the first WebView found wins. If none
        // has one, the test fails with the screen text.
        for (View root : AppDriver.roots()) {
            WebView found = webView(root);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no web view on " + app.describe());
    }

    /**
     * The search goes depth first through ViewGroup children and returns null when the subtree has
     * no WebView.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A push message as the push service hands it to the app. */
    private void push(String payload) {
        // The payload goes in as UTF-8 bytes under the push SDK's payload extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeTuiIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // The push intent service is built, created and started once with the intent, as
        // delivered, then the app is settled so any screen it opens is shown.
        Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
        app.settle();
    }

    /** A driver whose backend has a release 1.1.0 newer than the installed app (version code 1). */
    private static AppDriver withRelease(int force) throws Exception {
        // OrderedField keeps the seed's key order when the JSON is written back.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("stubs/com/tormevel/yrg/server/seed.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        // The true argument makes this object keep its keys in insertion order too.
        JSONObject release = new JSONObject(true);
        // Version number 2 is above the installed code, so the release counts as newer.
        release.put("version_number", 2);
        release.put("version_name", "1.1.0");
        // The Java literal holds a backslash followed by n, not a line break.
        release.put("content", "修复已知问题\\n提升稳定性");
        release.put("download_url", "{origin}/downloads/yrg-labour-1.1.0.apk");
        release.put("market_url", "");
        release.put("force", force);
        seed.getJSONArray("app_releases").add(release);
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The property is cleared in finally as soon as the constructor returns, so the driver
        // must read it while being built, and later drivers use the default seed.
        System.setProperty(BackendState.SEED_PROPERTY, file.getPath());
        try {
            return new AppDriver();
        } finally {
            System.clearProperty(BackendState.SEED_PROPERTY);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // This is a plain GET. For error statuses getInputStream throws, and the 200 check guards
        // the rest.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals(200, connection.getResponseCode());
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    /** What Glide was asked to show in an image view. */
    private static Object glideModel(View view) throws Exception {
        // Glide keeps its request on the view under this tag id. null means Glide was never asked
        // to load into the view.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) {
            return null;
        }
        // getDeclaredField looks only at the request's own class, and setAccessible opens the
        // private field for reading.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void messageSettingTurnsTheVoiceOffAndKeepsIt() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("layoutAuth");
        // The toast count taken before opening shows later whether showing the switch sent an
        // update.
        int toasts = ShadowToast.shownToastCount();
        app.tap("layoutMessageSetting");
        app.top(MessageSettingActivity.class);
        // The seed stores the voice setting as on.
        assertTrue(((CompoundButton) app.find("switchVoice")).isChecked());
        // showing the stored setting sends nothing back
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Toggling the switch sends the new setting, which the toast confirms.
        app.tap("switchVoice");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        app.back();
        app.tap("layoutMessageSetting");
        app.top(MessageSettingActivity.class);
        // The reopened screen reads the setting back as off.
        assertFalse(((CompoundButton) app.find("switchVoice")).isChecked());
    }

    @Test
    public void addressListSetDefaultAndDelete() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        // The seed has two addresses for the member.
        assertEquals(2, rows());
        assertTrue(app.describe(), app.describe().contains("上海市上海市浦东新区陆家嘴街道世纪大道100号"));
        // Row 1's select icon is clicked directly on the row's view, which makes that address the
        // default.
        inRow(1, "iconSelect").performClick();
        app.settle();
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        // the list read again shows the new default first
        app.back();
        openAddresses();
        // After reloading, the new default is listed first.
        assertTrue(rowText(0), rowText(0).contains("北山路8号"));
        // The view with id "right" deletes the row after the confirm dialog.
        inRow(1, "right").performClick();
        app.settle();
        app.tap("确定");
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows());
    }

    @Test
    public void editAnAddressAndSeeTheListChange() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        // Editing row 0 opens the add screen filled with that address.
        inRow(0, "iconEdit").performClick();
        app.settle();
        app.top(AddressAddDelegate.class);
        app.type("edt_detail_address", "世纪大道200号");
        app.tap("btn_save");
        app.top(AddressManagerDelegate.class);
        assertTrue(app.describe(), app.describe().contains("世纪大道200号"));
        assertFalse(app.describe(), app.describe().contains("世纪大道100号"));
    }

    @Test
    public void addAnAddressWithItsRegionAndSeeItListed() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        app.tap("layoutAdd");
        app.top(AddressAddDelegate.class);
        app.type("edt_name", "王五");
        app.type("edt_phone", "13511112222");
        app.tap("tv_area");
        // The picker advances one level per pick, from province to city to district to street, and
        // each pick settles before the next list is read.
        for (String region : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            pickRegion(region);
        }
        // The area field joins the four picked names with no separator.
        assertEquals("浙江省杭州市西湖区北山街道", String.valueOf(((android.widget.TextView) app.find("tv_area")).getText()));
        app.type("edt_detail_address", "人民路1号");
        app.tap("btn_save");
        app.top(AddressManagerDelegate.class);
        // The new address makes three rows.
        assertEquals(3, rows());
        assertTrue(app.describe(), app.describe().contains("浙江省杭州市西湖区北山街道人民路1号"));
    }

    @Test
    public void searchingAddressesWithoutAMatchShowsAnEmptyList() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        app.type("et_search_view", "广州");
        ((android.widget.TextView) app.find("et_search_view")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        // "广州" matches nothing, and "北山" matches the one address on 北山路.
        assertEquals(0, rows());
        app.type("et_search_view", "北山");
        ((android.widget.TextView) app.find("et_search_view")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(1, rows());
    }

    @Test
    public void addingAnAddressWithoutARegionIsRefused() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        app.tap("layoutAdd");
        app.top(AddressAddDelegate.class);
        app.type("edt_name", "王五");
        app.type("edt_phone", "13511112222");
        app.type("edt_detail_address", "人民路1号");
        app.tap("btn_save");
        // The save is refused with a toast and the add screen stays open.
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        app.top(AddressAddDelegate.class);
    }

    /**
     * This fills the phone and picks a type through its dialog's "确定", but leaves the text empty,
     * so the submit button stays greyed.
     */
    private void openFeedbackWithPhoneAndType() {
        app.tap("我的");
        app.tap("layoutWithDraw");
        app.top(SettingSuggestDelegate.class);
        app.type("edtPhone", "13800138000");
        app.tap("tvType");
        app.tap("确定");
    }

    /** Nothing reached in the tree opens the address list (MineAuthDelegate is unreached): its newInstance intent. */
    private void openAddresses() {
        // The intent is built with the top activity as its context.
        Intent intent = AddressManagerDelegate.newInstance(app.top());
        app.open(intent);
        app.top(AddressManagerDelegate.class);
    }

    private RecyclerView list() {
        return (RecyclerView) app.find("recyclerView");
    }

    private int rows() {
        RecyclerView list = list();
        // The count comes from the adapter's data list, so rows that are not laid out still count.
        // A list with no adapter counts as zero.
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private View inRow(int row, String idName) {
        RecyclerView list = list();
        // findViewByPosition returns null for rows not laid out, so the error lists the list's
        // size, child count and screen text.
        View item = list.getLayoutManager().findViewByPosition(row);
        if (item == null) {
            throw new AssertionError("row " + row + " not shown: " + list.getWidth() + "x" + list.getHeight()
                    + ", children " + list.getChildCount() + ", rows " + rows() + "\n" + app.describe());
        }
        // The id is resolved by name in the app's package.
        int id = item.getResources().getIdentifier(idName, "id", item.getContext().getPackageName());
        return item.findViewById(id);
    }

    /** Taps the region of that name in the area picker's list. */
    private void pickRegion(String name) {
        // The picker's ListView items are ChooseArea entries. The first one with this exact name
        // is clicked, with its position also passed as the row id.
        android.widget.ListView list = (android.widget.ListView) app.find("listAddress");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.qualeza.latte.ec.bean.ChooseArea) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no region " + name + " on " + app.describe());
    }

    private String rowText(int row) {
        // The text comes from the address TextView inside the given row.
        return String.valueOf(((android.widget.TextView) inRow(row, "tvAddress")).getText());
    }
}
