/*
 * Binds each after-sales line item (thumbnail, title, description, sold and returnable counts,
 * price and a selection icon) and lets the user choose how many units to apply for. The chosen
 * count is kept in the item's COUNT field and can be changed in three ways. The inline minus and
 * plus buttons re-read the displayed count and update the field and text directly. Tapping the
 * count opens a dialog whose confirmed value is written back and redrawn through
 * notifyItemChanged. Every path caps the count at the returnable number held in the TAG field, and
 * tapping the icon area toggles the selection flag in STATUS.
 */
package com.qualeza.latte.ec.main.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

/**
 * Row layout is supplied by the caller; each entity must carry IMAGE_URL, TITLE, TEXT, NAME (sold
 * count), TAG (returnable count), COUNT, PRICE and a Boolean STATUS, with ORDER_TYPE optional.
 */
public class ReturnGoodAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public ReturnGoodAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItemEntity item) {

        LinearLayoutCompat llyCanShow = helper.getView(R.id.lly_can_show);
        final AppCompatImageView goodsThumb = helper.getView(R.id.image_item_shop_cart);
        final AppCompatTextView goodsTitle = helper.getView(R.id.tv_item_shop_cart_title);
        final AppCompatTextView tvDesc= helper.getView(R.id.tv_item_shop_cart_desc);
        final AppCompatTextView tvSaleNumber= helper.getView(R.id.tvSaleNumber);
        final AppCompatTextView tvCanApplyNumber= helper.getView(R.id.tvCanApplyNumber);
        final AppCompatTextView goodsPrice = helper.getView(R.id.tv_item_shop_cart_price);
        final AppCompatTextView tvItemShopCartCount=helper.getView(R.id.tv_item_shop_cart_count);
        final IconTextView iconItemShopCart = helper.getView(R.id.icon_item_shop_cart);
        LinearLayoutCompat layoutIcon=helper.getView(R.id.layoutIcon);
        final AppCompatTextView iconItemMinus=helper.getView(R.id.icon_item_minus);
        final AppCompatTextView iconItemPlus=helper.getView(R.id.icon_item_plus);
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = item.getField(CommonOb.MultipleFields.TITLE);
        // When ORDER_TYPE is absent the type defaults to 1, which takes the ordinary currency
        // branch below.
        final int type= item.containsKey(CommonOb.MultipleFields.ORDER_TYPE)?(int)item.getField(CommonOb.MultipleFields.ORDER_TYPE):1;
        final String text = item.getField(CommonOb.MultipleFields.TEXT);
        final int salenumber = item.getField(CommonOb.MultipleFields.NAME);
        final int canApplyNumber = item.getField(CommonOb.MultipleFields.TAG);
        final int count = item.getField(CommonOb.ShopCartItemFields.COUNT);
        final double price = item.getField(CommonOb.MultipleFields.PRICE);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(goodsThumb);
        // With a returnable count of 0 or 1 this section is hidden, for example canApplyNumber 1
        // gives GONE and 2 gives VISIBLE.
        if (canApplyNumber<=1){
            llyCanShow.setVisibility(View.GONE);
        }else {
            llyCanShow.setVisibility(View.VISIBLE);
        }
        goodsTitle.setText(title);
        tvDesc.setText(text);
        // Type 25 shows the amount followed by 消费券 instead of a leading ¥, for example price 12.5
        // becomes "12.50消费券" when formatted to 2 places.
        if(type==25){
            goodsPrice.setText(PayUtil.formatToNumber(price, 2)+"消费券");
        }else{
            goodsPrice.setText("¥"+PayUtil.formatToNumber(price, 2));
        }

        tvSaleNumber.setText(String.valueOf(salenumber));
        tvCanApplyNumber.setText(String.valueOf(canApplyNumber));
        tvItemShopCartCount.setText(String.valueOf(count));
        int etTxtSelector;
        // A count of 1 is the lower bound, so the minus button gets the "final" background to show
        // it cannot go lower.
        if (count == 1) {
            etTxtSelector = R.drawable.shopping_cart_sub_final_bg;
        } else {
            etTxtSelector = R.drawable.shopping_cart_sub_bg;
        }
        iconItemMinus.setBackgroundResource(etTxtSelector);
        // The cast unboxes STATUS, so the field must be present as a Boolean for every item or
        // this line throws.
        if ((boolean) item.getField(CommonOb.MultipleFields.STATUS)){
            iconItemShopCart.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
        }else {
            iconItemShopCart.setTextColor(Color.GRAY);
        }
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips STATUS on the shared item so the choice survives rebinding, and recolours
                // the icon to match the new state.
                if ((boolean) item.getField(CommonOb.MultipleFields.STATUS)){
                    iconItemShopCart.setTextColor(ContextCompat.getColor(mContext, R.color.ec_gray_cdcdcd));
                    item.setField(CommonOb.MultipleFields.STATUS,false);
                }else {
                    iconItemShopCart.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
                    item.setField(CommonOb.MultipleFields.STATUS,true);
                }
            }
        });
        //点击减少
        iconItemMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text is the source here; every handler that changes COUNT also
                // rewrites this text, so the two stay equal.
                int num = Integer.parseInt(tvItemShopCartCount.getText().toString());
                int subNumber = num - 1;
                int etTxtSelector;
                // Worked case with canApplyNumber 2: count 3 gives 2, which is accepted; count 1
                // gives 0, which fails the lower bound and does nothing.
                if (subNumber<=canApplyNumber && subNumber >= 1) {
                    item.setField(CommonOb.ShopCartItemFields.COUNT, subNumber);
                    tvItemShopCartCount.setText(String.valueOf(subNumber));
                    if (subNumber == 1) {
                        etTxtSelector = R.drawable.shopping_cart_sub_final_bg;
                    } else {
                        etTxtSelector = R.drawable.shopping_cart_sub_bg;
                    }
                    iconItemMinus.setBackgroundResource(etTxtSelector);
                }else {
                    // The toast only fires when the step failed the upper bound, so pressing minus
                    // at a count of 1 stays silent.
                    if (subNumber>=1){
                        ToastUtils.show("申请数量超过可售后的数量");
                    }
                }

            }
        });
        //点击增加
        iconItemPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvItemShopCartCount.getText().toString());
                int addNumber = num + 1;
                int etTxtSelector;
                // With canApplyNumber 3 and a count of 3, addNumber is 4, which is rejected with a
                // toast and leaves COUNT unchanged.
                if (addNumber<=canApplyNumber) {
                    item.setField(CommonOb.ShopCartItemFields.COUNT, addNumber);
                    tvItemShopCartCount.setText(String.valueOf(addNumber));
                    if (addNumber == 1) {
                        etTxtSelector = R.drawable.shopping_cart_sub_final_bg;
                    } else {
                        etTxtSelector = R.drawable.shopping_cart_sub_bg;
                    }
                    iconItemMinus.setBackgroundResource(etTxtSelector);
                }else {
                    ToastUtils.show("申请数量超过可售后的数量");
                }
            }
        });
        //直接编辑数量
        tvItemShopCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element array lets the anonymous listeners below change the working count,
                // since captured locals must be effectively final.
                final int[] cardCount = {(int) item.getField(CommonOb.ShopCartItemFields.COUNT)};
                String intiCardCount = tvItemShopCartCount.getText().toString();
                final int maxCount = canApplyNumber;
                // The dialog content has its own minus, plus and edit views, separate from the
                // row's views with the same ids.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_good_num, null);
                final AppCompatTextView btnMinus = view1.findViewById(R.id.icon_item_minus);
                final AppCompatTextView btnPlus = view1.findViewById(R.id.icon_item_plus);
                final AppCompatEditText edtCount = view1.findViewById(R.id.tv_item_shop_cart_count);
                edtCount.setText(intiCardCount);
                edtCount.setSelection(intiCardCount.length());
                // The dialog's minus button clamps at 1 and warns instead of going lower; the
                // value is then pushed into the edit text.
                btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cardCount[0] <= 1) {
                            cardCount[0] = 1;
                            ToastUtils.show("该商品不能再减少了");
                        } else {
                            cardCount[0]--;
                        }

                        edtCount.setText(String.valueOf(cardCount[0]));
                        edtCount.setSelection(String.valueOf(cardCount[0]).length());
                    }
                });
                // The dialog's plus button has no upper bound; the returnable limit is only
                // enforced when the dialog is confirmed.
                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cardCount[0]++;
                        // Setting the text also runs afterTextChanged below, which parses the same
                        // number back into cardCount.
                        edtCount.setText(String.valueOf(cardCount[0]));
                        edtCount.setSelection(String.valueOf(cardCount[0]).length());
                    }
                });
                edtCount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The text watcher is the only path from typed input into cardCount: empty
                        // text gives 1, zero gives 0, and other text gives its parsed value.
                        String e = editable.toString();
                        if (!TextUtils.isEmpty(e)) {
                            // Leading zeros are cut back to the last zero, for example "007"
                            // becomes "07" and "00" becomes "0", and both parse to the intended
                            // number.
                            if (e.startsWith("0")) {
                                e = e.substring(e.lastIndexOf("0"));
                            }
                            // Text beyond int range is taken as above any returnable limit.
                            try {
                                if (Integer.valueOf(e) >= 1) {
                                    cardCount[0] = Integer.valueOf(e);
                                } else {
                                    // A parsed value of 0 is stored as 0 so that confirming shows
                                    // the zero-quantity warning.
                                    cardCount[0] = 0;
                                }
                            } catch (NumberFormatException ex) {
                                cardCount[0] = Integer.MAX_VALUE;
                            }
                        } else {//无输入
                            cardCount[0] = 1;
                        }
                    }
                });

                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setTitle("修改售后数量")
                        .setView(view1)
                        .setPositiveButton(R.string.ec_string_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // On confirm, 0 is rejected and any value above the returnable
                                // limit is rejected; for example, with maxCount 3, entering 5
                                // keeps COUNT unchanged.
                                if (cardCount[0]>0) {
                                    if (cardCount[0] <= maxCount) {
                                        item.setField(CommonOb.ShopCartItemFields.COUNT, cardCount[0]);
                                        // Rebinding the row through convert refreshes the count
                                        // text and the minus background from the new COUNT value.
                                        notifyItemChanged(helper.getLayoutPosition());
                                    } else {
                                        ToastUtils.show("售后数量不能超过可售后数量");
                                    }
                                }else {
                                    ToastUtils.show("数量不能为0");
                                }
                            }
                        }).setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                // The keyboard is requested once the dialog is visible so the number field can be
                // edited at once.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edtCount, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                // Hides the keyboard on every dismissal, whether by confirm, cancel or back, so it
                // does not stay open over the list.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtCount.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                });
                dialog.show();
            }
        });
    }
}
