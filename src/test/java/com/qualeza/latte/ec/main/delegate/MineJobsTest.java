package com.qualeza.latte.ec.main.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeza.latte.ec.cart.delegate.AddressAddDelegate;
import com.qualeza.latte.ec.cart.delegate.AddressManagerDelegate;
import com.qualeza.latte.ec.mine.delegate.MessageSettingActivity;
import com.qualeza.latte.ec.mine.delegate.SettingSuggestDelegate;
import com.qualeza.latte.ec.mine.delegate.UserProfileDelegate;
import com.qualeza.latte.ec.sign.SignInActivity;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Area A, issue 12: the mine tab, profile, feedback and addresses, run from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void mineTabShowsTheSignedInMember() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        String screen = app.describe();
        assertTrue(screen, screen.contains("张晓"));
        assertTrue(screen, screen.contains("id:10001"));
    }

    @Test
    public void signOutFromTheMineTabOpensSignIn() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("btnExit");
        app.top(SignInActivity.class);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        app = new AppDriver().launchSignedIn();
        openFeedbackWithPhoneAndType();
        app.type("edtContent", "希望增加夜间模式");
        app.tap("tvSubmit");
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        app.top(MainActivity.class);
    }

    @Test
    public void feedbackWithAnEmptyTextIsRefused() throws Exception {
        app = new AppDriver().launchSignedIn();
        openFeedbackWithPhoneAndType();
        app.tap("tvSubmit");
        assertEquals("请填写您的问题", ShadowToast.getTextOfLatestToast());
        app.top(SettingSuggestDelegate.class);
    }

    @Test
    public void editTheNicknameAndReadItBack() throws Exception {
        app = new AppDriver().launchSignedIn();
        // nothing in the tree opens the profile screen: opened as its newInstance intent does
        app.open(UserProfileDelegate.newInstance(RuntimeEnvironment.getApplication()));
        app.top(UserProfileDelegate.class);
        app.type("edtNickName", "晓晓");
        app.tap("tvRight");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        app.top(MainActivity.class);
        app.open(UserProfileDelegate.newInstance(RuntimeEnvironment.getApplication()));
        assertTrue(app.describe(), app.describe().contains("晓晓"));
    }

    @Test
    public void messageSettingTurnsTheVoiceOffAndKeepsIt() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("layoutAuth");
        app.tap("layoutMessageSetting");
        app.top(MessageSettingActivity.class);
        assertTrue(((CompoundButton) app.find("switchVoice")).isChecked());
        app.tap("switchVoice");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        app.back();
        app.tap("layoutMessageSetting");
        app.top(MessageSettingActivity.class);
        assertFalse(((CompoundButton) app.find("switchVoice")).isChecked());
    }

    @Test
    public void addressListSetDefaultAndDelete() throws Exception {
        app = new AppDriver().launchSignedIn();
        openAddresses();
        assertEquals(2, rows());
        assertTrue(app.describe(), app.describe().contains("上海市上海市浦东新区陆家嘴街道世纪大道100号"));
        inRow(1, "iconSelect").performClick();
        app.settle();
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        // the list read again shows the new default first
        app.back();
        openAddresses();
        assertTrue(rowText(0), rowText(0).contains("北山路8号"));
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
        for (String region : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            pickRegion(region);
        }
        assertEquals("浙江省杭州市西湖区北山街道", String.valueOf(((android.widget.TextView) app.find("tv_area")).getText()));
        app.type("edt_detail_address", "人民路1号");
        app.tap("btn_save");
        app.top(AddressManagerDelegate.class);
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
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        app.top(AddressAddDelegate.class);
    }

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
        Intent intent = AddressManagerDelegate.newInstance(app.top());
        app.open(intent);
        app.top(AddressManagerDelegate.class);
    }

    private RecyclerView list() {
        return (RecyclerView) app.find("recyclerView");
    }

    private int rows() {
        RecyclerView list = list();
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private View inRow(int row, String idName) {
        RecyclerView list = list();
        View item = list.getLayoutManager().findViewByPosition(row);
        if (item == null) {
            throw new AssertionError("row " + row + " not shown: " + list.getWidth() + "x" + list.getHeight()
                    + ", children " + list.getChildCount() + ", rows " + rows() + "\n" + app.describe());
        }
        int id = item.getResources().getIdentifier(idName, "id", item.getContext().getPackageName());
        return item.findViewById(id);
    }

    /** Taps the region of that name in the area picker's list. */
    private void pickRegion(String name) {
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
        return String.valueOf(((android.widget.TextView) inRow(row, "tvAddress")).getText());
    }
}
