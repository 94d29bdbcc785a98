package com.welrolio.util;

public final class Utils {}
