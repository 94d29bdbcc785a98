/*
 * Fetches a camera's cloud storage configuration with a raw CGI call and parses the XML reply into
 * the SDK's CloudConfig. On a successful reply it also stores the result in the shared
 * AppState.cloudConfig. It then posts the return code, type tag 209 and the config, or null, to
 * the Handler. The flow matches the audio alarm task: run calls fetchCloudConfig, which checks the
 * reply's <result> text before calling parseCloudConfig, and postMessage delivers the outcome.
 */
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
  
  public CloudConfigTask(int handle, Handler handler)
  {
    this.handle = handle;
    this.handler = handler;
  }
  
  /**
   * Creates the config at START_DOCUMENT and fills fields from recognised tags. The "code" tag
   * goes into authorizationCode, and accessToken is kept as raw text.
   */
  private CloudConfig parseCloudConfig(String xml)
  {
    XmlPullParser parser = Xml.newPullParser();
    CloudConfig config = null;
    try
    {
      parser.setInput(new StringReader(xml));
      for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
        switch (eventType)
        {
        case XmlPullParser.START_DOCUMENT: 
          config = new CloudConfig();
          break;
        case XmlPullParser.START_TAG: 
          if ("isEnable".equals(parser.getName()))
          {
            config.isEnable = Integer.parseInt(parser.nextText());
          }
          else if ("statusMsg".equals(parser.getName()))
          {
            // URL decoding turns escapes like "%2F" and "+" into characters. Its
            // UnsupportedEncodingException is an IOException, so it is handled by the IOException
            // branch below.
            config.statusMsg = URLDecoder.decode(parser.nextText(), "UTF-8");
          }
          else if ("cloudServer".equals(parser.getName()))
          {
            config.cloudServer = Integer.parseInt(parser.nextText());
          }
          else if ("authAddr".equals(parser.getName()))
          {
            config.authAddr = URLDecoder.decode(parser.nextText(), "UTF-8");
          }
          else if ("code".equals(parser.getName()))
          {
            config.authorizationCode = parser.nextText();
          }
          else if ("accessToken".equals(parser.getName()))
          {
            config.accessToken = parser.nextText();
          }
          else if ("quota".equals(parser.getName()))
          {
            config.quota = Integer.parseInt(parser.nextText());
          }
          else if ("userd".equals(parser.getName()))
          {
            config.userd = Integer.parseInt(parser.nextText());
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
      // On any caught failure, the config filled so far is returned after logging.
      LogUtil.logError("GetCloudConfigRunnable", e.getMessage());
    }
    catch (NumberFormatException e)
    {
      LogUtil.logError("GetCloudConfigRunnable", e.getMessage());
    }
    catch (IOException e)
    {
      LogUtil.logError("GetCloudConfigRunnable", e.getMessage());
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
  
  public void fetchCloudConfig()
  {
    String command = CgiCommands.getCloudConfig();
    int result;
    if (!TextUtils.isEmpty(command))
    {
      StrData strData = new StrData();
      // Blocking call with timeout argument 1500; its code is posted even when the reply body is
      // empty.
      result = FosSdkJNI.CallCGIRaw(this.handle, command, strData, new Integer(-1), 1500);
      CloudConfig config = null;
      if ((strData.str != null) && (!strData.str.equals("")))
      {
        String xml = strData.str;
        int start = xml.indexOf("<result>");
        int end = xml.indexOf("</result>");
        // For "<result>0</result>", offset start + 8 skips "<result>" and leaves "0". A missing
        // tag or any other text leaves config null.
        if ((start >= 0) && (end >= 0))
        {
          // text between <result> and </result>; "0" means success
          if (xml.substring(start + 8, end).equals("0"))
          {
            config = parseCloudConfig(xml);
            // The shared copy is replaced only on success; on failure, AppState keeps its previous
            // value.
            AppState.cloudConfig = config;
          }
        }
      }
      postMessage(result, 209, config);
    }
  }
  
  @Override
  public void run()
  {
    fetchCloudConfig();
  }
}
