/*
 * Feeds a market panel pager that appears to loop. It reports 300 pages per real entry, maps each
 * page to an entry with a modulo, and in finishUpdate jumps back from either end to a page that
 * shows the same entry. Page views are pooled: destroyed views go into mViewList, and getView
 * reuses and rebinds them. Each page's ViewHolder shows up to three symbols of one MarketEntity,
 * each with a name, a price and a colored change rate, and sends taps on the page or on a symbol
 * to their links.
 */
package com.qualeno.newsmain.Main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.DecimalFormatUtils;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.pannel.MarketEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PannelPagerAdapter extends PagerAdapter {

    private Context context;
    private List<MarketEntity> mDatas;
    /**
     * Detached page views waiting for reuse; getView takes from the front and inflates a new view
     * only when the pool is empty.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Pages reported per real entry; with 4 entries getCount is 1200.
     */
    private int MULTIPLE_COUNT = 300;

    public PannelPagerAdapter(Context context, List<MarketEntity> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Because getItemPosition returns POSITION_NONE, the notify destroys every live page and
     * rebuilds it from the new list.
     */
    public void setData(List<MarketEntity> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // Guards the modulo against division by zero; with 4 entries, page 9 maps to entry 1.
        if (realCount == 0) {
            return 0;
        }
        return position % realCount;
    }

    @Override
    public int getCount() {
        return getRealCount() * MULTIPLE_COUNT;
    }

    /**
     * 真实的Count
     */
    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view goes back to the pool instead of being dropped.
        mViewList.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pool views are detached in destroyItem, and the parent check still keeps addView from
        // throwing if a view is attached elsewhere.
        View view = getView(container, toRealPosition(position));
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    private View getView(ViewGroup container, int position) {
        View view;
        ViewHolder holder;
        if (mViewList.isEmpty()) {
            // Inflated with attachToRoot false, because instantiateItem adds the view to the
            // container itself.
            view = LayoutInflater.from(context).inflate(R.layout.news_viewpager_item_pannel, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = mViewList.remove(0);
            holder = (ViewHolder) view.getTag();
        }
        // Every reuse rebinds the view; cells beyond the new symbol count may keep old text but
        // are hidden.
        holder.bindData(mDatas.get(position));
        return view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (container instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) container;
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                viewPager.setCurrentItem(getRealCount(), false);
            } else if (currentItem == getCount() - 1) {
                viewPager.setCurrentItem(getRealCount() - 1, false);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Holds one page's three cells with their child views, and the entity last bound so that the
     * cell click handlers can read its symbols.
     */
    static class ViewHolder {
        @BindView(R.id.first)
        View first;
        @BindView(R.id.second)
        View second;
        @BindView(R.id.third)
        View third;
        TextView firstAssertName;
        TextView firstCount;
        IconView firstRange;
        TextView secondAssertName;
        TextView secondCount;
        IconView secondRange;
        TextView thirdAssertName;
        TextView thirdCount;
        MarketEntity entity;
        IconView thirdRange;
        View view;

        /**
         * Binding fills first, second and third before the child lookups; all three cells use the
         * same child ids, so each lookup is scoped to its own cell.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            firstAssertName = first.findViewById(R.id.assert_name);
            firstCount = first.findViewById(R.id.count);
            firstRange = first.findViewById(R.id.range);
            secondAssertName = second.findViewById(R.id.assert_name);
            secondCount = second.findViewById(R.id.count);
            secondRange = second.findViewById(R.id.range);
            thirdAssertName = third.findViewById(R.id.assert_name);
            thirdCount = third.findViewById(R.id.count);
            thirdRange = third.findViewById(R.id.range);
        }


        private void bindData(MarketEntity bean) {
            // Tapping the page itself opens the bound article's uri; the listener is replaced on
            // every bind.
            view.setOnClickListener(v -> {
                TraceUtils.onEvent(view.getContext(), "home_globalassets", "文章");
                RouterHelper.open(bean.article.uri, view.getContext());
            });

            List<MarketEntity.SymbolsBean> datas = bean.symbols;
            entity = bean;
            // With fewer than three symbols, filling stops at the first missing index. Cells without
            // a symbol are hidden.
            first.setVisibility(datas.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            second.setVisibility(datas.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            third.setVisibility(datas.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            try {
                // One two-decimal format is shared by all three cells for the change rate.
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                MarketEntity.SymbolsBean symbolsBean = datas.get(0);
                setView(firstAssertName, firstCount, firstRange, symbolsBean, decimalFormat);
                symbolsBean = datas.get(1);
                setView(secondAssertName, secondCount, secondRange, symbolsBean, decimalFormat);
                symbolsBean = datas.get(2);
                setView(thirdAssertName, thirdCount, thirdRange, symbolsBean, decimalFormat);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * The price uses the symbol's own precision. A negative change rate gets the down icon and
         * color, while zero and positive rates get the up ones. The rate shows two decimals and a
         * percent sign, so -1.234 becomes -1.23%, placed after the icon with two spaces between.
         */
        private void setView(TextView assertName, TextView countView, IconView range, MarketEntity.SymbolsBean symbolsBean, DecimalFormat decimalFormat) {
            assertName.setText(symbolsBean.prod_name);
            countView.setText(DecimalFormatUtils.format(symbolsBean.price_precision, symbolsBean.last_price));
            Context context = assertName.getContext();
            if (symbolsBean.px_change_rate < 0) {
                setColor(false, range);
                String icons = context.getString(R.string.icon_sort_down);
                String ranges = decimalFormat.format(symbolsBean.px_change_rate) + "%";
                StringUtils.setKeywordsSize(StringUtils.combineString(icons, "  ", ranges), range, ranges, 10);
            } else {
                setColor(true, range);
                String icons = context.getString(R.string.icon_sort_up);
                String ranges = decimalFormat.format(symbolsBean.px_change_rate) + "%";
                StringUtils.setKeywordsSize(StringUtils.combineString(icons, "  ", ranges), range, ranges, 10);
            }
        }

        /**
         * Reads the isGreenColor flag from the config preferences, false by default, and swaps
         * which of the two colors marks a rise and which a fall.
         */
        public void setColor(boolean up, IconView range) {
            boolean isGreenColor = SharedPrefsUtil.getBoolean("config", "isGreenColor", false);
            if (isGreenColor) {
                if (up) {
                    range.setTextColor(Color.parseColor("#22c760"));
                } else {
                    range.setTextColor(Color.parseColor("#ff433e"));
                }
            } else {
                if (up) {
                    range.setTextColor(Color.parseColor("#ff433e"));
                } else {
                    range.setTextColor(Color.parseColor("#22c760"));
                }
            }
        }

        /**
         * Logs the event and opens the market route for the first symbol's code; does nothing
         * before the first bind or when the entity has no symbols.
         */
        @OnClick(R.id.first)
        void responseToFirst() {
            if (entity == null)
                return;
            if (entity.symbols.size() > 0) {
                TraceUtils.onEvent(view.getContext(), "home_globalassets", "行情");
                RouterHelper.open("wscn://qualeno.com/markets/stock/" + entity.symbols.get(0).code, third.getContext());
            }
        }

        /**
         * Same as responseToFirst for the second symbol; needs at least two symbols.
         */
        @OnClick(R.id.second)
        void responseToSecond() {
            if (entity == null)
                return;
            if (entity.symbols.size() > 1) {
                TraceUtils.onEvent(view.getContext(), "home_globalassets", "行情");
                RouterHelper.open("wscn://qualeno.com/markets/stock/" + entity.symbols.get(1).code, third.getContext());
            }
        }

        /**
         * Same as responseToFirst for the third symbol; needs at least three symbols.
         */
        @OnClick(R.id.third)
        void responseToThird() {
            if (entity == null)
                return;
            if (entity.symbols.size() > 2) {
                TraceUtils.onEvent(view.getContext(), "home_globalassets", "行情");
                RouterHelper.open("wscn://qualeno.com/markets/stock/" + entity.symbols.get(2).code, third.getContext());
            }
        }
    }
}
