/*
 * Fetches a camera's audio alarm settings through the SDK's raw CGI call and reports them to a
 * Handler. run calls fetchAudioAlarmConfig, which sends the command on the stored handle and
 * checks the reply's <result> element. Only when that check passes does it hand the whole XML
 * reply to parseAudioAlarmConfig. postMessage then delivers the SDK return code in what, the type
 * tag 76 in arg1 and the parsed AudioAlarmConfig, or null, in obj. When the command string is
 * empty, nothing is posted at all.
 */
package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewerprodex.device.CgiCommands;
import com.welrolio.myipcviewerprodex.model.AudioAlarmConfig;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AudioAlarmConfigTask
  implements Runnable
{
  private int handle;
  /**
   * postMessage calls this without a null check, so a Handler must be supplied before run.
   */
  private Handler handler;
  
  public AudioAlarmConfigTask(int handle, Handler handler)
  {
    this.handle = handle;
    this.handler = handler;
  }
  
  /**
   * Walks the pull-parser events once. The config is created on START_DOCUMENT, and each
   * recognised start tag's text is parsed into its field; other tags, including enclosing ones,
   * are skipped. schedule0 to schedule6 fill schedules[0] to schedules[6] as longs.
   */
  private AudioAlarmConfig parseAudioAlarmConfig(String xml)
  {
    XmlPullParser parser = Xml.newPullParser();
    AudioAlarmConfig config = null;
    try
    {
      parser.setInput(new StringReader(xml));
      for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
        switch (eventType)
        {
        case XmlPullParser.START_DOCUMENT: 
          config = new AudioAlarmConfig();
          break;
        case XmlPullParser.START_TAG: 
          if ("isEnable".equals(parser.getName()))
          {
            config.isEnable = Integer.parseInt(parser.nextText());
          }
          else if ("linkage".equals(parser.getName()))
          {
            config.linkage = Integer.parseInt(parser.nextText());
          }
          else if ("sensitivity".equals(parser.getName()))
          {
            config.sensitivity = Integer.parseInt(parser.nextText());
          }
          else if ("snapInterval".equals(parser.getName()))
          {
            config.snapInterval = Integer.parseInt(parser.nextText());
          }
          else if ("triggerInterval".equals(parser.getName()))
          {
            config.triggerInterval = Integer.parseInt(parser.nextText());
          }
          else if ("schedule0".equals(parser.getName()))
          {
            config.schedules[0] = Long.parseLong(parser.nextText());
          }
          else if ("schedule1".equals(parser.getName()))
          {
            config.schedules[1] = Long.parseLong(parser.nextText());
          }
          else if ("schedule2".equals(parser.getName()))
          {
            config.schedules[2] = Long.parseLong(parser.nextText());
          }
          else if ("schedule3".equals(parser.getName()))
          {
            config.schedules[3] = Long.parseLong(parser.nextText());
          }
          else if ("schedule4".equals(parser.getName()))
          {
            config.schedules[4] = Long.parseLong(parser.nextText());
          }
          else if ("schedule5".equals(parser.getName()))
          {
            config.schedules[5] = Long.parseLong(parser.nextText());
          }
          else if ("schedule6".equals(parser.getName()))
          {
            config.schedules[6] = Long.parseLong(parser.nextText());
          }
          break;
        default: 
          break;
        }
      }
      return config;
    }
    catch (XmlPullParserException e)
    {
      // After a malformed document, a non-numeric value such as an empty tag, or a read error, the
      // method logs and falls through. It then returns the config as far as it was filled before
      // the failure, so callers can receive partly set fields.
      LogUtil.logError("getAudioAlarmConfigRunnable", e.getMessage());
    }
    catch (NumberFormatException e)
    {
      LogUtil.logError("getAudioAlarmConfigRunnable", e.getMessage());
    }
    catch (IOException e)
    {
      LogUtil.logError("getAudioAlarmConfigRunnable", e.getMessage());
    }
    return config;
  }
  
  private void postMessage(int what, int type, Object obj)
  {
    // Message.obtain takes a pooled Message. what carries the SDK code and arg1 the type tag, the
    // same layout the other tasks here use.
    Message msg = Message.obtain();
    msg.what = what;
    if (obj != null) {
      msg.obj = obj;
    }
    msg.arg1 = type;
    this.handler.sendMessage(msg);
  }
  
  public void fetchAudioAlarmConfig()
  {
    String command = CgiCommands.getAudioAlarmConfig();
    int result;
    if (!TextUtils.isEmpty(command))
    {
      StrData strData = new StrData();
      // Blocking call with timeout argument 1500. The reply body arrives in strData.str, and the
      // return code is kept for the message even when no body comes back.
      result = FosSdkJNI.CallCGIRaw(this.handle, command, strData, Integer.valueOf(-1), 1500);
      AudioAlarmConfig config = null;
      if ((strData.str != null) && (!strData.str.equals("")))
      {
        String xml = strData.str;
        LogUtil.logInfo("getAudioAlarmConfigRunnable", xml);
        int start = xml.indexOf("<result>");
        int end = xml.indexOf("</result>");
        // If either tag is missing, config stays null. Otherwise start + 8 skips the eight
        // characters of "<result>", so for "<result>0</result>" the compared text is exactly "0",
        // while "-2" would leave config null.
        if ((start >= 0) && (end >= 0))
        {
          // text between <result> and </result>; "0" means success
          if (xml.substring(start + 8, end).equals("0")) {
            config = parseAudioAlarmConfig(xml);
          }
        }
      }
      // Posted whether or not parsing happened, so any non-empty command always yields one
      // message.
      postMessage(result, 76, config);
    }
  }
  
  @Override
  public void run()
  {
    fetchAudioAlarmConfig();
  }
}
