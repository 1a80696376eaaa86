// Stand-in for Huawei's signed-in account (not rebuilt).
package com.huawei.hms.support.account.result;

public class AuthAccount {
}
