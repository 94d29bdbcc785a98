/*
 * Turns a 48-bit day schedule into a flat list of "HH:mm" strings. Each bit is one half hour, with
 * bit 0 at midnight. Each consecutive pair in the list is the start and end of a run of set bits,
 * and a run that reaches the last slot ends at "24:00". Any exception makes the method return null
 * instead of a partial list.
 */
package com.welrolio.myipcviewerprodex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeSegmentParser {

    // Each bit is a 30-minute slot of the day; returns start/stop pairs as "HH:mm".
    public static ArrayList parseTimeSlots(long timeSlot) {
        ArrayList timeArray = null;
        try {
            String binaryString = Long.toBinaryString(timeSlot);
            // Padding to 48 digits makes index k line up with slot k after the reversal. A wider
            // value, such as the 64 digits of a negative long, is left as it is.
            if (binaryString.length() < 48) {
                int zerosToadd = 48 - binaryString.length();
                for (int i = 0; i < zerosToadd; i++) {
                    binaryString = "0" + binaryString;
                }
            }
            // reverse so that the lowest bit comes first
            char[] chars = binaryString.toCharArray();
            int len = binaryString.length();
            for (int i = 0; i < len / 2; i++) {
                char t = chars[i];
                chars[i] = chars[len - i - 1];
                chars[len - i - 1] = t;
            }
            binaryString = String.valueOf(chars);
            timeArray = new ArrayList();
            for (int i = 0; i < binaryString.length(); i++) {
                // A set last bit that no earlier run absorbed yields the final half hour, 23:30 to
                // 24:00.
                if (i + 1 == binaryString.length() && binaryString.charAt(i) == '1') {
                    timeArray.add("23:30");
                    timeArray.add("24:00");
                }
                if (binaryString.charAt(i) == '1') {
                    final SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date myDate = null;
                    Calendar startCalendar = null;
                    Calendar stopCalendar = null;
                    try {
                        // Parsing "00:00" gives midnight on the epoch day, so adding minutes to
                        // the two calendars produces times of day for formatting.
                        myDate = df.parse("00:00");
                        startCalendar = Calendar.getInstance();
                        startCalendar.setTime(myDate);
                        stopCalendar = Calendar.getInstance();
                        stopCalendar.setTime(myDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Scans forward for the first clear bit, which marks where the run ends. For
                    // example, timeSlot 6 (binary 110) reverses to slots 1 and 2 set, so j stops
                    // at 3. That gives 30 and 90 minutes, and "00:30" and "01:30" are added.
                    for (int j = i + 1; j < binaryString.length(); j++) {
                        if (j < binaryString.length() && binaryString.charAt(j) == '0') {
                            startCalendar.add(Calendar.MINUTE, i * 30);
                            stopCalendar.add(Calendar.MINUTE, j * 30);
                            if (i == 0) {
                                timeArray.add("00:00");
                            } else {
                                final String startTime = df.format(startCalendar.getTime());
                                timeArray.add(startTime);
                            }

                            if (j == 47) {
                                if (binaryString.charAt(47) == '1') {
                                    timeArray.add("24:00");
                                } else {
                                    timeArray.add("23:30");
                                }
                            } else {
                                final String stopTime = df.format(stopCalendar.getTime());
                                timeArray.add(stopTime);
                            }
                            // Moving i to j skips the rest of the run, and the outer increment
                            // then resumes after the clear bit at j.
                            i = j;
                            break;
                        } else if (j == binaryString.length() - 1 && binaryString.charAt(j) == '1') {
                            if (i == 0) {
                                timeArray.add("00:00");
                            } else {
                                startCalendar.add(Calendar.MINUTE, i * 30);
                                final String startTime = df.format(startCalendar.getTime());
                                timeArray.add(startTime);
                            }
                            timeArray.add("24:00");
                            i = j;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            timeArray = null;
        }
        return timeArray;
    }

}
