// Stand-in for TalkingData (not served here): an analytics service that records nothing.
package com.tendcloud.tenddata;

public class TalkingDataSDK {
    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
    }
}
