/*
 * Exercises labour tasks, the task center and the recall reward screens in a signed-in app under
 * Robolectric. Screens are started from their intents, or from workbench labels once the workbench
 * is refreshed. Tests assert on described text, toasts and the task adapter's data. The picture
 * picker is bypassed by handing its result intent straight to the task screen. One test swaps the
 * backend seed through a system property for the launch only.
 */
package com.qualeza.latte.ec.main.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualeza.latte.ec.main.RecallRewordListActivity;
import com.qualeza.latte.ec.mine.delegate.TaskCenterDelegate;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.server.BackendState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Labour tasks (my tasks, a task's work records with pictures), the task center and the recall
 * activity. Nothing in the tree opens MineTaskActivity or TaskCenterDelegate, so the tests start
 * them by their intents; the recall page opens from the workbench menu.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists below the headers are laid out
@Config(qualifiers = "w360dp-h2000dp")
public class TaskJobsTest {

    /**
     * Assigned by every test before anything else, since close uses it after each one.
     */
    private AppDriver app;

    @After
    public void close() {
        // Runs after every test, failed ones included.
        app.close();
    }

    /**
     * The user pulls the workbench down to refresh it. (On a phone, coming back from sign-in
     * resumes the tab, which refreshes it; Robolectric does not resume the activity below.)
     */
    private void pullToRefresh() {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        // Settling lets the refresh's loads finish, so the workbench labels exist before a test
        // taps them.
        app.settle();
    }

    /** Signed in, my tasks open, and the seed's accepted task opened from the list. */
    private MineTaskActivity2 openAcceptedTask() throws Exception {
        app = new AppDriver().launchSignedIn();
        // The list is opened from its intent; top then checks it is the screen on top.
        app.open(MineTaskActivity.newInstance(RuntimeEnvironment.getApplication()));
        app.top(MineTaskActivity.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("社区团购推广"));
        // only the accepted task is "mine"
        assertFalse(screen, screen.contains("门店陈列拍摄"));
        app.tap("社区团购推广");
        // Tapping the task's title opens its work records, whose screen is returned for direct
        // calls.
        return app.top(MineTaskActivity2.class);
    }

    /** The picker hands back one picture the user chose (the gallery itself does not run here). */
    private void pickPicture(MineTaskActivity2 task) throws Exception {
        // The 4x4 PNG only has to exist as a readable image file; its pixels are never checked.
        File file = File.createTempFile("work", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        // Path and compressed path both point at the same file, so either one the screen uses
        // leads to a real image.
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        // Delivers the picker's request code, RESULT_OK and a list of one picture, as the picker
        // would on return; the settle after it lets the screen take the result.
        task.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.settle();
    }

    @Test
    public void openMyTaskAndAddAWorkRecordWithAnUploadedPicture() throws Exception {
        MineTaskActivity2 task = openAcceptedTask();
        assertTrue(app.describe(), app.describe().contains("周末在小区群分享了年货礼盒"));
        // The seed gives the accepted task one record, so the count is 1 before adding.
        assertEquals(1, task.mAdapter.getData().size());

        // The upload tap comes first, then the picture, then the content, then the confirm.
        app.tap("tvUpload2");
        pickPicture(task);
        app.type("edtContent", "在菜市场门口发放传单");
        app.tap("tvSure");

        // the new record is listed first, with the picture's address on the server
        assertTrue(app.describe(), app.describe().contains("在菜市场门口发放传单"));
        // One more record than the seed's single one: the new record was added, not swapped in.
        assertEquals(2, task.mAdapter.getData().size());
        MultipleItemEntity record = task.mAdapter.getData().get(0);
        // A record keeps its pictures as a list of entities under the TEXT field, each carrying
        // its URL under IMAGE_URL.
        List<MultipleItemEntity> pictures = record.getField(MultipleFields.TEXT);
        assertEquals(1, pictures.size());
        String url = pictures.get(0).getField(MultipleFields.IMAGE_URL);
        // The URL must sit under the test server's uploads path, showing the file was uploaded and
        // not kept as a local path.
        assertTrue(url, url.startsWith(app.server.origin() + "/uploads/"));
    }

    @Test
    public void aWorkRecordWithoutContentIsRefused() throws Exception {
        MineTaskActivity2 task = openAcceptedTask();
        app.tap("tvUpload2");
        pickPicture(task);
        // The confirm is tapped with a picture but no content, which the screen must refuse.
        app.tap("tvSure");
        assertEquals("请先填写工作内容", ShadowToast.getTextOfLatestToast());
        // Still one record: the refused confirm added nothing.
        assertEquals(1, task.mAdapter.getData().size());
    }

    @Test
    public void taskCenterListsTheActivitiesAndJoiningCountsTheMember() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.open(TaskCenterDelegate.newInstance(RuntimeEnvironment.getApplication()));
        app.top(TaskCenterDelegate.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("12月拉新冲刺"));
        assertTrue(screen, screen.contains("11月销售达人"));
        // The seed has one member already joined; after the join the count reads 2 and the button
        // reads joined.
        assertTrue(screen, screen.contains("1人参加"));
        app.tap("立即参加");
        screen = app.describe();
        assertTrue(screen, screen.contains("2人参加"));
        assertTrue(screen, screen.contains("已参加"));
    }

    @Test
    public void recallPageShowsLevelsAndPeopleAndATakenRewardIsListed() throws Exception {
        app = new AppDriver().launchSignedIn();
        // The refresh puts the recall entry on the workbench.
        pullToRefresh();
        app.tap("活动返奖");
        app.top(RecallDelegate.class);
        String screen = app.describe();
        // three levels; six people recalled, 10 points each
        assertTrue(screen, screen.contains("20分"));
        assertTrue(screen, screen.contains("50分"));
        assertTrue(screen, screen.contains("100分"));
        assertTrue(screen, screen.contains("陈阿姨"));
        assertTrue(screen, screen.contains("孙阿姨"));

        // 60 points reach the first level: take it, then see it among my rewards
        app.tap("20分");
        assertTrue(app.describe(), app.describe().contains("5元优惠券"));
        // Taking the reward leads to the reward list, which must now show it as taken.
        app.tap("开心收下");
        app.top(RecallRewordListActivity.class);
        screen = app.describe();
        assertTrue(screen, screen.contains("5元优惠券"));
        assertTrue(screen, screen.contains("已领取"));
    }

    @Test
    public void recallPageWithoutLevelsStillListsThePeople() throws Exception {
        // The default seed is read with OrderedField so its keys keep their order when written
        // back out. Only the recall prizes are replaced, with an empty array.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("stubs/com/tormevel/yrg/server/seed.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        seed.put("recall_prizes", new JSONArray());
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The property points the backend at the altered seed only for this launch. The finally
        // clears it even if the launch throws, so the other tests keep the default seed.
        System.setProperty(BackendState.SEED_PROPERTY, file.getPath());
        try {
            app = new AppDriver().launchSignedIn();
        } finally {
            System.clearProperty(BackendState.SEED_PROPERTY);
        }
        pullToRefresh();
        app.tap("活动返奖");
        app.top(RecallDelegate.class);
        // With no levels the page must still open and list the recalled people.
        assertTrue(app.describe(), app.describe().contains("陈阿姨"));
    }

    @Test
    public void rewardListIsEmptyBeforeAnyRewardIsTaken() throws Exception {
        // A fresh default launch has no reward taken, so the list shows its empty text.
        app = new AppDriver().launchSignedIn();
        pullToRefresh();
        app.tap("活动返奖");
        app.top(RecallDelegate.class);
        app.tap("我的奖品");
        app.top(RecallRewordListActivity.class);
        assertTrue(app.describe(), app.describe().contains("暂无奖品"));
    }
}
