/*
 * Carries a LoginStatus value, LOGIN or LOGINOUT, fixed at construction and read through
 * getLoginStatus.
 */
package com.hello.music.ui.login;

public class LoginStatusEvent {

    private LoginStatus loginStatus;

    public LoginStatusEvent(LoginStatus loginStatus){
        this.loginStatus = loginStatus;
    }

    public LoginStatus getLoginStatus(){
        return this.loginStatus;
    }
    // 这里定义登陆状态
    public enum LoginStatus {
        LOGIN,LOGINOUT
    }
}
