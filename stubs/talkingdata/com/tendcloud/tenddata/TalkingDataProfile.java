// Stand-in for TalkingData (not served here): a user profile for an analytics service that records nothing.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private TalkingDataProfile() {
    }

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }
}
