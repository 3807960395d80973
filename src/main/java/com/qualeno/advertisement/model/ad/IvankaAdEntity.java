/*
 * Holds one ad as parsed from JSON: its resources, tags and event URLs. dispatch sorts the events
 * into impression and click URL lists, which onImpression and onClick then send, each URL through
 * its own TrackEventApi request. Image resources are filtered by kind and cached on first request.
 * The tracking lists, cache and timestamp are left out of JSON serialization, but the lists and
 * cache are carried through a Parcel with the public fields.
 */
package com.qualeno.advertisement.model.ad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.qualeno.advertisement.ad.TrackEventApi;
import com.qualeno.advertisement.model.ad.child.EventEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.advertisement.model.ad.child.TagEntity;
import com.qualeno.baseui.adapter.IDifference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IvankaAdEntity implements Parcelable, IDifference {

    public String id;
    public String vendor;
    public String title;
    public String landing_uri;
    public Map<String, String> vendor_args;
    public boolean landing_browser;
    public List<ResourceEntity> resources;
    public List<EventEntity> events;
    public List<TagEntity> tags;
    /**
     * Cache for getImageResource; it stays null until first requested, then holds the filtered
     * list.
     */
    @JSONField(serialize = false)
    List<ResourceEntity> imageResources;
    /**
     * Impression and click URLs, filled by dispatch or the add methods; the no-arg constructor
     * starts both as empty lists.
     */
    @JSONField(serialize = false)
     private List<String> impressions;
    @JSONField(serialize = false)
     private List<String> clicks;

    private List<String> getImpressions() {
        return impressions;
    }

    private List<String> getClicks() {
        return clicks;
    }

    public void addImpression(String url){
        impressions.add(url);
    }
    public void addClick(String url){
        clicks.add(url);
    }

    /**
     * Sends every collected click URL with no rate limit, unlike onImpression.
     */
    public void onClick() {
        for (String string : getClicks()) {
            sendUrl(string);
        }
    }

    public IvankaAdEntity() {
        impressions = new ArrayList<>();
        clicks = new ArrayList<>();
    }

    public static final Creator<IvankaAdEntity> CREATOR = new Creator<IvankaAdEntity>() {
        @Override
        public IvankaAdEntity createFromParcel(Parcel in) {
            return new IvankaAdEntity(in);
        }

        @Override
        public IvankaAdEntity[] newArray(int size) {
            return new IvankaAdEntity[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected IvankaAdEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        landing_uri = in.readString();
        vendor = in.readString();

        // vendor_args is rebuilt from a pair count followed by that many key and value strings.
        int count = in.readInt();
        vendor_args = new HashMap<>(count);
        for(int i = 0; i < count; i++){
            String key = in.readString();
            String value = in.readString();
            vendor_args.put(key,value);
        }

        landing_browser = in.readByte() != 0;

        resources = in.createTypedArrayList(ResourceEntity.CREATOR);
        events = in.createTypedArrayList(EventEntity.CREATOR);
        tags = in.createTypedArrayList(TagEntity.CREATOR);
        impressions = in.createStringArrayList();
        clicks = in.createStringArrayList();

        imageResources = in.createTypedArrayList(ResourceEntity.CREATOR);
    }

    /**
     * downTime starts at 0, so the first call always sends. Example: a send at 5000 ms sets
     * downTime to 5000; a call at 5800 (gap 800) is skipped, and one at 6200 (gap 1200) sends.
     * Math.abs also lets a clock set back by more than a second trigger a send.
     */
    public void onImpression() {
        // report impressions at most once per second
        if (Math.abs(downTime - System.currentTimeMillis()) > 1000) {
            for (String string : getImpressions()) {
                sendUrl( string);
            }
            downTime = System.currentTimeMillis();
        }
    }

    /**
     * Each URL gets a new Bundle under the key url and its own started TrackEventApi.
     */
    private void sendUrl( String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        new TrackEventApi(bundle).start();
    }

    @JSONField(serialize = false)
    private long downTime = 0;

    public String getTagDisplayName(){
        return tags != null && tags.size() > 0 ? tags.get(0).display_name : "";
    }

    @JSONField(serialize = false)
    public ResourceEntity getFirstResource() {
        return resources != null && resources.size() > 0 ? resources.get(0) : null;
    }

    @JSONField(serialize = false)
    public List<ResourceEntity> getImageResource() {
        // Filters resources for kind image once and stores the result, so later changes to
        // resources are not reflected here.
        return imageResources == null?imageResources = getResourcesByKind("image"):imageResources;
    }
    @JSONField(serialize = false)
    public List<ResourceEntity> getResourcesByKind(String type) {
        List<ResourceEntity> list = new ArrayList<>();
        for (ResourceEntity entity : resources) {
            // TextUtils.equals treats two nulls as equal, so a null type keeps resources whose
            // kind is null.
            if(TextUtils.equals(entity.kind,type)){
                list.add(entity);
            }
        }
        return list;
    }
    @JSONField(serialize = false)
    public ResourceEntity getFirstImageResource() {
        // getImageResource fills imageResources before the size check, so the direct field access
        // that follows reads the same list.
        return getImageResource().size() > 0 ?imageResources.get(0):null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces both URL lists, dropping anything added earlier with addImpression or addClick.
     * Each URI is kept once per kind in first-seen order, and events of any other kind are
     * ignored. Example: events impression A, click B, impression A give impressions [A] and clicks
     * [B].
     */
    public void dispatch() {
        impressions = new ArrayList<>();
        clicks = new ArrayList<>();
        for (EventEntity entity : events) {
            if(TextUtils.equals(entity.kind,"impression")){
                if(!impressions.contains(entity.uri)){
                    impressions.add(entity.uri);
                }
            } else if(TextUtils.equals(entity.kind,"click")){
                if(!clicks.contains(entity.uri)){
                    clicks.add(entity.uri);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(landing_uri);
        dest.writeString(vendor);
        // The count goes first so the reader knows how many key/value pairs follow. A null
        // vendor_args is written as zero pairs.
        Map<String, String> args = vendor_args != null ? vendor_args : new HashMap<String, String>();
        dest.writeInt(args.size());
        for(Map.Entry<String, String> entry : args.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeByte((byte) (landing_browser ? 1 : 0));
        dest.writeTypedList(resources);
        dest.writeTypedList(events);
        dest.writeTypedList(tags);
        dest.writeStringList(impressions);
        dest.writeStringList(clicks);
        // imageResources is written even while still null; the reader then gets null back and the
        // cache is rebuilt on demand.
        dest.writeTypedList(imageResources);
    }

    @Override
    public String getUniqueId() {
        return id;
    }
}
