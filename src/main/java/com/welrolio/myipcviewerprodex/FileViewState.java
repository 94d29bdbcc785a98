package com.welrolio.myipcviewerprodex;

public class FileViewState {
    public static boolean isSelectMode = false;
    
    public static boolean isEditMode = false;

    public static final String placeholderKey = null;
    public static String bitmapKey = "bitmap";
    public static String filenameKey = "filename";
    public static String filepathKey = "filepath";
    public static String fileidKey = "fileid";
    public static String dateKey = "date";
    public static String filePosKey = "filepos";
    public static String emptyValue = "";

    public static int invalidIndex = -1;
    public static int gridColumns = 2;
    public static int maxItems = 100;

    public static boolean isLoading = false;
    public static boolean isDownloading = false;
}
