/*
 * Remembers the last login's user name and password for the login form.
 */
package com.hello.music.data;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Both values go to the SPUtils store under fixed keys, so they outlive the process; each save
 * overwrites the previous one, and the two keys are written independently.
 */
public class DemoRepository extends BaseModel {

    public void saveUserName(String userName) {
        SPUtils.getInstance().put("UserName", userName);
    }

    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);
    }

    public String getUserName() {
        return SPUtils.getInstance().getString("UserName");
    }

    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }
}
