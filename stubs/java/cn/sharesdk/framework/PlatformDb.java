// Stand-in for the share SDK's cn.sharesdk.framework.PlatformDb: the signed-in account's data;
// sign-in never succeeds here, so it is always empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String exportData() {
        return "{}";
    }
}
