package com.qualeno.newsdetail;

import com.qualeno.global.router.FragmentConstant;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;

public class NewsDetailFragmentInit {
    public static void setFragmentRouter(){
        // Lets code that looks fragments up by name open CommentDialogFragment through the key
        // commentreplydialog.
        FragmentConstant.put("commentreplydialog",CommentDialogFragment.class);
    }
}
