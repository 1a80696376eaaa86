// Stand-in for Huawei's ad video controls (not rebuilt).
package com.huawei.hms.ads;

public class VideoOperator {
}
