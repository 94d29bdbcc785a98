package com.daltavia.sdk;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.imageio.ImageIO;

// Stand-in for the camera SDK's Java binding FosSdkJNI, whose native library cannot be had: a plain simulated camera.
// The cameras it knows come from sdk-cameras.properties (stubs/data); each handle is a session with one of them.
// Results are FosResult codes; out-objects are filled in place, Integer holders too (as JNI does).
public class FosSdkJNI {

	private static final String PT = "ProductAllInfo.ptFlag";
	private static final String ZOOM = "ProductAllInfo.zoomFlag";
	private static final int[] BARS = { 0xffffff, 0xffff00, 0x00ffff, 0x00ff00, 0xff00ff, 0xff0000, 0x0000ff, 0x000000 };

	// sun.misc.Unsafe, its putInt and the offset of Integer's value: how the SDK's results get into Integer holders
	private static final Object UNSAFE;
	private static final Method PUT_INT;
	private static final long VALUE_OFFSET;

	private static final List<Camera> cameras = new ArrayList<Camera>();
	private static final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
	private static int nextHandle = 1;
	private static boolean discovering;

	static {
		try {
			Class<?> unsafe = Class.forName("sun.misc.Unsafe");
			Field f = unsafe.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = f.get(null);
			PUT_INT = unsafe.getMethod("putInt", Object.class, long.class, int.class);
			VALUE_OFFSET = (Long) unsafe.getMethod("objectFieldOffset", Field.class).invoke(UNSAFE,
					Integer.class.getDeclaredField("value"));
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
		load();
	}

	// one simulated camera: its keys from the data file (changed by the calls) and its configs as last stored
	private static class Camera {
		final Properties props;
		final Map<Class<?>, Object> configs = new HashMap<Class<?>, Object>();

		Camera(Properties props) {
			this.props = props;
		}

		int num(String key) {
			return Integer.parseInt(props.getProperty(key, "0").trim());
		}

		void set(String key, long value) {
			props.setProperty(key, String.valueOf(value));
		}
	}

	// what a handle holds: its camera (null when none matched), the account it logs in with, what it has open
	private static class Session {
		final Camera camera;
		final String user;
		final String pwd;
		int state = HandleState.FOS_HANDLE_INIT;
		boolean video;
		boolean audio;
		boolean talk;
		long nextFrame;
		int frames;
		long samples;
		volatile Thread recorder;
		final Queue<FosEvet_Data> events = new ConcurrentLinkedQueue<FosEvet_Data>();

		Session(Camera camera, String user, String pwd) {
			this.camera = camera;
			this.user = orEmpty(user);
			this.pwd = orEmpty(pwd);
		}
	}

	// ---- SDK and sessions

	// starts afresh: the cameras as the data file has them, no handles
	public static synchronized int Init() {
		load();
		return FosResult.FOSCMDRET_OK;
	}

	public static String GetSdkVersion() {
		return "FosSdkJNI stand-in 1.0";
	}

	// the stand-in logs nothing
	public static int SetLogLevel(int level) {
		return FosResult.FOSCMDRET_OK;
	}

	// a new handle for the camera at ip and port (webPort or mediaPort) or with that uid; port3 and port4 are
	// further ports (https, ddns or stream: the callers differ), reserve is always 0
	public static synchronized int Create2(String ip, String ddns, String uid, String user, String pwd, int webPort,
			int mediaPort, int port3, int port4, String mac, int reserve, int connType) {
		Camera found = null;
		for (Camera c : cameras) {
			if ((uid != null && uid.length() > 0 && uid.equalsIgnoreCase(c.props.getProperty("P2PInfo.uid")))
					|| (c.props.getProperty("ip").equals(ip) && (webPort == c.num("httpPort") || mediaPort == c.num("mediaPort")))) {
				found = c;
				break;
			}
		}
		int handle = nextHandle++;
		sessions.put(handle, new Session(found, user, pwd));
		return handle;
	}

	// checks the account given to Create2; privilege gets 2, the administrator (the camera's one account)
	public static synchronized int Login(int handle, Integer privilege, int timeoutMs) {
		Session s = sessions.get(handle);
		if (s == null) {
			return FosResult.FOSCMDRET_HANDLEERR;
		}
		if (s.camera == null) {
			s.state = HandleState.FOS_HANDLE_OFFLINE;
			return FosResult.FOSCMDRET_NOONLINE;
		}
		Camera c = s.camera;
		if (!c.props.getProperty("user").equals(s.user) || !c.props.getProperty("password").equals(s.pwd)) {
			s.state = HandleState.FOS_HANDLE_ONLINE_USRORPWDERR;
			return FosResult.FOSUSRRET_USRNAMEORPWD_ERR;
		}
		s.state = HandleState.FOS_HANDLE_ONLINE;
		put(privilege, 2);
		// what a camera reports after login
		event(s, EventID.STREAMPARAM_EVENT_CHG, streamXml(c));
		event(s, EventID.STREAMTYPE_EVENT_CHG, "<streamType>" + c.num("streamType") + "</streamType>");
		event(s, EventID.MIRRORFLIP_EVENT_CHG, mirrorFlipXml(c));
		event(s, EventID.IRCUT_EVENT_CHG, irXml(c));
		event(s, EventID.VOLUME_EVENT_CHG, "<volume>" + c.num("volume") + "</volume>");
		event(s, EventID.GET_ALL_PRODUCT_INFO, "<ambarellaFlag>" + c.num("ambarellaFlag") + "</ambarellaFlag>");
		return FosResult.FOSCMDRET_OK;
	}

	public static synchronized int Logout(int handle, int timeoutMs) {
		Session s = sessions.get(handle);
		if (s == null) {
			return FosResult.FOSCMDRET_HANDLEERR;
		}
		s.state = HandleState.FOS_HANDLE_LOGOUT;
		s.video = s.audio = s.talk = false;
		s.recorder = null;
		return FosResult.FOSCMDRET_OK;
	}

	public static synchronized int Release(int handle) {
		Session s = sessions.remove(handle);
		if (s == null) {
			return FosResult.FOSCMDRET_HANDLEERR;
		}
		s.recorder = null;
		return FosResult.FOSCMDRET_OK;
	}

	// the handle's HandleState
	public static synchronized int CheckHandle(int handle, Integer unused) {
		Session s = sessions.get(handle);
		return s == null ? HandleState.FOS_HANDLE_INVALIDE : s.state;
	}

	// ---- discovery

	public static synchronized int Discovery2(FosDiscovery_Node[] nodes, int maxCount, Integer count, int timeoutMs) {
		int n = 0;
		for (int i = 0; discovering && i < cameras.size() && n < Math.min(maxCount, nodes.length); i++) {
			Camera c = cameras.get(i);
			FosDiscovery_Node node = new FosDiscovery_Node();
			node.uid = c.props.getProperty("P2PInfo.uid");
			node.name = c.props.getProperty("DevInfo.devName");
			node.mac = c.props.getProperty("DevInfo.mac");
			node.ip = c.props.getProperty("ip");
			node.mask = "255.0.0.0";
			node.gateway = c.props.getProperty("ip");
			node.dns = c.props.getProperty("ip");
			node.port = c.num("httpPort");
			node.mediaPort = c.num("mediaPort");
			node.type = 0;
			node.dhcp_enabled = 1;
			nodes[n++] = node;
		}
		return put(count, n) ? FosResult.FOSCMDRET_OK : FosResult.FOSCMDRET_FAILD;
	}

	public static synchronized int RestartDiscovery() {
		discovering = true;
		return FosResult.FOSCMDRET_OK;
	}

	public static synchronized int StopDiscovery() {
		discovering = false;
		return FosResult.FOSCMDRET_OK;
	}

	// ---- CGI and account

	// answers the cmd= strings the app sends (their values URL-encoded, as a camera reads them) with the camera's <CGI_Result>
	public static synchronized int CallCGIRaw(int handle, String cgi, StrData out, Integer len, int timeoutMs) {
		int r = check(handle, null);
		if (r != 0) {
			return r;
		}
		Camera c = cam(handle);
		Map<String, String> query = new HashMap<String, String>();
		for (String kv : cgi.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		String cmd = query.get("cmd");
		StringBuilder xml = new StringBuilder("<CGI_Result><result>0</result>");
		if ("getAudioAlarmConfig".equals(cmd)) {
			AudioAlarmSetting alarm = (AudioAlarmSetting) config(c, AudioAlarmSetting.class);
			xml.append(tag("isEnable", alarm.isEnableAudioAlarm)).append(tag("linkage", alarm.linkage))
					.append(tag("sensitivity", alarm.audioAlarmSensitivity)).append(tag("snapInterval", alarm.snapInterval))
					.append(tag("triggerInterval", alarm.triggerInterval));
			for (int i = 0; i < alarm.schedule.length; i++) {
				xml.append(tag("schedule" + i, alarm.schedule[i]));
			}
		} else if ("setSMTPConfig".equals(cmd)) {
			SMTPConfig smtp = (SMTPConfig) config(c, SMTPConfig.class);
			smtp.isEnable = Integer.parseInt(query.get("isEnable"));
			smtp.server = query.get("server");
			smtp.port = Integer.parseInt(query.get("port"));
			smtp.tls = Integer.parseInt(query.get("tls"));
			smtp.isNeedAuth = Integer.parseInt(query.get("isNeedAuth"));
			smtp.user = query.get("user");
			smtp.password = query.get("password");
			smtp.sender = query.get("sender");
			smtp.reciever = query.get("reciever");
		} else if ("getCloudConfig".equals(cmd)) {
			CloudConfig cloud = (CloudConfig) config(c, CloudConfig.class);
			xml.append(tag("isEnable", cloud.isEnable)).append(tag("cloudServer", cloud.cloudServer))
					.append(tag("authAddr", URLEncoder.encode(orEmpty(cloud.authAddr), StandardCharsets.UTF_8)))
					.append(tag("code", orEmpty(cloud.authorizationCode))).append(tag("accessToken", orEmpty(cloud.accessToken)))
					.append(tag("statusMsg", URLEncoder.encode(orEmpty(cloud.statusMsg), StandardCharsets.UTF_8)))
					.append(tag("quota", cloud.quota)).append(tag("userd", cloud.userd));
		} else if ("setCloudConfig".equals(cmd)) {
			CloudConfig cloud = (CloudConfig) config(c, CloudConfig.class);
			cloud.isEnable = Integer.parseInt(query.get("isEnable"));
			cloud.cloudServer = Integer.parseInt(query.get("cloudServer"));
			cloud.authorizationCode = query.get("code");
		} else {
			// not a command this camera knows
			xml = new StringBuilder("<CGI_Result><result>-1</result>");
		}
		out.str = xml.append("</CGI_Result>").toString();
		put(len, out.str.length());
		return FosResult.FOSCMDRET_OK;
	}

	public static synchronized int ChangePassword(int handle, int timeoutMs, String user, String oldPwd, String newPwd) {
		return ChangeUserNameAndPwdTogether(handle, timeoutMs, user, user, oldPwd, newPwd);
	}

	public static synchronized int ChangeUserNameAndPwdTogether(int handle, int timeoutMs, String oldUser, String newUser,
			String oldPwd, String newPwd) {
		int r = check(handle, null);
		if (r == 0) {
			Camera c = cam(handle);
			if (!c.props.getProperty("user").equals(orEmpty(oldUser)) || !c.props.getProperty("password").equals(orEmpty(oldPwd))) {
				return FosResult.FOSUSRRET_USRNAMEORPWD_ERR;
			}
			c.props.setProperty("user", orEmpty(newUser));
			c.props.setProperty("password", orEmpty(newPwd));
		}
		return r;
	}

	// ---- live media

	public static synchronized int OpenVideo(int handle, int stream, int timeoutMs) {
		int r = check(handle, null);
		if (r == 0) {
			sessions.get(handle).video = true;
		}
		return r;
	}

	public static synchronized int CloseVideo(int handle, int timeoutMs) {
		int r = check(handle, null);
		if (r == 0) {
			sessions.get(handle).video = false;
		}
		return r;
	}

	// the next picture (RGBA, 4 bytes a pixel) once the frame rate allows one; otherwise data is left as it is
	public static synchronized int GetVideoData2(int handle, FrameData frame, int format, Integer info) {
		int r = check(handle, null);
		if (r == 0 && !(sessions.get(handle).video && due(sessions.get(handle)))) {
			r = FosResult.FOSCMDRET_FAILD;
		}
		if (r == 0) {
			Camera c = cam(handle);
			int[] px = picture(c);
			byte[] rgba = new byte[px.length * 4];
			for (int i = 0; i < px.length; i++) {
				rgba[i * 4] = (byte) (px[i] >> 16);
				rgba[i * 4 + 1] = (byte) (px[i] >> 8);
				rgba[i * 4 + 2] = (byte) px[i];
				rgba[i * 4 + 3] = (byte) 0xff;
			}
			frame.data = rgba;
			frame.len = rgba.length;
			frame.picWidth = c.num("width");
			frame.picHeight = c.num("height");
		}
		return r;
	}

	// the next picture as an H.264 access unit (Annex B) in buf, its length in len (0 when there is none yet)
	public static synchronized int GetRawData2(int handle, byte[] buf, int bufLen, Integer len, Integer info) {
		int r = check(handle, null);
		Session s = sessions.get(handle);
		int n = 0;
		if (r == 0 && s.video && due(s)) {
			byte[] au = h264(s.camera, s.frames++);
			if (au.length > bufLen) {
				r = FosResult.FOSCMDRET_BUFFULL;
			} else {
				System.arraycopy(au, 0, buf, 0, au.length);
				n = au.length;
			}
		}
		put(len, n);
		return r;
	}

	public static synchronized int OpenAudio(int handle, int stream, int timeoutMs) {
		int r = check(handle, "ProductAllInfo.audioFlag");
		if (r == 0) {
			sessions.get(handle).audio = true;
		}
		return r;
	}

	public static synchronized int CloseAudio(int handle, int timeoutMs) {
		int r = check(handle, null);
		if (r == 0) {
			sessions.get(handle).audio = false;
		}
		return r;
	}

	// 60 ms of sound (8 kHz, 16-bit mono PCM: a tone as loud as the camera's volume), handed out in real time
	public static int GetAudioData(int handle, FrameData frame) {
		int r;
		int volume = 0;
		long start = 0;
		synchronized (FosSdkJNI.class) {
			r = check(handle, null);
			if (r == 0 && !sessions.get(handle).audio) {
				r = FosResult.FOSCMDRET_FAILD;
			}
			if (r == 0) {
				volume = cam(handle).num("volume");
				start = sessions.get(handle).samples;
				sessions.get(handle).samples += 480;
			}
		}
		try {
			Thread.sleep(60);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (r == 0) {
			frame.data = new byte[960];
			for (int i = 0; i < 480; i++) {
				int v = (int) (Math.sin(2 * Math.PI * 440 * (start + i) / 8000) * volume * 80);
				frame.data[i * 2] = (byte) v;
				frame.data[i * 2 + 1] = (byte) (v >> 8);
			}
			frame.len = frame.data.length;
		}
		return r;
	}

	public static synchronized int OpenTalk(int handle, int timeoutMs) {
		int r = check(handle, "ProductAllInfo.talkFlag");
		if (r == 0) {
			sessions.get(handle).talk = true;
		}
		return r;
	}

	public static synchronized int CloseTalk(int handle, int timeoutMs) {
		int r = check(handle, null);
		if (r == 0) {
			sessions.get(handle).talk = false;
		}
		return r;
	}

	// len bytes of 16-bit PCM for the camera's speaker, taken while talk is open
	public static synchronized int SendTalkData(int handle, byte[] data, int len) {
		int r = check(handle, null);
		if (r == 0 && !sessions.get(handle).talk) {
			r = FosResult.FOSCMDRET_FAILD;
		}
		return r;
	}

	// hands out the handle's next event (the changes of its camera), non-zero when there is none
	public static synchronized int GetEvent(int handle, FosEvet_Data data) {
		Session s = sessions.get(handle);
		if (s == null) {
			return FosResult.FOSCMDRET_HANDLEERR;
		}
		FosEvet_Data e = s.events.poll();
		if (e == null) {
			return FosResult.FOSCMDRET_FAILD;
		}
		data.id = e.id;
		data.data = e.data;
		data.len = e.len;
		return FosResult.FOSCMDRET_OK;
	}

	// writes the camera's frames into the file (H.264 Annex B) until StopRecord
	public static synchronized int StartRecord(int handle, int type, String path) {
		int r = check(handle, null);
		final Session s = sessions.get(handle);
		if (r != 0 || s.recorder != null) {
			return r != 0 ? r : FosResult.FOSCMDRET_FAILD;
		}
		final OutputStream file;
		try {
			file = new FileOutputStream(path);
		} catch (IOException e) {
			return FosResult.FOSCMDRET_FAILD;
		}
		s.recorder = new Thread("FosSdkJNI record") {
			@Override
			public void run() {
				record(s, file, this);
			}
		};
		s.recorder.start();
		return r;
	}

	public static int StopRecord(int handle) {
		Thread t;
		synchronized (FosSdkJNI.class) {
			Session s = sessions.get(handle);
			if (s == null) {
				return FosResult.FOSCMDRET_HANDLEERR;
			}
			t = s.recorder;
			s.recorder = null;
		}
		if (t == null) {
			return FosResult.FOSCMDRET_FAILD;
		}
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return FosResult.FOSCMDRET_OK;
	}

	// a JPEG of the current picture into buf, its length into len
	public static synchronized int NetSnap(int handle, int timeoutMs, byte[] buf, Integer len) {
		int r = check(handle, null);
		if (r == 0) {
			byte[] jpeg = jpeg(cam(handle));
			if (jpeg.length > buf.length) {
				return FosResult.FOSCMDRET_BUFFULL;
			}
			System.arraycopy(jpeg, 0, buf, 0, jpeg.length);
			put(len, jpeg.length);
		}
		return r;
	}

	// a JPEG of the current picture into the file
	public static synchronized int NetSnapPicture(int handle, int timeoutMs, String filePath) {
		int r = check(handle, null);
		if (r == 0) {
			try (OutputStream out = new FileOutputStream(filePath)) {
				out.write(jpeg(cam(handle)));
			} catch (IOException e) {
				r = FosResult.FOSCMDRET_FAILD;
			}
		}
		return r;
	}

	// ---- picture, stream and volume

	public static synchronized int FlipVideo(int handle, int isFlip, int timeoutMs) {
		int r = setInt(handle, null, "flip", isFlip);
		if (r == 0) {
			event(cam(handle), EventID.MIRRORFLIP_EVENT_CHG, mirrorFlipXml(cam(handle)));
		}
		return r;
	}

	public static synchronized int MirrorVideo(int handle, int isMirror, int timeoutMs) {
		int r = setInt(handle, null, "mirror", isMirror);
		if (r == 0) {
			event(cam(handle), EventID.MIRRORFLIP_EVENT_CHG, mirrorFlipXml(cam(handle)));
		}
		return r;
	}

	// sets resolution, bit rate and frame rate of stream type param.streamType
	public static synchronized int SetVideoStreamParam(int handle, VideoStreamParam param, int timeoutMs) {
		int r = check(handle, null);
		if (r == 0 && (param.streamType < 0 || param.streamType > 3)) {
			r = FosResult.FOSCMDRET_ARGS_ERR;
		}
		if (r == 0) {
			Camera c = cam(handle);
			replace(c, "resolution", param.streamType, param.resolution);
			replace(c, "bitRate", param.streamType, param.bitRate);
			replace(c, "frameRate", param.streamType, param.frameRate);
			event(c, EventID.STREAMPARAM_EVENT_CHG, streamXml(c));
		}
		return r;
	}

	public static synchronized int GetMainVideoStreamType(int handle, int timeoutMs, Integer type) {
		return getInt(handle, null, "streamType", type);
	}

	public static synchronized int GetAudioVolume(int handle, int timeoutMs, Integer volume) {
		return getInt(handle, null, "volume", volume);
	}

	public static synchronized int SetAudioVolume(int handle, int timeoutMs, int volume) {
		int r = setInt(handle, null, "volume", volume);
		if (r == 0) {
			event(cam(handle), EventID.VOLUME_EVENT_CHG, "<volume>" + volume + "</volume>");
		}
		return r;
	}

	// ---- PTZ

	// moves the lens a step (PtzCmd); stop and the diagonals leave it
	public static synchronized int PtzCmd(int handle, int cmd, int timeoutMs) {
		int r = check(handle, PT);
		if (r == 0) {
			Camera c = cam(handle);
			if (cmd == PtzCmd.FOSPTZ_UP || cmd == PtzCmd.FOSPTZ_DOWN) {
				c.set("tilt", Math.max(-100, Math.min(100, c.num("tilt") + (cmd == PtzCmd.FOSPTZ_UP ? -10 : 10))));
			} else if (cmd == PtzCmd.FOSPTZ_LEFT || cmd == PtzCmd.FOSPTZ_RIGHT) {
				c.set("pan", Math.max(-100, Math.min(100, c.num("pan") + (cmd == PtzCmd.FOSPTZ_LEFT ? -10 : 10))));
			} else if (cmd == PtzCmd.FOSPTZ_CENTER) {
				c.set("pan", 0);
				c.set("tilt", 0);
			}
		}
		return r;
	}

	public static synchronized int PTZZoom(int handle, int cmd, int timeoutMs) {
		int r = check(handle, ZOOM);
		if (r == 0 && cmd != PtzZoomCmd.FOSPTZ_ZOOMSTOP) {
			Camera c = cam(handle);
			c.set("zoom", Math.max(1, Math.min(10, c.num("zoom") + (cmd == PtzZoomCmd.FOSPTZ_ZOOMIN ? 1 : -1))));
		}
		return r;
	}

	public static synchronized int PTZFocus(int handle, int cmd, int timeoutMs) {
		int r = check(handle, ZOOM);
		if (r == 0 && cmd != PtzFocusCmd.FOSPTZ_FOCUSSTOP) {
			Camera c = cam(handle);
			c.set("focus", c.num("focus") + (cmd == PtzFocusCmd.FOSPTZ_FOCUSNEAR ? -1 : 1));
		}
		return r;
	}

	// stores the lens position under name (as given, not URL-encoded); fills list with the result and the presets
	public static synchronized int PTZAddPresetPoint(int handle, String name, int timeoutMs, ResetPointList list) {
		int r = check(handle, PT);
		if (r == 0) {
			Camera c = cam(handle);
			List<String> names = list(c.props.getProperty("presets"));
			if (names.contains(name) || names.size() >= 16) {
				r = FosResult.FOSCMDRET_FAILD;
			} else {
				names.add(name);
				c.props.setProperty("presets", String.join(",", names));
				c.props.setProperty("preset." + name, c.num("pan") + "," + c.num("tilt"));
				event(c, EventID.PRESET_EVENT_CHG, presetXml(c));
			}
			presets(c, list, r);
		}
		return r;
	}

	// name is URL-encoded (GB2312); list.result: 0 deleted, 1 no such preset, 4 a cruise map visits it
	public static synchronized int PTZDelPresetPoint(int handle, String name, int timeoutMs, ResetPointList list) {
		int r = check(handle, PT);
		if (r == 0) {
			Camera c = cam(handle);
			String n = URLDecoder.decode(name, Charset.forName("GB2312"));
			List<String> names = list(c.props.getProperty("presets"));
			if (!names.contains(n)) {
				r = FosResult.FOSCMDRET_FAILD;
			}
			for (String map : list(c.props.getProperty("cruises"))) {
				if (r == 0 && list(c.props.getProperty("cruise." + map)).contains(n)) {
					r = 4;
				}
			}
			if (r == 0) {
				names.remove(n);
				c.props.setProperty("presets", String.join(",", names));
				c.props.remove("preset." + n);
				event(c, EventID.PRESET_EVENT_CHG, presetXml(c));
			}
			presets(c, list, r);
		} else {
			list.result = r;
		}
		return r;
	}

	// name is URL-encoded (GB2312)
	public static synchronized int PTZGoToPresetPoint(int handle, String name, int timeoutMs) {
		int r = check(handle, PT);
		if (r == 0) {
			Camera c = cam(handle);
			String at = c.props.getProperty("preset." + URLDecoder.decode(name, Charset.forName("GB2312")));
			if (at == null) {
				return FosResult.FOSCMDRET_FAILD;
			}
			c.props.setProperty("pan", at.split(",")[0].trim());
			c.props.setProperty("tilt", at.split(",")[1].trim());
		}
		return r;
	}

	public static synchronized int PTZGetPresetPointList(int handle, int timeoutMs, ResetPointList list) {
		int r = check(handle, PT);
		if (r == 0) {
			presets(cam(handle), list, r);
		}
		return r;
	}

	public static synchronized int PTZGetCruiseMapList(int handle, int timeoutMs, CruiseMapList list) {
		int r = check(handle, PT);
		if (r == 0) {
			List<String> maps = list(cam(handle).props.getProperty("cruises"));
			list.cruiseMapCnt = maps.size();
			list.cruiseMapName = maps.toArray(new String[0]);
		}
		return r;
	}

	// mapName is URL-encoded (GB2312)
	public static synchronized int PTZStartCruise(int handle, String mapName, int timeoutMs) {
		int r = check(handle, PT);
		if (r == 0) {
			Camera c = cam(handle);
			String map = URLDecoder.decode(mapName, Charset.forName("GB2312"));
			if (!list(c.props.getProperty("cruises")).contains(map)) {
				return FosResult.FOSCMDRET_FAILD;
			}
			c.props.setProperty("cruising", map);
		}
		return r;
	}

	public static synchronized int PTZStopCruise(int handle, int timeoutMs) {
		int r = check(handle, PT);
		if (r == 0) {
			cam(handle).props.remove("cruising");
		}
		return r;
	}

	// ---- device info

	public static synchronized int GetDevInfo(int handle, int timeoutMs, DevInfo info) {
		return get(handle, null, info);
	}

	public static synchronized int GetDevState(int handle, int timeoutMs, DevState state) {
		int r = get(handle, null, state);
		if (r == 0) {
			state.infraLedState = cam(handle).num("irLed");
		}
		return r;
	}

	public static synchronized int GetProductAllInfo(int handle, int timeoutMs, ProductAllInfo info) {
		return get(handle, null, info);
	}

	public static synchronized int GetDDNSConfig(int handle, int timeoutMs, DDNSConfig config) {
		return get(handle, null, config);
	}

	public static synchronized int GetP2PInfo(int handle, int timeoutMs, P2PInfo info) {
		return get(handle, null, info);
	}

	// ---- infrared light, LED, night light, HDR

	// mode: 0 auto, 1 manual, 2 schedule
	public static synchronized int SetInfraLedConfig(int handle, int timeoutMs, int mode) {
		int r = setInt(handle, null, "irMode", mode);
		if (r == 0) {
			event(cam(handle), EventID.IRCUT_EVENT_CHG, irXml(cam(handle)));
		}
		return r;
	}

	public static synchronized int GetInfraLedConfig(int handle, int timeoutMs, Integer mode) {
		return getInt(handle, null, "irMode", mode);
	}

	// the result goes into result too
	public static synchronized int OpenInfraLed(int handle, int timeoutMs, Integer result) {
		return infraLed(handle, 1, result);
	}

	public static synchronized int CloseInfraLed(int handle, int timeoutMs, Integer result) {
		return infraLed(handle, 0, result);
	}

	public static synchronized int GetScheduleInfraLedConfig(int handle, int timeoutMs, ScheduleInfraledConfig config) {
		return get(handle, null, config);
	}

	public static synchronized int SetScheduleInfraLedConfig(int handle, int timeoutMs, ScheduleInfraledConfig config) {
		return set(handle, null, config);
	}

	public static synchronized int GetLedEnableState(int handle, int timeoutMs, Integer enable) {
		return getInt(handle, "ProductAllInfo.isEnableLedOnOff", "ledEnable", enable);
	}

	public static synchronized int SetLedEnableState(int handle, int timeoutMs, int enable) {
		return setInt(handle, "ProductAllInfo.isEnableLedOnOff", "ledEnable", enable);
	}

	public static synchronized int GetNightLightState(int handle, int timeoutMs, Integer enable) {
		return getInt(handle, "ProductAllInfo.isEnableNightLight", "nightLight", enable);
	}

	public static synchronized int SetNightLightState(int handle, int timeoutMs, int enable) {
		return setInt(handle, "ProductAllInfo.isEnableNightLight", "nightLight", enable);
	}

	public static synchronized int GetHDRMode(int handle, int timeoutMs, Integer mode) {
		return getInt(handle, "ambarellaFlag", "hdrMode", mode);
	}

	public static synchronized int SetHDRMode(int handle, int timeoutMs, int mode) {
		return setInt(handle, "ambarellaFlag", "hdrMode", mode);
	}

	// ---- music: a playlist of MusicPlayStateInfo.musicTotal songs

	public static synchronized int GetMusicPlayState(int handle, int timeoutMs, MusicPlayStateInfo info) {
		return get(handle, "ProductAllInfo.isEnableMusic", info);
	}

	// plays the list from song music.index
	public static synchronized int SetMusicPlayStart(int handle, int timeoutMs, MusicPlayStateInfo music) {
		int r = check(handle, "ProductAllInfo.isEnableMusic");
		if (r == 0) {
			((MusicPlayStateInfo) config(cam(handle), MusicPlayStateInfo.class)).index = music.index;
		}
		return music(handle, 1, 0);
	}

	public static synchronized int SetMusicPlayStop(int handle, int timeoutMs) {
		return music(handle, 0, 0);
	}

	public static synchronized int SetMusicPlayNext(int handle, int timeoutMs) {
		return music(handle, -1, 1);
	}

	public static synchronized int SetMusicPlayPre(int handle, int timeoutMs) {
		return music(handle, -1, -1);
	}

	// ---- alarms and detection

	public static synchronized int SetOneKeyAlarmConfig(int handle, int timeoutMs, OneKeyAlarmConfig config) {
		return set(handle, null, config);
	}

	public static synchronized int SetAudioAlarmConfig(int handle, int timeoutMs, AudioAlarmSetting setting) {
		return set(handle, "ProductAllInfo.isEnableAudioDetect", setting);
	}

	public static synchronized int GetMotionDetectConfig(int handle, int timeoutMs, MotionDetectConfig config) {
		return get(handle, null, config);
	}

	public static synchronized int SetMotionDetectConfig(int handle, int timeoutMs, MotionDetectConfig config) {
		return set(handle, null, config);
	}

	public static synchronized int GetMotionDetectConfig1(int handle, int timeoutMs, MotionDetectConfig1 config) {
		return get(handle, null, config);
	}

	public static synchronized int SetMotionDetectConfig1(int handle, int timeoutMs, MotionDetectConfig1 config) {
		return set(handle, null, config);
	}

	public static synchronized int GetRecordPath(int handle, int timeoutMs, RecordPath path) {
		return get(handle, null, path);
	}

	public static synchronized int SetRecordPath(int handle, int timeoutMs, int path, RecordPath out) {
		int r = check(handle, null);
		if (r == 0) {
			((RecordPath) config(cam(handle), RecordPath.class)).path = path;
			get(handle, null, out);
		}
		return r;
	}

	public static synchronized int GetIOAlarmConfig(int handle, int timeoutMs, IOAlarmConfig config) {
		return get(handle, "ProductAllInfo.ioAlarmFlag", config);
	}

	public static synchronized int SetIOAlarmConfig(int handle, IOAlarmConfig config, int timeoutMs) {
		return set(handle, "ProductAllInfo.ioAlarmFlag", config);
	}

	// ends the alarm output (DevState.IOAlarm)
	public static synchronized int ClearIOAlarmOutput(int handle, int timeoutMs) {
		int r = check(handle, "ProductAllInfo.ioAlarmFlag");
		if (r == 0) {
			((DevState) config(cam(handle), DevState.class)).IOAlarm = 0;
		}
		return r;
	}

	public static synchronized int GetTemperatureAlarmConfig(int handle, int timeoutMs, TempAlarmConfig config) {
		return get(handle, "ProductAllInfo.isEnableTemperatureDetect", config);
	}

	public static synchronized int SetTemperatureAlarmConfig(int handle, int timeoutMs, TempAlarmConfig config) {
		return set(handle, "ProductAllInfo.isEnableTemperatureDetect", config);
	}

	public static synchronized int GetHumidityAlarmConfig(int handle, int timeoutMs, HumidityAlarmConfig config) {
		return get(handle, "ProductAllInfo.isEnableHumidityDetect", config);
	}

	public static synchronized int SetHumidityAlarmConfig(int handle, int timeoutMs, HumidityAlarmConfig config) {
		return set(handle, "ProductAllInfo.isEnableHumidityDetect", config);
	}

	// ---- settings

	public static synchronized int GetSMTPConfig(int handle, int timeoutMs, SMTPConfig config) {
		return get(handle, null, config);
	}

	// the camera sends no mail: the test passes when the config names a server, a port and the account to log in
	// with (result 0, else 1)
	public static synchronized int SmtpTest(int handle, int timeoutMs, SMTPConfig config, Integer result) {
		int r = check(handle, null);
		if (r == 0 && (orEmpty(config.server).length() == 0 || config.port <= 0 || orEmpty(config.user).length() == 0)) {
			r = FosResult.FOSCMDRET_FAILD;
		}
		put(result, r);
		return r;
	}

	public static synchronized int GetWifiConfig(int handle, int timeoutMs, WifiConfig config) {
		return get(handle, null, config);
	}

	// what GetWifiConfig returns from now on
	public static synchronized int SetWifiSetting(int handle, int timeoutMs, WifiSetting setting) {
		int r = check(handle, null);
		if (r == 0) {
			copy(setting, config(cam(handle), WifiConfig.class));
		}
		return r;
	}

	// the camera's clock: the host's clock plus what SetSystemTime moved it by
	public static synchronized int GetSystemTime(int handle, int timeoutMs, DevSystemTime time) {
		int r = get(handle, null, time);
		if (r == 0) {
			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis() + Long.parseLong(cam(handle).props.getProperty("clockOffset", "0")));
			time.year = now.get(Calendar.YEAR);
			time.mon = now.get(Calendar.MONTH) + 1;
			time.day = now.get(Calendar.DAY_OF_MONTH);
			time.hour = now.get(Calendar.HOUR_OF_DAY);
			time.minute = now.get(Calendar.MINUTE);
			time.sec = now.get(Calendar.SECOND);
		}
		return r;
	}

	public static synchronized int SetSystemTime(int handle, int timeoutMs, DevSystemTime time) {
		int r = set(handle, null, time);
		if (r == 0) {
			Calendar t = Calendar.getInstance();
			t.set(time.year, time.mon - 1, time.day, time.hour, time.minute, time.sec);
			cam(handle).set("clockOffset", t.getTimeInMillis() - System.currentTimeMillis());
		}
		return r;
	}

	public static synchronized int GetOSDSetting(int handle, int timeoutMs, OSDSetting setting) {
		return get(handle, null, setting);
	}

	public static synchronized int SetOSDSetting(int handle, OSDSetting setting, int timeoutMs) {
		return set(handle, null, setting);
	}

	// ---- the simulated cameras

	// reads the data file: every camera with its own keys over the default ones
	private static void load() {
		Properties all = new Properties();
		try (InputStream in = FosSdkJNI.class.getResourceAsStream("/sdk-cameras.properties")) {
			all.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Properties defaults = section(all, "default.", null);
		cameras.clear();
		for (String id : list(all.getProperty("cameras"))) {
			cameras.add(new Camera(section(all, id + ".", defaults)));
		}
		sessions.clear();
		discovering = true;
	}

	private static Properties section(Properties all, String prefix, Properties defaults) {
		Properties p = new Properties(defaults);
		for (String key : all.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				p.setProperty(key.substring(prefix.length()), all.getProperty(key));
			}
		}
		return p;
	}

	private static List<String> list(String value) {
		List<String> l = new ArrayList<String>();
		for (String v : orEmpty(value).split(",")) {
			if (v.trim().length() > 0) {
				l.add(v.trim());
			}
		}
		return l;
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	// 0 when the handle is logged in to a camera that has the feature flag (null: any camera), else the SDK's code
	private static int check(int handle, String flag) {
		Session s = sessions.get(handle);
		if (s == null) {
			return FosResult.FOSCMDRET_HANDLEERR;
		}
		if (s.camera == null) {
			return FosResult.FOSCMDRET_NOONLINE;
		}
		if (s.state != HandleState.FOS_HANDLE_ONLINE) {
			return FosResult.FOSCMDRET_NOLOGIN;
		}
		if (flag != null && s.camera.num(flag) == 0) {
			return FosResult.FOSCMDRET_UNSUPPORT;
		}
		return FosResult.FOSCMDRET_OK;
	}

	private static Camera cam(int handle) {
		return sessions.get(handle).camera;
	}

	// the camera's config of this type as last stored, first made from the data file's <Class>.<field> keys
	private static Object config(Camera c, Class<?> type) {
		Object o = c.configs.get(type);
		if (o == null) {
			try {
				o = type.getDeclaredConstructor().newInstance();
				for (Field f : type.getFields()) {
					String v = c.props.getProperty(type.getSimpleName() + "." + f.getName());
					if (v != null) {
						f.set(o, parse(f.getType(), v.trim()));
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			c.configs.put(type, o);
		}
		return o;
	}

	private static Object parse(Class<?> type, String v) {
		if (type == int.class) {
			return Integer.valueOf(v);
		}
		if (type == long.class) {
			return Long.valueOf(v);
		}
		if (type == String.class) {
			return v;
		}
		String[] parts = v.split(",");
		if (type == int[].class) {
			int[] a = new int[parts.length];
			for (int i = 0; i < a.length; i++) {
				a[i] = Integer.parseInt(parts[i].trim());
			}
			return a;
		}
		long[] a = new long[parts.length];
		for (int i = 0; i < a.length; i++) {
			a[i] = Long.parseLong(parts[i].trim());
		}
		return a;
	}

	// copies the public fields that both have (same name and type), arrays as copies
	private static void copy(Object from, Object to) {
		for (Field toField : to.getClass().getFields()) {
			try {
				Field fromField = from.getClass().getField(toField.getName());
				if (fromField.getType() == toField.getType()) {
					Object v = fromField.get(from);
					if (v instanceof int[]) {
						v = ((int[]) v).clone();
					} else if (v instanceof long[]) {
						v = ((long[]) v).clone();
					}
					toField.set(to, v);
				}
			} catch (NoSuchFieldException e) {
				// a field the other class does not have
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static int get(int handle, String flag, Object out) {
		int r = check(handle, flag);
		if (r == 0) {
			copy(config(cam(handle), out.getClass()), out);
		}
		return r;
	}

	private static int set(int handle, String flag, Object in) {
		int r = check(handle, flag);
		if (r == 0) {
			copy(in, config(cam(handle), in.getClass()));
		}
		return r;
	}

	private static int getInt(int handle, String flag, String key, Integer out) {
		int r = check(handle, flag);
		if (r == 0) {
			put(out, cam(handle).num(key));
		}
		return r;
	}

	private static int setInt(int handle, String flag, String key, int value) {
		int r = check(handle, flag);
		if (r == 0) {
			cam(handle).set(key, value);
		}
		return r;
	}

	// writes value into the caller's Integer, as the native code does; a shared (cached) Integer is left alone
	private static boolean put(Integer holder, int value) {
		if (holder == null || holder == Integer.valueOf(holder.intValue())) {
			return false;
		}
		try {
			PUT_INT.invoke(UNSAFE, holder, VALUE_OFFSET, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return true;
	}

	private static int infraLed(int handle, int on, Integer result) {
		int r = setInt(handle, null, "irLed", on);
		if (r == 0) {
			event(cam(handle), EventID.IRCUT_EVENT_CHG, irXml(cam(handle)));
		}
		put(result, r);
		return r;
	}

	// playing: 1 starts, 0 stops, -1 leaves it; step: the song to move by
	private static int music(int handle, int playing, int step) {
		int r = check(handle, "ProductAllInfo.isEnableMusic");
		if (r == 0) {
			Camera c = cam(handle);
			MusicPlayStateInfo state = (MusicPlayStateInfo) config(c, MusicPlayStateInfo.class);
			if (playing >= 0) {
				state.isPlaying = playing;
			}
			if (state.musicTotal > 0) {
				state.index = Math.floorMod(state.index + step, state.musicTotal);
			}
			event(c, EventID.MUSIC_STATE_CHG, "<state>" + state.isPlaying + "</state><listName>" + orEmpty(state.listName)
					+ "</listName><index>" + state.index + "</index><musicTotal>" + state.musicTotal + "</musicTotal><mode>"
					+ state.mode + "</mode>");
		}
		return r;
	}

	private static void presets(Camera c, ResetPointList list, int result) {
		List<String> names = list(c.props.getProperty("presets"));
		list.result = result;
		list.pointCnt = names.size();
		list.pointName = names.toArray(new String[0]);
	}

	private static void replace(Camera c, String key, int index, int value) {
		String[] v = c.props.getProperty(key).split("&");
		v[index] = String.valueOf(value);
		c.props.setProperty(key, String.join("&", v));
	}

	private static int frameRate(Camera c) {
		return Math.max(1, Integer.parseInt(c.props.getProperty("frameRate").split("&")[c.num("streamType")].trim()));
	}

	// true (and the next frame's time set) when the frame rate allows the next frame
	private static boolean due(Session s) {
		long now = System.currentTimeMillis();
		if (now < s.nextFrame) {
			return false;
		}
		s.nextFrame = now + 1000 / frameRate(s.camera);
		return true;
	}

	// ---- events

	private static void event(Camera c, int id, String text) {
		for (Session s : sessions.values()) {
			if (s.camera == c && s.state == HandleState.FOS_HANDLE_ONLINE) {
				event(s, id, text);
			}
		}
	}

	private static void event(Session s, int id, String text) {
		FosEvet_Data e = new FosEvet_Data();
		e.id = id;
		e.data = text.getBytes(id == EventID.PRESET_EVENT_CHG ? Charset.forName("GB2312") : StandardCharsets.UTF_8);
		e.len = e.data.length;
		s.events.add(e);
	}

	private static String tag(String name, Object value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	private static String streamXml(Camera c) {
		return tag("resolution", c.props.getProperty("resolution")) + tag("bitRate", c.props.getProperty("bitRate"))
				+ tag("frameRate", c.props.getProperty("frameRate"));
	}

	private static String mirrorFlipXml(Camera c) {
		return tag("isMirror", c.num("mirror")) + tag("isFlip", c.num("flip"));
	}

	// state 0: the infrared light is on
	private static String irXml(Camera c) {
		return tag("mode", c.num("irMode")) + tag("state", c.num("irLed") == 1 ? 0 : 1);
	}

	// the preset names, '&'-separated
	private static String presetXml(Camera c) {
		return tag("pointList", String.join("&", list(c.props.getProperty("presets"))));
	}

	// ---- pictures

	// the camera's picture (0xRRGGBB): eight colour bars that move with pan, a grey ramp at the top that moves with
	// tilt and a white line crossing it; mirror and flip turn it, the infrared light makes it grey, zoom magnifies it
	// about its centre and a lens out of focus (focus not 0) blurs it
	private static int[] picture(Camera c) {
		int w = c.num("width");
		int h = c.num("height");
		boolean mirror = c.num("mirror") == 1;
		boolean flip = c.num("flip") == 1;
		boolean night = c.num("irLed") == 1;
		int pan = c.num("pan") * w / 200;
		int tilt = c.num("tilt") * h / 200;
		int zoom = Math.max(1, c.num("zoom"));
		int blur = Math.abs(c.num("focus"));
		int line = (int) (System.currentTimeMillis() / 20 % w);
		int[] px = new int[w * h];
		for (int y = 0; y < h; y++) {
			int zy = h / 2 + (y - h / 2) / zoom;
			int sy = Math.floorMod((flip ? h - 1 - zy : zy) + tilt, h);
			for (int x = 0; x < w; x++) {
				int zx = w / 2 + (x - w / 2) / zoom;
				int sx = Math.floorMod((mirror ? w - 1 - zx : zx) + pan, w);
				int rgb = sy < h / 6 ? (sx * 255 / w) * 0x010101 : BARS[sx * 8 / w];
				if (x == line) {
					rgb = 0xffffff;
				}
				if (night) {
					rgb = (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3 * 0x010101;
				}
				px[y * w + x] = rgb;
			}
		}
		if (blur > 0) {
			int[] sharp = px.clone();
			for (int i = 0; i < px.length; i++) {
				int x = i % w;
				int left = sharp[i - x + Math.max(0, x - blur)];
				int right = sharp[i - x + Math.min(w - 1, x + blur)];
				px[i] = 0;
				for (int k = 0; k < 24; k += 8) {
					px[i] |= ((left >> k & 0xff) + (sharp[i] >> k & 0xff) + (right >> k & 0xff)) / 3 << k;
				}
			}
		}
		return px;
	}

	private static byte[] jpeg(Camera c) {
		int w = c.num("width");
		int h = c.num("height");
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, w, h, picture(c), 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "jpg", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	// the recording thread: the camera's frames at its frame rate until StopRecord (or Logout, Release) ends it
	private static void record(Session s, OutputStream file, Thread self) {
		try {
			for (int n = 0; s.recorder == self; n++) {
				byte[] au;
				int rate;
				synchronized (FosSdkJNI.class) {
					au = h264(s.camera, n);
					rate = frameRate(s.camera);
				}
				file.write(au);
				Thread.sleep(1000 / rate);
			}
		} catch (IOException e) {
			synchronized (FosSdkJNI.class) {
				event(s, EventID.RECORD_UNKNOW, String.valueOf(e.getMessage()));
				s.recorder = null;
			}
		} catch (InterruptedException e) {
			s.recorder = null;
		} finally {
			try {
				file.close();
			} catch (IOException e) {
				// nothing more to write
			}
		}
	}

	// one H.264 access unit: SPS, PPS and an IDR slice of I_PCM macroblocks (the picture itself, uncompressed)
	private static byte[] h264(Camera c, int idrId) {
		int w = c.num("width");
		int h = c.num("height");
		int mbw = (w + 15) / 16;
		int mbh = (h + 15) / 16;
		int[] px = picture(c);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bits b = new Bits();
		b.writeBits(8, 66);				// profile_idc: baseline
		b.writeBits(8, 0);				// constraint flags
		b.writeBits(8, 40);				// level_idc 4.0
		b.writeExpGolomb(0, 0, 2, 1);	// seq_parameter_set_id, log2_max_frame_num_minus4, pic_order_cnt_type, max_num_ref_frames
		b.writeBits(1, 0);				// gaps_in_frame_num_value_allowed_flag
		b.writeExpGolomb(mbw - 1, mbh - 1);
		b.writeBits(2, 3);				// frame_mbs_only_flag, direct_8x8_inference_flag
		boolean crop = mbw * 16 != w || mbh * 16 != h;
		b.writeBits(1, crop ? 1 : 0);
		if (crop) {
			b.writeExpGolomb(0, (mbw * 16 - w) / 2, 0, (mbh * 16 - h) / 2);
		}
		b.writeBits(1, 0);				// vui_parameters_present_flag
		b.trailing();
		nal(out, 0x67, b.out.toByteArray());
		b = new Bits();
		b.writeExpGolomb(0, 0);			// pic_parameter_set_id, seq_parameter_set_id
		b.writeBits(2, 0);				// entropy_coding_mode_flag (CAVLC), bottom_field_pic_order_in_frame_present_flag
		b.writeExpGolomb(0, 0, 0);		// num_slice_groups_minus1, num_ref_idx_l0/l1_default_active_minus1
		b.writeBits(3, 0);				// weighted_pred_flag, weighted_bipred_idc
		b.writeExpGolomb(0, 0, 0);		// pic_init_qp_minus26, pic_init_qs_minus26, chroma_qp_index_offset (se 0 = ue 0)
		b.writeBits(3, 4);				// deblocking_filter_control_present_flag, constrained_intra_pred_flag, redundant_pic_cnt_present_flag
		b.trailing();
		nal(out, 0x68, b.out.toByteArray());
		b = new Bits();
		b.writeExpGolomb(0, 7, 0);		// first_mb_in_slice, slice_type I, pic_parameter_set_id
		b.writeBits(4, 0);				// frame_num
		b.writeExpGolomb(idrId & 1);	// idr_pic_id
		b.writeBits(2, 0);				// no_output_of_prior_pics_flag, long_term_reference_flag
		b.writeExpGolomb(0, 1);			// slice_qp_delta, disable_deblocking_filter_idc
		for (int my = 0; my < mbh; my++) {
			for (int mx = 0; mx < mbw; mx++) {
				b.writeExpGolomb(25);	// mb_type I_PCM, then 16x16 Y, 8x8 Cb and 8x8 Cr samples
				b.align();
				for (int i = 0; i < 256; i++) {
					b.writeBits(8, yuv(px, w, h, mx * 16 + i % 16, my * 16 + i / 16, 0));
				}
				for (int i = 0; i < 128; i++) {
					b.writeBits(8, yuv(px, w, h, mx * 16 + i % 8 * 2, my * 16 + i % 64 / 8 * 2, 1 + i / 64));
				}
			}
		}
		b.trailing();
		nal(out, 0x65, b.out.toByteArray());
		return out.toByteArray();
	}

	// BT.601 Y (k 0), Cb (1) or Cr (2) of the pixel at x, y (the edge pixel past the picture)
	private static int yuv(int[] px, int w, int h, int x, int y, int k) {
		int rgb = px[Math.min(y, h - 1) * w + Math.min(x, w - 1)];
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int bl = rgb & 0xff;
		if (k == 0) {
			return 16 + ((66 * r + 129 * g + 25 * bl + 128) >> 8);
		}
		if (k == 1) {
			return 128 + ((-38 * r - 74 * g + 112 * bl + 128) >> 8);
		}
		return 128 + ((112 * r - 94 * g - 18 * bl + 128) >> 8);
	}

	// a NAL unit with its start code, emulation prevention bytes inserted
	private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
		out.write(0);
		out.write(0);
		out.write(0);
		out.write(1);
		out.write(header);
		int zeros = 0;
		for (byte v : rbsp) {
			if (zeros >= 2 && (v & 0xff) <= 3) {
				out.write(3);
				zeros = 0;
			}
			out.write(v);
			zeros = v == 0 ? zeros + 1 : 0;
		}
	}

	// H.264 bit writer
	private static class Bits {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int pending;
		int pendingBits;

		void writeBits(int bits, int v) {
			if (pendingBits == 0 && bits == 8) {
				out.write(v);
				return;
			}
			for (int i = bits - 1; i >= 0; i--) {
				pending = (pending << 1) | ((v >> i) & 1);
				if (++pendingBits == 8) {
					out.write(pending);
					pending = 0;
					pendingBits = 0;
				}
			}
		}

		void writeExpGolomb(int... vs) {
			for (int v : vs) {
				int len = 32 - Integer.numberOfLeadingZeros(v + 1);
				writeBits(len - 1, 0);
				writeBits(len, v + 1);
			}
		}

		void align() {
			while (pendingBits != 0) {
				writeBits(1, 0);
			}
		}

		void trailing() {
			writeBits(1, 1);
			align();
		}
	}
}
