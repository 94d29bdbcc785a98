package com.zendevo.myrsa;

public class MyRSA {
    static {
        try {
            System.loadLibrary("Rsa");
        } catch (Exception e) {
            // a failed library load is ignored here
        }
    }

    public static native int loadRSAPublicKey(String key);

    public static native int unloadRSAPublicKey();

    public static native byte[] encryptRSA(String text);
}
