/*
 * Edits the extended profile fields and saves them through EditUserInfoPresenter. doInitData asks
 * the presenter for the stored details, and the presenter hands them back through setData, which
 * fills every row. The birth date, sex, education and income rows open pickers that write the
 * chosen value straight into the row's right text. The title bar's second button gathers all rows
 * into one AccountUpdateEntity and sends it with updateDetail behind a progress dialog. The
 * presenter reports back through showToast and finishActivity.
 */
package com.qualeno.account.main.edit;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.main.entity.AccountUpdateEntity;
import com.qualeno.account.main.presenter.EditUserInfoPresenter;
import com.qualeno.account.main.view.IEditUserInfo;
import com.qualeno.account.main.widget.DateSelectDialog;
import com.qualeno.account.main.widget.SelectedListener;
import com.qualeno.account.main.widget.SelectedPopupWindow;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemEditTextView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.snack.MToastHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class EditUserInfoActivity extends BaseActivity<IEditUserInfo, EditUserInfoPresenter> implements IEditUserInfo {
    @BindView(R.id.dateOfBirth)
    SettingItemView dateOfBirth;
    @BindView(R.id.sex)
    SettingItemView sex;
    @BindView(R.id.education)
    SettingItemView education;
    @BindView(R.id.income)
    SettingItemView income;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.user_name)
    SettingItemEditTextView userName;
    @BindView(R.id.user_introduce)
    SettingItemEditTextView userIntroduce;
    @BindView(R.id.user_homepage)
    SettingItemEditTextView userHomepage;
    @BindView(R.id.user_position)
    SettingItemEditTextView userPosition;

    @BindView(R.id.user_interest)
    SettingItemEditTextView userInterest;
    @BindView(R.id.user_preference)
    SettingItemEditTextView userPreference;

    /**
     * These four picker rows are registered with mViewQuery, and their taps are the only ids that
     * onClick handles.
     */
    private int[] itemIds = {R.id.dateOfBirth, R.id.sex, R.id.education, R.id.income};

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_edit_userinfo;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitData() {
        mPresenter.getDetail();
    }

    @Override
    protected EditUserInfoPresenter doGetPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    public void doInitSubViews(View contentView) {
        mViewQuery.addClickListener(itemIds);
        super.doInitSubViews(contentView);
        // Binding with no root view uses the window decor view, which matches the one-argument
        // constructor in the view binding.
        ButterKnife.bind(this);
        setListener();
    }

    private void setListener() {
        // Only the title bar's second right button saves. There is no automatic save when the
        // screen is left.
        titleBar.setRightBtn2OnclickListener(v -> responseToSave());
    }

    private void responseToSave() {
        showDialog();
        AccountUpdateEntity updateModel = new AccountUpdateEntity();
        // The text "男" or a loaded "male" maps to "male". Anything else, including an empty row, is
        // saved as "female".
        updateModel.setGender(sex.getRightText().equals("男") || sex.getRightText().equals("male") ? "male" : "female");
        updateModel.setRealName(userName.getValue());
        // The birthday, education and income values are sent exactly as shown in their rows. This
        // is the picker or dialog text, or the value loaded by setData.
        updateModel.setBirthday(dateOfBirth.getRightText());
        updateModel.setIntroduction(userIntroduce.getValue());
        updateModel.setPersonalLink(userHomepage.getValue());
        updateModel.setEducation(education.getRightText());
        updateModel.setPosition(userPosition.getValue());
        updateModel.setIncome(income.getRightText());
        updateModel.setHobby(userInterest.getValue());
        updateModel.setIndustry(userPreference.getValue());

        mPresenter.updateDetail(updateModel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.dateOfBirth == id) {
            DateSelectDialog dateSelectDialog = new DateSelectDialog();

            // The picker starts on the current date, not on the birthday already shown in the row.
            Calendar selectCalendar = Calendar.getInstance();  // 设置一个默认的日期
            dateSelectDialog.setCalendar(selectCalendar);

            dateSelectDialog.setCallback(date -> {
                // The row is looked up again through mViewQuery when the callback fires. If it is
                // not found, the chosen date is dropped.
                SettingItemView itemView = (SettingItemView) mViewQuery.findViewById(R.id.dateOfBirth);
                if (itemView != null) itemView.setRightText(date);
            });
            dateSelectDialog.show(getFragmentManager(), "");

        } else if (R.id.sex == id) {
            selectSex();
        } else if (R.id.education == id) {
            selectEducation();
        } else if (R.id.income == id) {
            selectIncome();
        }
    }

    /**
     * One option list is shared by the three pickers. Each picker clears and refills it just
     * before calling showSelectPopWindow, so only the last-built options are ever shown.
     */
    private ArrayList<String> list = new ArrayList<>();


    private void selectIncome() {
        list.clear();
        list.add("5000以下");
        list.add("5000~8000");
        list.add("8000~15000");
        list.add("15000~20000");
        list.add("20000~30000");
        list.add("30000以上");
        final SettingItemView itemView = (SettingItemView) mViewQuery.findViewById(R.id.income);

        String result = "";
        // The row's current value is preselected when there is one. An empty row falls back to the
        // middle income band.
        if (!TextUtils.isEmpty(itemView.getRightText())) {
            result = itemView.getRightText();
        } else {
            result = "8000~15000";
        }

        showSelectPopWindow(result, new SelectedListener() {
            @Override
            public void onSelected(String selectedStr) {
                itemView.setRightText(selectedStr);
            }
        });
    }

    private void selectEducation() {
        list.clear();
        list.add("小学");
        list.add("初中");
        list.add("高中");
        list.add("本科");
        list.add("研究生");
        list.add("博士");
        final SettingItemView itemView = (SettingItemView) mViewQuery.findViewById(R.id.education);

        String result = "";
        // An empty education row preselects "本科".
        if (!TextUtils.isEmpty(itemView.getRightText())) {
            result = itemView.getRightText();
        } else {
            result = "本科";
        }

        showSelectPopWindow(result, new SelectedListener() {
            @Override
            public void onSelected(String selectedStr) {
                itemView.setRightText(selectedStr);
            }
        });
    }

    private void selectSex() {
        list.clear();
        list.add("男");
        list.add("女");
        final SettingItemView itemView = (SettingItemView) mViewQuery.findViewById(R.id.sex);

        String result = "";
        // An empty sex row preselects "男". A value loaded from the server is passed through as
        // stored, even if it is not one of the two options.
        if (!TextUtils.isEmpty(itemView.getRightText())) {
            result = itemView.getRightText();
        } else {
            result = "男";
        }

        showSelectPopWindow(result, new SelectedListener() {
            @Override
            public void onSelected(String selectedStr) {
                itemView.setRightText(selectedStr);
            }
        });
    }

    private void showSelectPopWindow(String result, SelectedListener listener) {
        final SelectedPopupWindow popupWindow = new SelectedPopupWindow(this);
        popupWindow.setSelectedStrs(list);
        popupWindow.setSelectedResult(result);
        // The popup is anchored to the bottom of the activity's content view. The listener is
        // attached right after the popup is shown.
        popupWindow.getPopupWindow().showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        popupWindow.setSelectedListener(listener);
    }

    @Override
    public void setData(AccountUpdateEntity userInfo) {
        // Each row is overwritten with the loaded value. The sex row takes the stored gender
        // string, which responseToSave also accepts as "male".
        userName.setText(userInfo.getReal_name());
        dateOfBirth.setRightText(userInfo.getBirthday());
        sex.setRightText(userInfo.getGender());
        userIntroduce.setText(userInfo.getIntroduction());
        userHomepage.setText(userInfo.getPersonal_link());
        education.setRightText(userInfo.getEducation());
        userPosition.setText(userInfo.getPosition());
        income.setRightText(userInfo.getIncome());
        userInterest.setText(userInfo.getHobby());
        userPreference.setText(userInfo.getIndustry());
    }

    @Override
    public void showToast(String msg) {
        MToastHelper.showToast(msg);
    }


    @Override
    public void finishActivity() {
        finish();
    }
}
