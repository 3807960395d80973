// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMWeb: a web link card of a share.
// Nothing is shared here (see ShareAction), so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
