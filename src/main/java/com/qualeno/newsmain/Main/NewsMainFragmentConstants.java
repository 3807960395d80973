/*
 * Registers the news routes: each host-plus-path key maps to the fragment class that
 * getFragmentFromURL in NewsMainFragment creates. The newest section gets NewsGlobalFragment; the
 * other sections and the bare news path get NewsCustomFragment. Keys have no scheme and no leading
 * slash, matching the host and encoded path joined by that lookup.
 */
package com.qualeno.newsmain.Main;

import com.qualeno.global.router.FragmentConstant;
import com.qualeno.newsmain.Sub.NewsCustomFragment;
import com.qualeno.newsmain.Sub.NewsGlobalFragment;

public class NewsMainFragmentConstants {

    public static void setFragmentRouter() {
        FragmentConstant.put("weexcn.com/news/newest", NewsGlobalFragment.class);
        FragmentConstant.put("weexcn.com/news/important", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news/strategy", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news/opinion", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news/education", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news/money", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news/industry", NewsCustomFragment.class);
        FragmentConstant.put("weexcn.com/news", NewsCustomFragment.class);
    }
}
