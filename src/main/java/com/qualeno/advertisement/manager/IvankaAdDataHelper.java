/*
 * Fetches the materials for one ad id and hands them to a binder on the main thread. First, each
 * item in the response is dispatched and its first resource goes to the handler the local factory
 * picks for that resource's kind, so zip resources start a download. Then the whole list goes to
 * the binder. Errors are printed and otherwise dropped.
 */
package com.qualeno.advertisement.manager;

import android.os.Bundle;

import com.qualeno.advertisement.ad.IvankaAdApi;
import com.qualeno.advertisement.ad.IvankaAdBinder;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.helper.utils.rx.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IvankaAdDataHelper {
    public static void bind(IvankaAdBinder ivankaAdBinder, String id){
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        new IvankaAdApi(bundle).observable()
                .doOnNext(ivankaAdListEntity -> {
                    // This step sits before observeOn, so dispatch and resource handling finish
                    // before the list is switched to the main thread.
                    for (IvankaAdEntity ivankaAdEntity: ivankaAdListEntity.items) {
                        ivankaAdEntity.dispatch();
                        // A new factory is built for each item. Kinds other than zip get null and
                        // are skipped.
                        IvankaResourceRunnable ivankaResourceRunnable  =new LocalIvankaResourceFactory().factory(ivankaAdEntity.getFirstResource().kind);
                        if(ivankaResourceRunnable!=null) {
                            //处理相关的资源文件
                            ivankaResourceRunnable.doResource(ivankaAdEntity.getFirstResource());
                        }
                    }
                })
                .subscribeOn(RxUtils.getSchedulerIo())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<IvankaAdListEntity>() {
                    @Override
                    public void accept(IvankaAdListEntity ivankaAdEntity) throws Exception {
                       ivankaAdBinder.bindIvankaAd(ivankaAdEntity);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(ivankaAdListEntity -> { }, throwable -> { });
    }
}
