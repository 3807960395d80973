/*
 * Maps three more URL patterns to NewsLiveDetailActivity, besides the https pattern in its
 * annotation. Two are built by String.format, inserting a host string into a wscn pattern that
 * ends in :nid; the third is a fixed wscn address with no nid part.
 */
package com.qualeno.newsdetail;

import com.kronos.router.BindModule;
import com.kronos.router.Router;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;

@BindModule("newsdetail")
public class NewsDetailRouterInit {
    public static void routerInit(){
        Router.map(String.format("wscn://%s/node/livenews/detail/:nid", "http://host.example"), NewsLiveDetailActivity.class);
        Router.map(String.format("wscn://%s/livenews/detail/:nid", "http://host.example"), NewsLiveDetailActivity.class);
        Router.map("wscn://qualeno.com/newslivedetail", NewsLiveDetailActivity.class);

    }

}
