/*
 * Builds, caches and filters the country-code list behind a phone-number country picker. rxAll
 * creates the full list on an IO thread, stores it in the shared BaseLruCache, and hands it to the
 * subclass's syncSuccess on the main thread. rxSearch later reads that cached copy and filters it.
 * It then delivers either the whole cache or a filtered copy with a rebuilt side index through the
 * same syncSuccess callback. rxAll must therefore have completed before rxSearch is called.
 */
package com.qualeno.account.sub.model;

import android.text.TextUtils;

import com.qualeno.baseui.manager.BaseLruCache;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class RxEntity {
    /**
     * Cache key shared by rxAll, which writes the entry, and rxSearch, which reads it.
     */
    public static String COUNTRY_LRU_KEY = "countrylrukey";

    /**
     * The result is stored in the cache before syncSuccess runs, so a search triggered from inside
     * syncSuccess already finds it.
     */
    public void rxAll() {
        Observable.<CountryRegionCacheEntity>create(e -> {
            e.onNext(getCountryRegionEntity());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountryRegionCacheEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CountryRegionCacheEntity value) {
                        //存在缓存中
                        BaseLruCache.getInstance().set(COUNTRY_LRU_KEY, value);
                        syncSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Places the common countries first, all under one "*" index entry at position 0, followed by
     * every ISO country code. The common ones therefore appear twice. A new index entry starts
     * whenever the first letter changes from the previous code. With five common entries, the
     * first ISO code lands at position 5.
     */
    private CountryRegionCacheEntity getCountryRegionEntity() {
        String[] countryIds = Locale.getISOCountries();
        List<CountryPhoneCodeEntity> phoneCodeEntities = new ArrayList<>();
        List<SideBarIndexEntity> sideBarIndexEntities = new ArrayList<>();
        CountryRegionCacheEntity cacheEntity = new CountryRegionCacheEntity();
        String[] common = getCommonCountry();
        for (int i = 0; i < common.length; i++) {
            CountryPhoneCodeEntity phoneCodeEntity = new CountryPhoneCodeEntity();
            phoneCodeEntity.setCode(common[i]);
            phoneCodeEntity.sort = "常用国家或地区";
            phoneCodeEntities.add(phoneCodeEntity);
            if (i == 0) {
                SideBarIndexEntity sideBarIndexEntity = new SideBarIndexEntity();
                sideBarIndexEntity.startPosition = i;
                sideBarIndexEntity.sort = "*";
                sideBarIndexEntities.add(sideBarIndexEntity);
            }
        }
        // Starting from the empty string guarantees that the first ISO code always opens a new
        // index entry.
        String sort = "";
        for (int i = 0; i < countryIds.length; i++) {
            String aCountryId = countryIds[i];
            CountryPhoneCodeEntity phoneCodeEntity = new CountryPhoneCodeEntity();
            phoneCodeEntity.setCode(aCountryId);
            phoneCodeEntities.add(phoneCodeEntity);
            if (!TextUtils.equals(sort, phoneCodeEntity.sort)) {
                sort = phoneCodeEntity.sort;
                SideBarIndexEntity sideBarIndexEntity = new SideBarIndexEntity();
                // Offset by the common block so that the position indexes the combined list.
                sideBarIndexEntity.startPosition = i + common.length;
                sideBarIndexEntity.sort = phoneCodeEntity.sort;
                sideBarIndexEntities.add(sideBarIndexEntity);
            }
        }
        cacheEntity.phoneCodeEntities = phoneCodeEntities;
        cacheEntity.sideBarIndexEntities = sideBarIndexEntities;
        return cacheEntity;
    }

    private String[] getCommonCountry() {
        String[] countries = {"CN", "TW", "HK", "US", "JP"};
        return countries;
    }

    /**
     * Called on the main thread with either the full or the filtered data.
     */
    public abstract void syncSuccess(CountryRegionCacheEntity cacheEntity);

    /**
     * The search currently running, if any. It is kept so a newer query can cancel the older one.
     */
    private Disposable searchDisposable;

    /**
     * Disposing the previous subscription first stops a slower, older query from delivering its
     * result after a newer one. An empty query returns the cached data unchanged.
     */
    public void rxSearch(CharSequence s) {
        CountryRegionCacheEntity cacheEntity = (CountryRegionCacheEntity) BaseLruCache.getInstance().get(COUNTRY_LRU_KEY);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (TextUtils.isEmpty(s)) {
            syncSuccess(cacheEntity);
        } else {
            CountryRegionCacheEntity result = new CountryRegionCacheEntity();
            List<CountryPhoneCodeEntity> phoneCodeEntities = new ArrayList<>();
            List<SideBarIndexEntity> sideBarIndexEntities = new ArrayList<>();
            // One-element arrays let the lambdas update the running group key and position,
            // because captured locals must be effectively final.
            String[] searchSort = {""};
            int[] searchIndex = {0};
            searchDisposable = Observable.fromIterable(cacheEntity.phoneCodeEntities)
                    .filter(countryPhoneCodeEntity -> {
                        // Plain contains, so matching is case-sensitive on the localized name.
                        return countryPhoneCodeEntity.getCountryDisplayName().contains(s);
                    })
                    .map((countryPhoneCodeEntity) -> {
                        phoneCodeEntities.add(countryPhoneCodeEntity);
                        // The side index is rebuilt against the filtered list. If the matches are
                        // one common entry followed by two "C" names, the entries become "常用国家或地区"
                        // at 0 and "C" at 1.
                        if (!TextUtils.equals(searchSort[0], countryPhoneCodeEntity.sort)) {
                            searchSort[0] = countryPhoneCodeEntity.sort;
                            SideBarIndexEntity sideBarIndexEntity = new SideBarIndexEntity();
                            sideBarIndexEntity.startPosition = searchIndex[0];
                            sideBarIndexEntity.sort = countryPhoneCodeEntity.sort;
                            sideBarIndexEntities.add(sideBarIndexEntity);
                        }
                        searchIndex[0]++;
                        return result;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {

                            },
                            e -> {

                            }, () -> {
                                // The lists are attached only on completion, so syncSuccess
                                // receives the full set of matches.
                                result.phoneCodeEntities = phoneCodeEntities;
                                result.sideBarIndexEntities = sideBarIndexEntities;
                                syncSuccess(result);
                            });
        }
    }
}
