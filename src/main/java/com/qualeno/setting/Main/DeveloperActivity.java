/*
 * Developer screen with four jobs: a switch stored as "isRelease" in shared preferences, a log of
 * storage use in the app's files directory, a button that copies the Realm database to the SD
 * card, and the stored "regId" shown in a view that copies its text on tap. ButterKnife.bind in
 * doInitSubViews fills devModeSwitch and btn, so it has to run before either is used. File work
 * runs on the RxJava io scheduler, away from the main thread.
 */
package com.qualeno.setting.Main;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.data.Realm.RealmManager;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.setting.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@BindRouter(urls = "wscn://qualeno.com/developer")
public class DeveloperActivity extends BaseActivity {

    private static final String TAG = DeveloperActivity.class.getSimpleName();
    @BindView(R.id.btn_realm)
    Button btn;

    @BindView(R.id.devModeSwitch)
    SettingItemView devModeSwitch;


    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_developer;
    }


    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        ButterKnife.bind(this);
        // A saved value wins, and ServerAPI.isRelease() is only the fallback when nothing has been
        // saved yet.
        boolean isRelease = SharedPrefsUtil.getBoolean("isRelease", ServerAPI.isRelease());
        devModeSwitch.setCheckboxChecked(isRelease);
        // Each toggle writes to preferences at once, so the next visit reads the new value at the
        // line above.
        devModeSwitch.setCheckChangListener(
                (v, isChecked) -> SharedPrefsUtil.save("isRelease", isChecked));
        // A one-item Observable moves showRealmSize onto an io thread; the emitted item is
        // ignored.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showRealmSize();
                    }
                });

    }

    @OnClick(R.id.btn_realm)
    public void realmClick() {
        // The copy runs inside map on the io thread, so the "copy done!" log appears only after
        // copyRealmToSdCard returns.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    RealmManager.copyRealmToSdCard(this);
                    return s;
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.d(TAG, "copy done!");

                    }
                });
    }

    /**
     * Logs the total size of the whole files directory tree, then the File.length of each
     * top-level entry whose name contains "realm".
     */
    private void showRealmSize() {
        File filesDir = getFilesDir();
        Log.d(TAG, "total:" + FileUtils.byteCountToDisplaySize(sizeOfTree(filesDir)));
        for (File file : filesDir.listFiles()) {
            if (file.getName().contains("realm")) {
                Log.i(TAG, file.getName() + "->" + FileUtils.byteCountToDisplaySize(file.length()));
            }
        }
    }

    /**
     * Adds sizes recursively: a file returns its length, and a directory returns the sum of its
     * children. A listing that comes back null counts as 0. For example, a directory holding files
     * of 100 and 200 bytes plus a subdirectory with one 50-byte file gives 350.
     */
    private static long sizeOfTree(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOfTree(child);
            }
        }
        return size;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Shows the registration id saved under "regId" in shared preferences.
        String regId = SharedPrefsUtil.getString("regId");
        mViewQuery.setText(R.id.tv_device_token, regId);
        TextView tt = (TextView) mViewQuery.findViewById(R.id.tv_device_token);
        // The null check covers a layout without tv_device_token. A tap copies whatever text the
        // view currently shows.
        if (tt != null)
            tt.setOnClickListener(v -> {
                CharSequence text = tt.getText();
                StringUtils.copyToClipboard(text);
            });
    }

}
