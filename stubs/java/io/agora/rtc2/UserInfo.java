// Stand-in for Agora RTC 4.x io.agora.rtc2.UserInfo: a user's id and account name.
package io.agora.rtc2;

public class UserInfo {
    public int uid;
    public String userAccount;
}
