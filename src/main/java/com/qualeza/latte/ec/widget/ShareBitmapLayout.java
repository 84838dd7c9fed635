/*
 * A LinearLayoutCompat that inflates layout_profile_share into itself and saves bitmaps as image
 * files. It saves either through MediaStore insertImage, resolving the returned content URI to a
 * file path, or through FileUtil into a Share folder at quality 70. On Android Q and later, the
 * Context overload saves to the gallery and returns the URI path instead. createBitmap renders the
 * view itself by measuring and laying it out before drawing it to a canvas.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.file.FileUtil;

import java.io.File;

/**
 *des:分享生成bitmap的layout
 */

public class ShareBitmapLayout extends LinearLayoutCompat {

    private Context mContext;
    private String avatar,name,qr;

    private void initView(){
        // Inflating with attachToRoot false and then calling addView keeps the layout parameters
        // the inflated root has from the XML.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_profile_share,this,false);
        this.addView(rootView);
    }

    public ShareBitmapLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ShareBitmapLayout(Context context,String avatar,String name,String qr) {
        super(context);
        this.mContext = context;
        this.avatar = avatar;
        this.name = name;
        this.qr = qr;
        initView();
    }

    public ShareBitmapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * The bitmap is recycled right after insertion whatever the result, so callers must not use it
     * again. An empty insert result gives an empty string; otherwise the content URI is resolved
     * to a file path.
     */
    public String createShareFile(Bitmap bitmap){
        String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                bitmap,null,null);

        if(!bitmap.isRecycled())  bitmap.recycle();

        if(TextUtils.isEmpty(path)) return "";
        Uri uri = Uri.parse(path);
        //图片真实路径
        return getRealPathFromURI(mContext,uri);
    }

    private Bitmap createBitmap(){

        // The width and height of the layout params are passed straight in as measure specs, so
        // they are expected as exact pixel values. layout then fixes the size that getWidth and
        // getHeight read below.
        measure(getLayoutParams().width,getLayoutParams().height);
        layout(0,0,getMeasuredWidth(),getMeasuredHeight());

        //生成分享图片bitmap
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(),
                this.getHeight(), Bitmap.Config.ARGB_8888);

        //缓录制view到bitmap
        Canvas canvas = new Canvas(bitmap);

        draw(canvas);

        return bitmap;
    }

    /**
     * 根据Uri 获取文件真实路径
     * @param context
     * @param contentUri
     * @return
     */
    private static String getRealPathFromURI(Context context, Uri contentUri) {
        // Queries the DATA column of the row behind the URI, and a null cursor gives an empty
        // string. The finally block closes the cursor on every path, exceptions included.
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

            if (cursor == null) return "";
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * When FileUtil returns no file, this gives a fixed message string instead of a path, so an
     * empty string does not signal failure here.
     */
    public String createShareFileByUtil(Bitmap bitmap,String name){
        File f = FileUtil.saveBitmap(bitmap,"Share",70,name);

        if(!EmptyUtils.isEmpty(f)) return f.getAbsolutePath();

        return "重新保存";
    }

    public String createShareFileByUtil(Bitmap bitmap){
        File f = FileUtil.saveBitmap(bitmap,"Share",70);

        if(!EmptyUtils.isEmpty(f)) return f.getAbsolutePath();

        return "重新保存";
    }

    /**
     * 适配Android Q
     * @param bitmap
     * @param name
     * @return
     */
    public String createShareFileByUtil(Context context, Bitmap bitmap,String name){
        // On Q and later the file gets a timestamp name, the name argument is ignored, and the
        // result is the path part of the URI, not a file path. Below Q it saves with an empty name
        // through the two-argument overload.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
            Uri uri = FileUtil.saveBitmapToGallery(context,bitmap,System.currentTimeMillis()+".jpg");

            if(uri != null) return uri.getPath();
            return "";
        }else {
            return createShareFileByUtil(bitmap,"");
        }
    }
}
