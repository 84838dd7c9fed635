/*
 * Shows a paged, pull-to-refresh list of members fetched from the server, and lets the user share
 * a QR-code poster from any row. onBindView sets up the RecyclerView and adapter, then loads page
 * 1. The page and loadedPage fields are shared by three paths: swipe refresh goes back to page 1,
 * load-more asks for the page after the last one that succeeded, and the success handler reads
 * page to decide what to do. When no QR code is cached, tapping a row's share icon first runs
 * qrCode, which fills shareDatas and then opens the share popup. Saving a poster asks for storage
 * permission through XXPermissions, then goes through BaseAttionlistDelegatePermissionsDispatcher,
 * which calls back into the annotated permission methods here.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.mine.adapter.TaPeopleAdapter;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.ec.widget.SharePopuwindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * 我的关注列表数据
 */
@RuntimePermissions
public class BaseAttionlistDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by BaseAttionlistDelegate_ViewBinding from the inflated layout and set back to null on
     * unbind. It is package-private because the binding class assigns it directly.
     */
    @BindView(R2.id.recyclerView)
     RecyclerView mRecyclerView;

    /**
     * Bound the same way as mRecyclerView. The success handler null-checks it because a response
     * can arrive after unbind has cleared it.
     */
    @BindView(R2.id.swipeRefreshLayout)
     SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initRecycler. The success handler either replaces or appends its rows, depending
     * on page.
     */
    private TaPeopleAdapter adapter;

    /**
     * Page number sent with the next list request. onRefresh sets it to 1 and onLoadMoreRequested
     * sets it to loadedPage + 1.
     */
    private int page = 1;

    /**
     * Last page number whose request succeeded. Load-more asks for the page after it.
     */
    private int loadedPage = 1;

    /**
     * QR-code image URL from the last successful qrCode response. While it is empty, a share tap
     * fetches it before any popup can open.
     */
    private String shareMini;

    /**
     * First locally stored profile, read in qrCode. It stays unchanged when the table is empty,
     * and its name and avatar go into every share entry.
     */
    private UserProfile profile;

    /**
     * Poster entries rebuilt on each successful qrCode response, one per default background, and
     * handed to the popup by showShareWindow.
     */
    private List<MultipleItemEntity> shareDatas = new ArrayList<>();

    public static BaseAttionlistDelegate newInstance() {
        return new BaseAttionlistDelegate();
    }

    @Override
    public Object setLayout() {
        // The layout must contain views with the recyclerView and swipeRefreshLayout ids, because
        // the binding requires both.
        return R.layout.inclue_refresh_recycler;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The adapter must exist before getFanList runs, because the request's error handler is
        // built with the adapter and refresh layout as they are at that moment.
        initRecycler();
        getFanList();
    }

    private void initRecycler() {

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(manager);
        adapter = new TaPeopleAdapter(R.layout.item_people_attention, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Inflated with no parent and given to the adapter, which shows it instead of rows while
        // its data list is empty.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView tvText = view.findViewById(R.id.tvText);
        tvText.setText("暂无数据");
        adapter.setEmptyView(view);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the view with the iconShare id do anything here.
                if (view.getId() == R.id.iconShare) {
                    // With no QR code yet, qrCode(true) fetches it and opens the popup only after
                    // that request succeeds. Later taps reuse the cached entries without a
                    // request.
                    if (TextUtils.isEmpty(shareMini)) {
                        BaseAttionlistDelegate.this.qrCode(true);
                    } else {
                        showShareWindow();
                    }
                }
            }
        });

        // Makes this fragment the load-more listener, so the adapter calls onLoadMoreRequested as
        // the user reaches the end of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);


    }

    private void getFanList() {

        // Asks for page `page` with 10 rows per page. The call is added to mCalls along with the
        // fragment's other requests.
        final Call call = RestClient.builder()
                .url("v1/member/visitors-member")
                .params("page", page)        //当前页   page
                .params("pageSize", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Recorded before parsing, so the next load-more continues from here even
                        // if parsing below throws. Example: page 3 succeeds, loadedPage becomes 3,
                        // and the next load-more asks for 4.
                        loadedPage = BaseAttionlistDelegate.this.page;

                        //网络获取数据成功停止刷新
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // Expects a body shaped like {"data":{"list":[...]}}. A missing list
                        // counts as zero rows.
                        JSONObject data = JSON.parseObject(response);

                        JSONObject json = data.getJSONObject("data");

                        JSONArray list = json.getJSONArray("list");
                        int size = list != null ? list.size() : 0;// 当前条目数

                        List<MultipleItemEntity> datas = new ArrayList<>();//条目对象

                        for (int i = 0; i < size; i++) {

                            JSONObject itemUser = list.getJSONObject(i);

                            String avatar = itemUser.getString("avatar");//用户头像
                            String uid = itemUser.getString("uid");//用户id
                            String username = itemUser.getString("username");//用户名字
                            String reg_time = itemUser.getString("reg_time");//注册时间
                            String updatedTime = itemUser.getString("updated_time");//更新时间
                            String type_name = itemUser.getString("type_name");//会员类型


                            // Server fields go under generic MultipleFields keys: uid under
                            // STATUS, reg_time under TIME, updated_time under TEXT and type_name
                            // under TAG. Anything reading these entities must use the same keys.
                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.NAME, username)
                                    .setField(MultipleFields.IMAGE_URL, avatar)
                                    .setField(MultipleFields.TIME, reg_time)
                                    .setField(MultipleFields.STATUS, uid)
                                    .setField(MultipleFields.TEXT, updatedTime)
                                    .setField(MultipleFields.TAG, type_name)
                                    .build();

                            datas.add(entity);
                        }

                        // Page 1, from the first load or a refresh, replaces every row. Later
                        // pages are appended instead.
                        if (BaseAttionlistDelegate.this.page == 1) {
                            adapter.setNewData(datas);
                        } else {

                            if (datas.size() == 0) {
                                // An empty later page ends load-more. Passing true hides the
                                // end-of-list footer rather than showing it.
                                adapter.loadMoreEnd(true);
                            } else {
                                // Clears the loading state before appending, so the adapter can
                                // ask for the next page again.
                                adapter.loadMoreComplete();
                                adapter.addData(datas);
                            }
                        }


                    }
                })
                .error(new GlobleRefreshRecyclerError(adapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    //下啦刷新
    @Override
    public void onRefresh() {
        // Always restarts from page 1. loadedPage changes only when that request succeeds.
        page = 1;
        getFanList();
    }

    //上啦加載更多
    @Override
    public void onLoadMoreRequested() {
        // Page is set to the one after the last loaded page, so a failed page is requested again.
        page = loadedPage + 1;
        // Example: pages 1 and 2 are loaded and page 3 fails. loadedPage stays 2, so the next call
        // asks for page 3 again.
        getFanList();
    }

    /**
     * Fetches the mini-program QR code for the current user and rebuilds shareDatas from it. When
     * share is true, the popup opens once the data is ready; the row share icon calls it with
     * true.
     */
    public void qrCode(final boolean share) {

        // Only the first stored profile is used. With none, userId stays 0 and the scene carries
        // no id.
        List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
        long userId = 0;
        if (list.size() > 0) {
            profile = list.get(0);
            userId = profile.getUserId();
        }

        // The scene value is a comma followed by the user id, for example ",42" for user 42, or
        // just "," with no profile. The request is posted as a raw body, with a loader shown on
        // the activity.
        final Call qrCode = RestClient.builder()
                .loader(_mActivity)
                .url("v1/public/qr-code")
                .params("page", "pages/index/index")
                .params("scene", "," + (userId == 0 ? "" : userId))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject date = JSON.parseObject(response).getJSONObject("data");
                        // A response without data leaves shareMini empty, so the next share tap
                        // calls qrCode again.
                        if (date == null) {
                            return;
                        }

                        //小程序二维码
                        shareMini = date.getString("qr_url");
                        // Cleared before refilling, so repeated calls keep exactly one entry per
                        // background instead of piling up duplicates.
                        shareDatas.clear();
                        //获取默认的分享背景
                        final String[] shareDefault = {"https://img.cdn.example/1563513692440", "https://img.cdn.example/1563513711676", "https://img.cdn.example/1563513724563"};

                        for (int i = 0; i < shareDefault.length; i++) {
                            // Each entry pairs one background image with the same QR URL (TEXT),
                            // profile name (NAME) and avatar (TITLE). With no profile, name and
                            // avatar are null.
                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.IMAGE_URL, shareDefault[i])
                                    .setField(MultipleFields.TEXT, shareMini)
                                    .setField(MultipleFields.NAME, profile != null ? profile.getName() : null)
                                    .setField(MultipleFields.TITLE, profile != null ? profile.getAvatar() : null)
                                    .build();
                            shareDatas.add(entity);
                        }

                        if (share) {
                            showShareWindow();
                        }


                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(qrCode);
    }

    /**
     * 显示带二维码的分享弹窗
     */
    private void showShareWindow() {
        // Both callers reach this only after a qrCode success, so shareDatas already holds the
        // poster entries.
        final SharePopuwindow popuwindow = new SharePopuwindow(mContext, shareDatas);
        popuwindow.setListener(new SharePopuwindow.OnShareLisener() {
            @Override
            public void onSave(final Bitmap bitmap) {
                // Storage permission is checked twice. XXPermissions first asks for it from the
                // top activity, with an interceptor that explains why. Only when every requested
                // permission is granted does the dispatcher check run, which then finds it held
                // and calls saveBitmap directly. A denial is ignored here.
                XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                        // 申请存储权限
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        // 设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),"下载图片到相册，需要您授予本应用存储权限"))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    BaseAttionlistDelegatePermissionsDispatcher.saveBitmapWithPermissionCheck(BaseAttionlistDelegate.this, bitmap);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });

            }

            @Override
            public void onShare(final Bitmap bitmap) {

            }

        });
        popuwindow.showPopupWindow();

    }

    private void onKeyShare(String image, String shareType) {

    }

    //获得权限后的操作
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveBitmap(Bitmap bitmap) {
        // Reached only through the dispatcher's onSaveBitmapWithPermissionCheck or its pending
        // request. It shows whatever createShareFile returns after the success text.
        showMessage("图片保存成功到：" + new ShareBitmapLayout(mContext).createShareFile(bitmap));


    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveBitmap(Bitmap bitmap) {
        // Used by the popup's save action. It writes the bitmap through ShareBitmapLayout and
        // shows what createShareFile returned.
        showMessage("图片保存成功到：" + new ShareBitmapLayout(mContext).createShareFile(bitmap));
    }


//申请完权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required: the dispatcher matches the request code and either runs the
        // pending save or reports the refusal. Without it, a permission granted in the system
        // dialog would never lead to a save.
        BaseAttionlistDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //第一次拒绝后，第二次来申请，解释为什么要要申请权限

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveShowRationale(PermissionRequest request) {
        // The request passed in holds the pending action: proceed asks the system again, and
        // cancel ends in onSavePernissionDenied.
        showRationaleDialog(request);
    }

    //没有申请到权限回调的方法
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSavePernissionDenied() {
        // Called by the dispatcher when the permission is refused but the system still allows
        // asking again.
        showMessage("不允许保存图片进行分享");
    }
    //权限被永久拒绝的回调方法

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSaveNeverAskAgain() {
        // Called when the permission is refused and the system says no rationale should be shown,
        // which the dispatcher treats as a permanent refusal.
        showMessage("永久拒绝存储权限");
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveBitmapWithShare(Bitmap bitmap, String shareType) {
        // Writes the bitmap to a file and passes the returned path, with the share type, to
        // onKeyShare.
        String imagePath = new ShareBitmapLayout(mContext).createShareFile(bitmap);
        onKeyShare(imagePath, shareType);
    }

}
