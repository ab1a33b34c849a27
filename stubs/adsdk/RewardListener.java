// Stand-in for the ad SDK's reward listener: told the reward a shown ad earned.
package adsdk;

import reward.RewardInfo;

public interface RewardListener {
    void onUserEarnedReward(RewardInfo reward);
}
