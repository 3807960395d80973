/*
 * Registers TopicTabFragment under the topics URL key in FragmentConstant when initRouter is
 * called.
 */
package com.qualeno.topic;

import com.kronos.router.BindModule;
import com.qualeno.global.router.FragmentConstant;
import com.qualeno.topic.sub.TopicTabFragment;

@BindModule("topic")
public class TopicRouter
{

    public static void initRouter() {
        //专题
        FragmentConstant.put("weexcn.com/news/topics", TopicTabFragment.class);
    }

}
