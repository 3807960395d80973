/*
 * A full-width dialog that lists countries with their phone codes under sticky letter headers,
 * with a search box and a letter side bar for jumping through the list. Data comes from
 * BaseLruCache when a cached entry is present, and otherwise rxAll is called on the RxEntity.
 * Every CountryRegionCacheEntity that reaches updateView fills the adapter and the side bar
 * together and records the letter-to-position table that the side bar listener reads. Each text
 * change is forwarded to rxSearch. Tapping a row hands its entry to the registered callback and
 * closes the dialog.
 */
package com.qualeno.account.sub.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydanex.recycleritemclicksupport.RecyclerItemClickSupport;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.sub.adapter.SelectCountryRegionAdapter;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.account.sub.model.CountryRegionCacheEntity;
import com.qualeno.account.sub.model.RxEntity;
import com.qualeno.account.sub.model.SideBarIndexEntity;
import com.qualeno.account.sub.view.SelectCountryCallback;
import com.qualeno.account.sub.widget.WaveSideBar;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.manager.BaseLruCache;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.system.ScreenUtils;

import java.util.List;

public class SelectCountryRegionDialog extends BaseDialogFragment {
    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.recycleView)
    CustomRecycleView recycleView;
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.sidebar)
    WaveSideBar sideBar;
    /**
     * Letter sections from the last updateView call; this stays null until data arrives, which the
     * side bar listener checks for.
     */
    private List<SideBarIndexEntity> sideBarIndexEntities;
    private SelectCountryRegionAdapter adapter;
    /**
     * Typed with the nested SelectCountryCallback, which shadows the imported interface inside
     * this class.
     */
    SelectCountryCallback callback;

    /**
     * Every syncSuccess result is routed to updateView, which replaces the list being shown.
     */
    RxEntity rxEntity = new RxEntity() {
        @Override
        public void syncSuccess(CountryRegionCacheEntity cacheEntity) {
            updateView(cacheEntity);
        }
    };

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_dialog_select_country_region;
    }

    @Override
    public int getStyle() {
        return R.style.select_country_dialog_style;
    }

    @Override
    public void doInitSubViews(View currentView) {
        super.doInitSubViews(currentView);
        ButterKnife.bind(this, currentView);
        recycleView.setIsEndless(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SelectCountryRegionAdapter();
        // The sticky header decoration reads its headers from this same adapter instance, so the
        // two must stay paired if the adapter is ever replaced.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recycleView.addItemDecoration(headersDecor);
        recycleView.setAdapter(adapter);
        setListener();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, which keeps
        // the focused search field visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    private void setListener() {
        titleBar.setIconBackOnclickListener(view -> dismiss());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke, deletion or paste passes the whole current text to rxSearch, not
                // just the changed part.
                rxEntity.rxSearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sideBar.setOnSelectIndexItemListener(index -> {
            if (sideBarIndexEntities != null) {
                for (SideBarIndexEntity entity : sideBarIndexEntities) {
                    // Side bar index strings are compared with String.valueOf(sort). For example,
                    // index "C" matches the section whose sort prints as C, and the list scrolls
                    // so that its first row at startPosition sits at the top with offset 0. If
                    // nothing matches, or there is no data yet, the list stays where it is.
                    if (String.valueOf(entity.sort).equals(index)) {
                        ((LinearLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(entity.startPosition, 0);
                        return;
                    }
                }
            }
        });
        // Clearing the text on dismiss also fires onTextChanged, so rxSearch receives an empty
        // query and the next opening starts with an empty search box.
        setOnDismissListener(dialog -> search.setText(""));
        RecyclerItemClickSupport.addTo(recycleView)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    try {
                        if (callback != null) {
                            // The entry is read only when a callback is set, and dismiss follows
                            // either way. If an exception is thrown before dismiss, it is printed
                            // and the dialog stays open.
                            CountryPhoneCodeEntity entity = adapter.getItemAtPosition(position);
                            callback.onSelect(entity);
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @OnClick(R2.id.close_iconview)
    void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.close_iconview) {
            dismiss();
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The cached value may be any Parcelable. Only a CountryRegionCacheEntity is used; any
        // other type, or no entry at all, falls back to rxAll.
        final Parcelable object = BaseLruCache.getInstance().get(RxEntity.COUNTRY_LRU_KEY);
        if (object != null && object instanceof CountryRegionCacheEntity) {
            updateView((CountryRegionCacheEntity) object);
        } else {
            rxEntity.rxAll();
        }
    }

    private void updateView(CountryRegionCacheEntity cacheEntity) {
        // A null entity leaves the current list and side bar untouched.
        if (cacheEntity != null) {
            sideBarIndexEntities = cacheEntity.sideBarIndexEntities;
            adapter.setData(cacheEntity.phoneCodeEntities);
            // A full refresh is used because the whole list may have been replaced.
            adapter.notifyDataSetChanged();
            sideBar.setIndexItems(cacheEntity.sideBarIndexEntities);
        }
    }

    //如需要全屏，可以把宽跟高都改成全屏
    @Override
    public int getDialogWidth() {
        // The width equals the full screen width in pixels.
        return ScreenUtils.getScreenWidth();
    }


    public void setSelectCountryCallback(SelectCountryCallback callback) {
        // Only the latest callback is kept; a row tapped before any callback is set only closes
        // the dialog.
        this.callback = callback;
    }

    // The callback under the names its callers use; onSelect reaches their method.
    public interface SelectCountryCallback extends com.qualeno.account.sub.view.SelectCountryCallback {
        void onCountryClick(CountryPhoneCodeEntity entity);

        default void onSelect(CountryPhoneCodeEntity entity) {
            onCountryClick(entity);
        }
    }

    /**
     * Lets a caller implement only selectCountry: onSelect forwards to onCountryClick, which in
     * turn forwards to selectCountry.
     */
    public interface onSelectCountry extends SelectCountryCallback {
        void selectCountry(CountryPhoneCodeEntity entity);

        default void onCountryClick(CountryPhoneCodeEntity entity) {
            selectCountry(entity);
        }
    }

}
