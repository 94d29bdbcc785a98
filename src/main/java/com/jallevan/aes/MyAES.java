package com.jallevan.aes;

public class MyAES {
    static {
        System.loadLibrary("AES");
    }

    public static native String AESDecode(String text);
}
