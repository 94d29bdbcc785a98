package com.welrolio.myipcviewerprodex;

public class PrefKeys {
    public static String accessTokenKey = "accessToken";
    public static String refreshTokenKey = "refreshToken";
    public static String openIdKey = "openId";
    public static String tokenExpiresKey = "tokenExpires";
    public static String isLoginKey = "isLogin";
    public static String deviceUniqueKey = "deviceunique";

    public static String userTagKey = "usertag";
    public static String pushServerKey = "pushserver";
    public static String hasCameraSupportPushKey = "hascamerasupportpush";
    public static String cloudServerUrlKey = "cloudserverurl";

}
