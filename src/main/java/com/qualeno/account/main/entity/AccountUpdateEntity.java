package com.qualeno.account.main.entity;

import android.text.TextUtils;

/**
 * Extended profile, sent as extended_info of user/info/update. The JSON names follow the getters
 * (real_name, personal_link, ...). Gender is "male"/"female" on the server and 男/女 on screen.
 */
public class AccountUpdateEntity {
    private String gender;
    private String real_name;
    private String birthday;
    private String introduction;
    private String personal_link;
    private String position;
    private String education;
    private String income;
    private String hobby;
    private String industry;

    /**
     * The editor's copy of a profile; an empty one when there is no profile.
     */
    public static AccountUpdateEntity createUserEntity(AccountInfoEntity info) {
        AccountUpdateEntity entity = new AccountUpdateEntity();
        if (info == null) {
            return entity;
        }
        AccountUpdateEntity extended = info.extended_info;
        if (extended != null) {
            entity.real_name = extended.real_name;
            entity.birthday = extended.birthday;
            entity.introduction = extended.introduction;
            entity.personal_link = extended.personal_link;
            entity.position = extended.position;
            entity.education = extended.education;
            entity.income = extended.income;
            entity.hobby = extended.hobby;
            entity.industry = extended.industry;
            if (TextUtils.equals(extended.gender, "male")) {
                entity.gender = "男";
            } else if (TextUtils.equals(extended.gender, "female")) {
                entity.gender = "女";
            }
        }
        if (!TextUtils.isEmpty(info.introduction)) {
            entity.introduction = info.introduction;
        }
        return entity;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setRealName(String realName) {
        this.real_name = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPersonal_link() {
        return personal_link;
    }

    public void setPersonalLink(String personalLink) {
        this.personal_link = personalLink;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}
