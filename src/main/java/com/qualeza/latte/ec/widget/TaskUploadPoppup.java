/*
 * Shows a popup where the user types text and builds a three-column grid of uploaded pictures and
 * videos before confirming. The grid holds item type 1 for images, 2 for videos and 3 for a
 * trailing add tile. Tapping the add tile asks the listener to pick media, and the owner hands the
 * results back through addPicData or addVideoData. Those methods upload the files, insert the
 * returned URLs before the add tile and drop the tile once six entries are reached. The confirm
 * button passes the text and URL lists to the listener, and every upload Call is kept so onDismiss
 * can cancel it.
 */
package com.qualeza.latte.ec.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.PictureAdatper;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.file.FileUtil;
import com.iceteck.silicompressorr.SiliCompressor;
import com.joanzapata.iconify.widget.IconTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public class TaskUploadPoppup extends BasePopupWindow {
    PictureAdatper mAdapter;
    /**
     * Grid size limit that counts the add tile: once the adapter reaches this many entries, the
     * last one is removed.
     */
    private int mMaxPicture = 6;
    /**
     * Refilled on each confirm click and passed to the listener as is, so the listener gets the
     * same list objects every time, and the next click clears them.
     */
    private ArrayList<String> imageUrls=new ArrayList();
    private ArrayList<String> videoUrls=new ArrayList();
    OnClickListener mListener;
    private final RecyclerView mRecyclerView;
    /**
     * Every upload Call is appended here and never removed; onDismiss cancels those not already
     * cancelled.
     */
    private List<Call> mCalls=new ArrayList<>();
    private Context mContext;

    public TaskUploadPoppup(Context context, OnClickListener listener) {
        super(context);
        // mContext and mRecyclerView must be set before initPictureVideo runs, because it uses
        // both.
        setContentView(createPopupById(R.layout.layout_task_upload));
        mListener=listener;
        mContext=context;
        mRecyclerView = findViewById(R.id.recyclerView);
        final AppCompatEditText edtContent = findViewById(R.id.edtContent);
        AppCompatButton tvSure = findViewById(R.id.tvSure);
        IconTextView iconClose = findViewById(R.id.iconClose);
        initPictureVideo();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the confirm click does nothing.
                if(mListener!=null) {
                    List<MultipleItemEntity> uploadList = mAdapter.getData();
                    int size = uploadList.size();
                    imageUrls.clear();
                    videoUrls.clear();
                    for (int i = 0; i < size; i++) {
                        MultipleItemEntity item = uploadList.get(i);
                        // Only types 1 and 2 are collected, so the add tile (type 3) never reaches
                        // the listener. Both lists take the IMAGE_URL field, which for video items
                        // holds the uploaded video URL.
                        if (item.getItemType() == 1) {
                            imageUrls.add((String) item.getField(MultipleFields.IMAGE_URL));
                        } else if (item.getItemType() == 2) {
                            videoUrls.add((String) item.getField(MultipleFields.IMAGE_URL));
                        }
                    }
                    mListener.onSureClick(edtContent.getText().toString(), imageUrls, videoUrls);
                }
            }
        });
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Returns the live list, not a copy, so callers that add or remove Calls change what onDismiss
     * cancels.
     */
    public List<Call> getCalls() {
        return mCalls;
    }

    /**
     * Callback for the popup's owner. onSureClick receives the typed text and the image and video
     * URLs in grid order. onChoosePic fires when the add tile is tapped, and picked media come
     * back through addPicData or addVideoData.
     */
    public interface OnClickListener {
        void onSureClick(String content,ArrayList<String> pictures,ArrayList<String> videos);

        void onChoosePic();
    }


    /**
     * Starts compression and upload of the local video at url; the grid changes only when the
     * server responds.
     */
    public void addVideoData(String url) {
        uploadVideo(url);
    }

    /**
     * mPhotos are local file paths sent in one request, and the grid changes only on a successful
     * response.
     */
    public void addPicData(List<String> mPhotos) {
        uploadImage(mPhotos);
    }

    /**
     * Counts every adapter entry, including the add tile while it is shown; three images plus the
     * tile return 4.
     */
    public int getPictureSize() {
        return mAdapter.getData().size();
    }

    /**
     * Builds the add tile, marked by ITEM_TYPE 3 and holding no URL.
     */
    private MultipleItemEntity addPictureItem() {
        return MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 3)
                .build();
    }

    private void initPictureVideo() {
        //设置样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,
                DividerItemDecoration.HORIZONTAL);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, android.R.color.white));
        colorDrawable.setBounds(0, 0, (int) Pt2px.pt2px(mContext, 12), 0);
        divider.setDrawable(colorDrawable);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 10pt of space below it, converted to pixels.
                outRect.bottom = AutoSizeUtils.pt2px(mContext, 10);
            }
        });
        // Starts with an empty list plus the add tile, so a new popup shows only the tile.
        mAdapter = PictureAdatper.create(new ArrayList<MultipleItemEntity>());
        mAdapter.setShowDelete(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(addPictureItem());

        //注册点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                // Type 3 is the add tile and type 1 an image; taps on video cells (type 2) do
                // nothing here.
                int itemViewType = adapter.getItemViewType(position);
                if (id == R.id.ivImage) {
                    if (3 == itemViewType) {
                        if (mListener != null) {
                            mListener.onChoosePic();
                        }
                    } else if (itemViewType == 1) {
                        List<MultipleItemEntity> data = mAdapter.getData();
                        List<LocalMedia> selectList = new ArrayList<>();
                        int size = data.size();
                        int previewIndex = 0;
                        for (int i = 0; i < size; i++) {
                            MultipleItemEntity item = data.get(i);
                            if (item.getItemType() == 1) {
                                LocalMedia localMedia = new LocalMedia();
                                // The preview receives only the image items, so the tapped adapter
                                // position is mapped to its index in selectList.
                                if (i == position) {
                                    previewIndex = selectList.size();
                                }
                                localMedia.setMimeType(String.valueOf(1));
                                localMedia.setPath((String) item.getField(MultipleFields.IMAGE_URL));
                                selectList.add(localMedia);
                            }
                        }
                        // mContext is cast to Activity for PictureSelector, so the popup must be
                        // built with an Activity or this tap throws ClassCastException.
                        PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style)
                                .openExternalPreview(previewIndex, selectList);
                    }
                } else if (id == R.id.iconDelete) {
                    // After the entry is removed, the add tile is appended again if it is no
                    // longer last; this restores it when a full grid of six entries with no tile
                    // drops below the limit.
                    mAdapter.getData().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (mAdapter.getData().get(mAdapter.getData().size() - 1).getItemType() != 3) {
                        mAdapter.addData(addPictureItem());
                    }
                }
            }
        });
    }



    private void uploadVideo(String path) {
        LatteLoader.newInstace().showLoading(mContext);
        // Compressed output goes under the public Movies directory in a folder named after the
        // app, and the folder is created on first use.
        final String absVideoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile() + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(mContext));
        // Compression runs on the io scheduler, and the upload starts back on the main thread.
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        File parent = new File(absVideoPath);
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        String compressPath = null;
                        try {
                            // On URISyntaxException compressPath stays null. RxJava 2 does not
                            // allow map to return null, so the stream errors, and the error
                            // consumer below stops the loader.
                            compressPath = SiliCompressor.with(mContext).compressVideo(path, absVideoPath, 0, 0,1100000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        return compressPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        List videoList = new ArrayList<String>();
                        videoList.add(path);
                        // The path here is the compressed file, not the method's argument; it is
                        // deleted once the upload succeeds.
                        Call call=RestClient.builder()
                                .url("v1/index/upload-files")
                                .name("avatar")
                                .filePaths(videoList)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        FileUtil.delete(new File(path));
                                        LatteLoader.newInstace().stopLoading();
                                        // The response is read as a JSON object whose data array
                                        // holds one URL per uploaded file.
                                        JSONArray jsonArray=JSON.parseObject(response).getJSONArray("data");
                                        int size=jsonArray.size();
                                        // itemCount is read once, so each URL goes in at the same
                                        // index just before the last entry; with [A, add] and URLs
                                        // u1, u2 the grid becomes [A, u2, u1, add].
                                        int itemCount = mAdapter.getData().size();
                                        for (int i=0;i<size;i++){
                                            LocalMedia localMedia=new LocalMedia();
                                            localMedia.setMimeType(String.valueOf(2));
                                            String url=jsonArray.getString(i);
                                            localMedia.setPath(url);
                                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                                    .setItemType(2)
                                                    .setField(MultipleFields.IMAGE_URL, url)
                                                    .build();
                                            // Nothing is inserted if the grid is empty.
                                            if (itemCount > 0) {
                                                mAdapter.addData(itemCount - 1, entity);
                                            }
                                        }
                                        // Example: four items plus the add tile plus one new video
                                        // make six entries, so the last entry, the add tile, is
                                        // removed and no further media can be added.
                                        if (mAdapter.getData().size() >= mMaxPicture) {
                                            int last = mAdapter.getData().size() - 1;
                                            mAdapter.getData().remove(last);
                                            mAdapter.notifyItemRemoved(last);
                                        }

                                    }
                                })
                                .error(new GlobleError())
                                .build()
                                .uploads();
                        // Stored so that dismissing the popup cancels an upload still in flight.
                        mCalls.add(call);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Compression failures only stop the loader; the grid and the listener are
                        // left untouched.
                        LatteLoader.newInstace().stopLoading();
                    }
                });

    }

    private void uploadImage(List<String> imageList) {
        // Unlike uploadVideo, the files are sent without compression, and RestClient gets the
        // context through loader(mContext) instead of the explicit LatteLoader calls.
        Call call=RestClient.builder()
                .url("v1/index/upload-files")
                .loader(mContext)
                .name("avatar")
                .filePaths(imageList)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray jsonArray=JSON.parseObject(response).getJSONArray("data");
                        int size=jsonArray.size();
                        // Insertion works as for videos: every URL goes in at the index before the
                        // last entry, ahead of the add tile.
                        int itemCount = mAdapter.getData().size();
                        for (int i=0;i<size;i++){
                            String url=jsonArray.getString(i);
                            final MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setItemType(1)
                                    .setField(MultipleFields.IMAGE_URL, url)
                                    .build();
                            if (itemCount > 0) {
                                mAdapter.addData(itemCount - 1, entity);
                            }
                        }
                        // Same limit check as in uploadVideo: reaching mMaxPicture entries removes
                        // the last one.
                        if (mAdapter.getData().size() >= mMaxPicture) {
                            int last = mAdapter.getData().size() - 1;
                            mAdapter.getData().remove(last);
                            mAdapter.notifyItemRemoved(last);
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .uploads();
        mCalls.add(call);
    }

    /**
     * Dismissal cancels every stored upload Call that is not already cancelled, so pending uploads
     * stop when the popup closes.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        for (Call call: mCalls) {
            if(!call.isCanceled()){
                call.cancel();
            }
        }
    }
}
