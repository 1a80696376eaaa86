// Stand-in for Huawei's ad reward (not rebuilt).
package com.huawei.hms.ads.reward;

public class Reward {
}
