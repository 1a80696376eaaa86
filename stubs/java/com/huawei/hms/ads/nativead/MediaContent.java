// Stand-in for Huawei's native ad media (not rebuilt).
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
