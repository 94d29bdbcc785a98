package com.welrolio.myipcviewerprodex.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.device.CgiCommands;
import com.daltavia.sdk.CloudConfig;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CloudConfigTask
  implements Runnable
{
  private int handle;
  private Handler handler;
  
  public CloudConfigTask(int paramInt, Handler paramHandler)
  {
    this.handle = paramInt;
    this.handler = paramHandler;
  }
  
  private CloudConfig parseCloudConfig(String paramString)
  {
    XmlPullParser localXmlPullParser = Xml.newPullParser();
    CloudConfig localCloudConfig = null;
    try
    {
      localXmlPullParser.setInput(new StringReader(paramString));
      // event types: 0 = START_DOCUMENT, 1 = END_DOCUMENT, 2 = START_TAG
      for (int i = localXmlPullParser.getEventType(); i != 1; i = localXmlPullParser.next()) {
        switch (i)
        {
        case 0: 
          localCloudConfig = new CloudConfig();
          break;
        case 2: 
          if ("isEnable".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.isEnable = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("statusMsg".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.statusMsg = URLDecoder.decode(localXmlPullParser.nextText(), "UTF-8");
          }
          else if ("cloudServer".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.cloudServer = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("authAddr".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.authAddr = URLDecoder.decode(localXmlPullParser.nextText(), "UTF-8");
          }
          else if ("code".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.authorizationCode = localXmlPullParser.nextText();
          }
          else if ("accessToken".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.accessToken = localXmlPullParser.nextText();
          }
          else if ("quota".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.quota = Integer.parseInt(localXmlPullParser.nextText());
          }
          else if ("userd".equals(localXmlPullParser.getName()))
          {
            localCloudConfig.userd = Integer.parseInt(localXmlPullParser.nextText());
          }
          break;
        default: 
          break;
        }
      }
      return localCloudConfig;
    }
    catch (XmlPullParserException localXmlPullParserException)
    {
      LogUtil.logError("GetCloudConfigRunnable", localXmlPullParserException.getMessage());
    }
    catch (NumberFormatException localNumberFormatException)
    {
      LogUtil.logError("GetCloudConfigRunnable", localNumberFormatException.getMessage());
    }
    catch (IOException localIOException)
    {
      LogUtil.logError("GetCloudConfigRunnable", localIOException.getMessage());
    }
    return localCloudConfig;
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
  
  public void fetchCloudConfig()
  {
    Object localObject2 = CgiCommands.getCloudConfig();
    Object localObject1;
    int i;
    if (!TextUtils.isEmpty((CharSequence)localObject2))
    {
      localObject1 = new StrData();
      i = FosSdkJNI.CallCGIRaw(this.handle, (String)localObject2, (StrData)localObject1, new Integer(-1), 1500);
      localObject2 = null;
      if ((((StrData)localObject1).str != null) && (!((StrData)localObject1).str.equals("")))
      {
        localObject1 = ((StrData)localObject1).str;
        int j = ((String)localObject1).indexOf("<result>");
        int k = ((String)localObject1).indexOf("</result>");
        if ((j >= 0) && (k >= 0))
        {
          // text between <result> and </result>; "0" means success
          if (((String)localObject1).substring(j + 8, k).equals("0"))
          {
            localObject2 = parseCloudConfig((String)localObject1);
            AppState.cloudConfig = (CloudConfig)localObject2;
          }
        }
      }
      postMessage(i, 209, localObject2);
    }
  }
  
  @Override
  public void run()
  {
    fetchCloudConfig();
  }
}
