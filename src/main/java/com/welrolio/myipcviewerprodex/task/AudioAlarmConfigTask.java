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
  private Handler handler;
  
  public AudioAlarmConfigTask(int handle, Handler handler)
  {
    this.handle = handle;
    this.handler = handler;
  }
  
  private AudioAlarmConfig parseAudioAlarmConfig(String xml)
  {
    XmlPullParser parser = Xml.newPullParser();
    AudioAlarmConfig config = null;
    try
    {
      parser.setInput(new StringReader(xml));
      // event types: 0 = START_DOCUMENT, 1 = END_DOCUMENT, 2 = START_TAG
      for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
        switch (eventType)
        {
        case 0: 
          config = new AudioAlarmConfig();
          break;
        case 2: 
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
    Object localObject2 = CgiCommands.getAudioAlarmConfig();
    Object localObject1;
    int i;
    if (!TextUtils.isEmpty((CharSequence)localObject2))
    {
      localObject1 = new StrData();
      i = FosSdkJNI.CallCGIRaw(this.handle, (String)localObject2, (StrData)localObject1, Integer.valueOf(-1), 1500);
      localObject2 = null;
      if ((((StrData)localObject1).str != null) && (!((StrData)localObject1).str.equals("")))
      {
        localObject1 = ((StrData)localObject1).str;
        LogUtil.logInfo("getAudioAlarmConfigRunnable", (String)localObject1);
        int j = ((String)localObject1).indexOf("<result>");
        int k = ((String)localObject1).indexOf("</result>");
        if ((j >= 0) && (k >= 0))
        {
          // text between <result> and </result>; "0" means success
          if (((String)localObject1).substring(j + 8, k).equals("0")) {
            localObject2 = parseAudioAlarmConfig((String)localObject1);
          }
        }
      }
      postMessage(i, 76, localObject2);
    }
  }
  
  @Override
  public void run()
  {
    fetchAudioAlarmConfig();
  }
}
