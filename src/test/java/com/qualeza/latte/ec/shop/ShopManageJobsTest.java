package com.qualeza.latte.ec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.qualeza.latte.ec.main.delegate.AuthActivity;
import com.qualeza.latte.ec.mine.delegate.AuthDetailCotentDelegate;
import com.qualeza.latte.ec.mine.delegate.InviteCodeListDelegate;
import com.qualeza.latte.ec.mine.delegate.ProtocolListDeleagate;
import com.qualeza.latte.ec.mine.delegate.VisitorManagerDelegate;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Store management: the store settings, the audits of applications to the store, the
 * ID card, the member certificate and labour agreement, the visitors and the invite codes.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists below the headers are laid out
@Config(qualifiers = "w360dp-h2000dp")
public class ShopManageJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /** Signs in as the store owner and pulls the workbench down, as the user does to refresh it. */
    private void workbench() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the system picker that the app opened with a picture file, as the user picks one. */
    private void pickPicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = app.top();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    @Test
    public void storeSettingsSaveTheWechatId() throws Exception {
        workbench();
        app.tap("ivSetting");
        app.top(ShopManagerDelegate.class);
        assertEquals("张晓的小店", text("edtNickName"));
        assertEquals("138****8000", text("edtPhone"));
        assertEquals("zhangxiao_wx", text("tvWx"));
        // the owner's privacy switch reaches the server
        app.tap("switchButton");
        assertEquals("设置成功", toast());

        app.tap("layoutWx");
        // the pop asks for a letter first and sends nothing else
        app.type("edtWechat", "8shop_wx");
        app.tap("tvSure");
        assertEquals("请以字母开头", toast());
        app.type("edtWechat", "shop_2026");
        app.tap("tvSure");
        assertEquals("添加微信号成功", toast());
        assertEquals("shop_2026", text("tvWx"));

        // the store's settings read again show the new ID
        app.back();
        app.tap("ivSetting");
        assertEquals("shop_2026", text("tvWx"));
    }

    @Test
    public void storeAvatarAndWechatQrThroughThePicker() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        workbench();
        app.tap("ivSetting");
        app.tap("layoutAvatar");
        app.tap("从相册选择");
        pickPicture("avatar");
        assertEquals("修改头像成功", toast());
        // the photo menu stays open over the settings: back closes it
        app.back();

        app.tap("layoutQr");
        // the store has no QR picture yet
        app.tap("清除二维码");
        assertEquals("暂无二维码", toast());
        app.tap("更换二维码");
        pickPicture("qr");
        assertEquals("修改二维码成功", toast());

        // read again (back closes the QR menu, then the settings): the store has the picture, so
        // clearing it is sent
        app.back().back();
        app.tap("ivSetting");
        app.tap("layoutQr");
        app.tap("清除二维码");
        assertEquals("修改二维码成功", toast());
        // cleared: a second clear sends nothing
        app.tap("清除二维码");
        assertEquals("暂无二维码", toast());
        app.back().back();
        app.tap("ivSetting");
        app.tap("layoutQr");
        app.tap("清除二维码");
        assertEquals("暂无二维码", toast());
    }

    @Test
    public void auditListOpensAnApplicationAndPassesIt() throws Exception {
        workbench();
        app.tap("店铺审核");
        app.top(ShopAuditListActivity.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("王芳") && screen.contains("陈静") && !screen.contains("赵磊"));

        app.tap("审核");
        app.top(ShopAuditDetailActivity.class);
        screen = app.describe();
        assertTrue(screen, screen.contains("王芳") && screen.contains("wangfang_wx")
                && screen.contains("想开一家自己的小店") && screen.contains("ID:10021"));
        app.tap("tvPass");
        app.tap("确认");
        assertEquals("审核结果已发送", toast());

        // back on the list: the application left the waiting tab for the audited one
        app.top(ShopAuditListActivity.class);
        screen = app.describe();
        assertFalse(screen, screen.contains("王芳"));
        app.tap("已审核");
        screen = app.describe();
        assertTrue(screen, screen.contains("王芳") && screen.contains("已通过") && screen.contains("孙涛"));
    }

    @Test
    public void auditRefusedWithoutReasonAndSearchFindsNone() throws Exception {
        workbench();
        app.tap("店铺审核");
        // the search by nickname that matches nobody leaves the empty list
        TextView search = (TextView) app.find("et_search_view");
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.describe(), app.describe().contains("暂无待审核的申请"));

        search.setText("陈静");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        app.tap("审核");
        // refusing asks for no reason: the code has no field for one
        app.tap("tvRefuse");
        app.tap("确认");
        assertEquals("审核结果已发送", toast());
        app.top(ShopAuditListActivity.class);
        app.tap("已审核");
        app.tap("详情");
        app.top(ShopAuditDetailActivity.class);
        assertTrue(app.describe(), app.describe().contains("未通过审核"));
    }

    @Test
    public void idCardSubmittedWithBothPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the member asked for the ID card at sign-in goes to it from the tip
        app = new AppDriver().launchSignedIn("13900139000", "abc12345");
        app.tap("tvSUre");
        app.top(ShopIDCardActivity.class);

        app.tap("layoutSure");
        assertEquals("请上传身份证人像面", toast());
        app.tap("layoutPictureFont");
        pickPicture("front");
        app.tap("layoutSure");
        assertEquals("请上传身份证国徽面", toast());
        app.tap("layoutPictureBack");
        pickPicture("back");
        app.tap("layoutSure");
        assertEquals("请先勾选确认身份信息", toast());
        app.tap("iconSelect");
        app.tap("layoutSure");
        assertEquals("信息上传成功", toast());
        assertFalse(app.activities().contains(ShopIDCardActivity.class));

        // the next sign-in no longer asks for it
        app.tap("我的");
        app.tap("btnExit");
        app.type("mEdtPhone", "13900139000");
        app.type("mEdtPassword", "abc12345");
        app.tap("mIcon_select");
        app.tap("mLogin_sure_lly");
        app.top(MainActivity.class);
    }

    @Test
    public void idDetailShowsTheVerifiedCard() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("layoutInfo");
        app.top(ShopIDDetailActivity.class);
        assertEquals("张晓", text("cross_info_name_desc"));
        assertEquals("310***********1234", text("cross_info_id_desc"));
    }

    @Test
    public void memberCertificateFromTheWorkbench() throws Exception {
        workbench();
        app.tap("tvMemberName");
        app.top(PersonCertDelegate.class);
        assertEquals("金牌运营官", text("tvTitle"));
        assertEquals("ID:10001", text("member_id"));
        assertEquals("编号: CA2024000101", text("member_sn"));
        assertEquals("有效期:2024.01.01-2026.12.31", text("member_time"));
    }

    @Test
    public void termsListedFromTheMineTabAndOpened() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("layoutTask");
        app.top(ProtocolListDeleagate.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("协议与条款") && screen.contains("用户服务协议")
                && screen.contains("隐私政策") && screen.contains("提现服务协议"));
        app.tap("隐私政策");
        app.top(AuthDetailCotentDelegate.class);
        assertEquals("隐私政策", text("tvTitle"));
    }

    @Test
    public void labourAgreementSigned() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens this screen: its own intent
        app.open(AuthActivity.newInstance(RuntimeEnvironment.getApplication(), 501));
        assertEquals("我同意", text("btnAgree"));
        app.tap("btnAgree");
        assertEquals("已签订劳务协议", text("btnAgree"));
        app.back();
        app.open(AuthActivity.newInstance(RuntimeEnvironment.getApplication(), 501));
        assertEquals("已签订劳务协议", text("btnAgree"));
    }

    @Test
    public void visitorsRegisteredAndBrowsing() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens this screen: its own intent
        app.open(VisitorManagerDelegate.newInstance(RuntimeEnvironment.getApplication(), 0));
        String screen = app.describe();
        assertTrue(screen, screen.contains("小雨") && screen.contains("阿强"));
        app.tap("浏览客户");
        assertTrue(app.describe(), app.describe().contains("游客8831"));
    }

    @Test
    public void inviteCodesListedAndEmptyForAnotherMember() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens this screen: its own intent
        app.open(InviteCodeListDelegate.newInstance(RuntimeEnvironment.getApplication()));
        String screen = app.describe();
        assertTrue(screen, screen.contains("YRG8K2M4") && screen.contains("YRG3P7Q9")
                && screen.contains("订单号：202612010001"));
        app.close();

        app = new AppDriver().launchSignedIn("13900139000", "abc12345");
        app.tap("tvDismiss");
        app.open(InviteCodeListDelegate.newInstance(RuntimeEnvironment.getApplication()));
        assertTrue(app.describe(), app.describe().contains("暂无数据"));
    }
}
