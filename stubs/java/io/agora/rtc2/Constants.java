// Stand-in for Agora RTC 4.x io.agora.rtc2.Constants: the channel profile and client role the app sets.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
