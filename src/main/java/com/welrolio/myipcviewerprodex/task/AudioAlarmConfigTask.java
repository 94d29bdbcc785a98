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
  
  public AudioAlarmConfigTask(int paramInt, Handler paramHandler)
  {
    this.handle = paramInt;
    this.handler = paramHandler;
  }
  
  private AudioAlarmConfig parseAudioAlarmConfig(String paramString)
  {
    XmlPullParser localXmlPullParser = Xml.newPullParser();
    AudioAlarmConfig localAudioAlarmConfig = null;
    try
    {
      localXmlPullParser.setInput(new StringReader(paramString));
      // event types: 0 = START_DOCUMENT, 1 = END_DOCUMENT, 2 = START_TAG
      for (int i = localXmlPullParser.getEventType(); i != 1; i = localXmlPullParser.next()) {
        switch (i)
        {
        case 0: 
          localAudioAlarmConfig = new AudioAlarmConfig();
          break;
        case 2: 
          if ("isEnable".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.isEnable = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("linkage".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.linkage = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("sensitivity".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.sensitivity = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("snapInterval".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.snapInterval = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("triggerInterval".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.triggerInterval = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("schedule0".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[0] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule1".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[1] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule2".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[2] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule3".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[3] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule4".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[4] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule5".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[5] = Long.parseLong(localXmlPullParser.nextText());
          }
          else if ("schedule6".equals(localXmlPullParser.getName()))
          {
            localAudioAlarmConfig.schedules[6] = Long.parseLong(localXmlPullParser.nextText());
          }
          break;
        default: 
          break;
        }
      }
      return localAudioAlarmConfig;
    }
    catch (XmlPullParserException localXmlPullParserException)
    {
      LogUtil.logError("getAudioAlarmConfigRunnable", localXmlPullParserException.getMessage());
    }
    catch (NumberFormatException localNumberFormatException)
    {
      LogUtil.logError("getAudioAlarmConfigRunnable", localNumberFormatException.getMessage());
    }
    catch (IOException localIOException)
    {
      LogUtil.logError("getAudioAlarmConfigRunnable", localIOException.getMessage());
    }
    return localAudioAlarmConfig;
  }
  
  private void postMessage(int paramInt1, int paramInt2, Object paramObject)
  {
    Message localMessage = Message.obtain();
    localMessage.what = paramInt1;
    if (paramObject != null) {
      localMessage.obj = paramObject;
    }
    localMessage.arg1 = paramInt2;
    this.handler.sendMessage(localMessage);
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
