/*
 * Shows a share-info list with two item types, each with its own layout, chosen by the entity's
 * item type. Type 604 shows the title and text joined on one line. Type 605 shows the text with
 * its HTML markup stripped, in black.
 */
package com.qualeza.latte.ec.main.adapter;

import android.graphics.Color;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class ShareGridAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public ShareGridAdapter(List<MultipleItemEntity> data) {

        super(data);
        // Item types must be registered before any view holder is created, so this runs in the
        // constructor right after super.
        init();
    }

    private void init() {
        // The ids 604 and 605 must match the values returned by the entities' getItemType for the
        // layouts to be found.
        addItemType(604, R.layout.item_share_info_1);
        addItemType(605, R.layout.item_share_info_2);

    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        final int type = item.getItemType();
        // Dispatches on the same type ids registered in init; any other type binds nothing.
        switch (type) {
            case 604:
                show1(holder, item);
                break;
            case 605:
                show2(holder, item);
                break;
            default:
                break;
        }
    }

    private void show1(BaseViewHolder holder, MultipleItemEntity item) {
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        String title=item.getField(CommonOb.MultipleFields.TITLE);
        String text=item.getField(CommonOb.MultipleFields.TEXT);
         // The title and text are joined with a colon, for example "Phone" and "123" give
         // "Phone:123".
         tvTitle.setText(title+":"+text);
    }
    private void show2(BaseViewHolder holder, MultipleItemEntity item) {
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final AppCompatTextView tvText= holder.getView(R.id.tvText);
        String title=item.getField(CommonOb.MultipleFields.TITLE);
        String text=item.getField(CommonOb.MultipleFields.TEXT);
        // Html.fromHtml parses the markup and toString keeps only the plain text, so "<b>Hi</b>"
        // shows as "Hi" without bold styling.
        tvText.setText(Html.fromHtml(text).toString());
        // The text colour is set to opaque black on every bind.
        int color = Color.parseColor("#000000");
        tvText.setTextColor(color);
    }



    /**
     * Wraps body HTML in a page limiting images to the view width and paragraphs to 3 lines with
     * an ellipsis; title and text are not used.
     */
    private String getHtmlData(String title, String text, String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;font-size:12px;color:#000000;line-height: 2 !important;} </style>" +
                "<style>p{line-height: 2 !important; display: -webkit-box;\n" +
                " display: box;\n" +
                " overflow: hidden;\n" +
                " text-overflow: ellipsis;\n" +
                " word-wrap: break-word;\n" +
                " word-break: break-all;\n" +
                " white-space: normal !important;\n" +
                " -webkit-line-clamp: 3; /* 这里控制超出几行省略 */\n" +
                " -webkit-box-orient: vertical;} </style>" +
                "</head><body><p>" + bodyHTML + "</p></body></html>";
    }

}
