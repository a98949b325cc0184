/*
 * Groups a LoginInfo and a MineInfo into one object. It loads nothing itself, and both references
 * stay null unless passed to the constructor or setters.
 */
package com.cyvonex.study.database.bean;

public class UserInfo
{

    private LoginInfo loginInfo;

    private MineInfo mineInfo;

    public UserInfo(LoginInfo loginInfo, MineInfo mineInfo) {
        this.loginInfo = loginInfo;
        this.mineInfo = mineInfo;
    }

    public UserInfo() {
    }

    public LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public MineInfo getMineInfo() {
        return this.mineInfo;
    }

    public void setMineInfo(MineInfo mineInfo) {
        this.mineInfo = mineInfo;
    }
}
