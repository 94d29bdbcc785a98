/*
 * Stores IP camera records in a local SQLite database with two tables: a camera table keyed by an
 * autoincrement seqno and matched by MAC address, and an optional product-details table linked to
 * it through cameraid. Each low-level write helper opens the writable database, runs one statement
 * in its own transaction and closes the handle, and each read query opens and closes the database
 * per call. writeCamera/readCamera and writeProductInfo/readProductInfo convert between model
 * objects and column values. queryCameras joins both tables, so a returned camera carries product
 * details when a linked row exists. Errors are swallowed and reported as false, -1 or null.
 */
package com.welrolio.myipcviewerprodex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Opens the database file at schema version 2. A fresh install goes through onCreate, and a
	 * database still at version 1 goes through onUpgrade on first open.
	 */
	public DatabaseHelper(Context context) {
		this(context, "zendevo_zendevo.db", null, 2);
	}

	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds the version-2 schema directly, so addtype already exists and onUpgrade's case 1
		// never runs for new installs. Ports are stored as TEXT and parsed back to int by
		// readCamera. SQLite fills createdate with local time.
		db.execSQL("CREATE TABLE IF NOT EXISTS tab_camera"
				+ "("
				+ "seqno INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "name TEXT,"
				+ "type INTEGER,"
				+ "streamtype INTEGER DEFAULT 0,"
				+ "ip TEXT,"
				+ "ddns TEXT,"
				+ "uid TEXT,"
				+ "mac TEXT,"
				+ "httpport TEXT,"
				+ "mediaport TEXT,"
				+ "loginname TEXT,"
				+ "loginpwd TEXT,"
				+ "productname TEXT,"
				+ "ipcid TEXT,"
				+ "hasusertag INTEGER DEFAULT 0,"
				+ "createdate TIMESTAMP DEFAULT (datetime('now', 'localtime')),"
				+ "addtype INTEGER DEFAULT 0)");
		// cameraid is UNIQUE, so a second product row for the same camera fails to insert. Product
		// fields are stored as strings and parsed back by readProductInfo.
		db.execSQL("CREATE TABLE IF NOT EXISTS tab_camera_product_info"
				+ "("
				+ "seqno INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "cameraid INTEGER UNIQUE,"
				+ "model TEXT,"
				+ "modelname TEXT,"
				+ "language TEXT,"
				+ "sensortype TEXT,"
				+ "wifitype TEXT,"
				+ "reserve1 TEXT,"
				+ "reserve2 TEXT,"
				+ "reserve3 TEXT,"
				+ "reserve4 TEXT,"
				+ "sdflag TEXT,"
				+ "outdoorflag TEXT,"
				+ "ptflag TEXT,"
				+ "zoomflag TEXT,"
				+ "rs485flag TEXT,"
				+ "ioalarmflag TEXT,"
				+ "onvifflag TEXT,"
				+ "p2pflag TEXT,"
				+ "wpsflag TEXT,"
				+ "audioflag TEXT,"
				+ "talkflag TEXT,"
				+ "reserveflag1 TEXT,"
				+ "reserveflag2 TEXT,"
				+ "reserveflag3 TEXT,"
				+ "reserveflag4 TEXT,"
				+ "appver TEXT,"
				+ "createdate TIMESTAMP DEFAULT (datetime('now', 'localtime')))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps through each intermediate version, so an upgrade from 1 to 2 runs case 1 exactly
		// once. Case 1 has no break and falls into default, which only breaks.
		for (int version = oldVersion; version < newVersion; version++) {
			switch (version) {
			case 1:
				// The check skips the ALTER when the column is already present, because SQLite
				// rejects adding a duplicate column.
				if (!checkColumnExists(db, "tab_camera", "addtype")) {
					db.execSQL("ALTER TABLE tab_camera ADD COLUMN addtype INTEGER DEFAULT 0");
				}
			default:
				break;
			}
		}
	}

	/**
	 * Learns the column names from a query that returns zero rows, so no data is read.
	 * getColumnIndex gives -1 for an absent column. Any error, such as a missing table, is logged
	 * and yields false.
	 */
	private synchronized boolean checkColumnExists(SQLiteDatabase db,
			String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			if (cursor != null) {
				if (cursor.getColumnIndex(columnName) != -1) {
					result = true;
				}
			}
		} catch (Exception e) {
			LogUtil.logDebug("DBA", "checkColumnExists..." + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Fills values for the camera table from the model and leaves seqno and createdate to SQLite.
	 * Ports are written as strings to match the TEXT columns.
	 */
	private void writeCamera(CameraInfo camera, ContentValues values) {
		values.put("name", camera.getName());
		values.put("type", camera.getType());
		values.put("streamtype", camera.getStreamType());
		values.put("ip", camera.getIp());
		values.put("ddns", camera.getDdns());
		values.put("mac", camera.getMac());
		values.put("uid", camera.getUid());
		// fall back to the alternate port when no HTTP port is set
		if (camera.getHttpsPort() > 0 && camera.getHttpPort() == 0) {
			// Example: HTTP port 0 with HTTPS port 443 stores "443", while HTTP port 80 with any
			// HTTPS port stores "80".
			values.put("httpport", String.valueOf(camera.getHttpsPort()));
		} else {
			values.put("httpport", String.valueOf(camera.getHttpPort()));
		}
		values.put("mediaport", String.valueOf(camera.getMediaPort()));
		values.put("loginname", camera.getUsername());
		values.put("loginpwd", camera.getPassword());
		values.put("productname", camera.getProductName());
		values.put("ipcid", camera.getIpcId());
		values.put("hasusertag", camera.getHasUserTag());
		values.put("addtype", camera.getAddType());
	}

	/**
	 * Copies camera columns from the cursor's current row by name. httpport and mediaport are
	 * parsed from text, so a null or non-numeric value throws NumberFormatException. queryCameras
	 * catches that and returns null for the whole query.
	 */
	private void readCamera(Cursor cursor, CameraInfo camera) {
		camera.setName(cursor.getString(cursor.getColumnIndex("name")));
		camera.setType(cursor.getInt(cursor.getColumnIndex("type")));
		camera.setStreamType(cursor.getInt(cursor.getColumnIndex("streamtype")));
		camera.setIp(cursor.getString(cursor.getColumnIndex("ip")));
		camera.setDdns(cursor.getString(cursor.getColumnIndex("ddns")));
		camera.setMac(cursor.getString(cursor.getColumnIndex("mac")));
		camera.setUid(cursor.getString(cursor.getColumnIndex("uid")));
		camera.setHttpPort(Integer.parseInt(cursor.getString(cursor.getColumnIndex("httpport"))));
		camera.setMediaPort(Integer.parseInt(cursor.getString(cursor.getColumnIndex("mediaport"))));
		camera.setUsername(cursor.getString(cursor.getColumnIndex("loginname")));
		camera.setPassword(cursor.getString(cursor.getColumnIndex("loginpwd")));
		camera.setProductName(cursor.getString(cursor.getColumnIndex("productname")));
		camera.setIpcId(cursor.getString(cursor.getColumnIndex("ipcid")));
		camera.setHasUserTag(cursor.getInt(cursor.getColumnIndex("hasusertag")));
		camera.setAddType(cursor.getInt(cursor.getColumnIndex("addtype")));
	}

	/**
	 * Clears values first because addCamera passes in the same ContentValues it already filled for
	 * the camera table. modelName and the reserve arrays are written only when non-null, which
	 * leaves those columns NULL otherwise. When the reserve arrays are present they must hold at
	 * least four entries.
	 */
	private void writeProductInfo(CameraInfo camera, ContentValues values,
			int cameraid) {
		values.clear();
		values.put("cameraid", cameraid);
		values.put("model", camera.getProductAllInfo().model + "");
		if (camera.getProductAllInfo().modelName != null) {
			values.put("modelname", camera.getProductAllInfo().modelName);
		}
		values.put("language", camera.getProductAllInfo().language + "");
		values.put("sensortype", camera.getProductAllInfo().sensorType + "");
		values.put("wifitype", camera.getProductAllInfo().wifiType + "");
		if (camera.getProductAllInfo().reserve != null) {
			values.put("reserve1", camera.getProductAllInfo().reserve[0] + "");
			values.put("reserve2", camera.getProductAllInfo().reserve[1] + "");
			values.put("reserve3", camera.getProductAllInfo().reserve[2] + "");
			values.put("reserve4", camera.getProductAllInfo().reserve[3] + "");
		}
		values.put("sdflag", camera.getProductAllInfo().sdFlag + "");
		values.put("outdoorflag", camera.getProductAllInfo().outdoorFlag + "");
		values.put("ptflag", camera.getProductAllInfo().ptFlag + "");
		values.put("zoomflag", camera.getProductAllInfo().zoomFlag + "");
		values.put("rs485flag", camera.getProductAllInfo().rs485Flag + "");
		values.put("ioalarmflag", camera.getProductAllInfo().ioAlarmFlag + "");
		values.put("onvifflag", camera.getProductAllInfo().onvifFlag + "");
		values.put("p2pflag", camera.getProductAllInfo().p2pFlag + "");
		values.put("wpsflag", camera.getProductAllInfo().wpsFlag + "");
		values.put("audioflag", camera.getProductAllInfo().audioFlag + "");
		values.put("talkflag", camera.getProductAllInfo().talkFlag + "");
		if (camera.getProductAllInfo().reserveFlag != null) {
			values.put("reserveflag1", camera.getProductAllInfo().reserveFlag[0] + "");
			values.put("reserveflag2", camera.getProductAllInfo().reserveFlag[1] + "");
			values.put("reserveflag3", camera.getProductAllInfo().reserveFlag[2] + "");
			values.put("reserveflag4", camera.getProductAllInfo().reserveFlag[3] + "");
		}
		values.put("appver", camera.getProductAllInfo().appVer);
	}

	/**
	 * Reverses writeProductInfo on one joined row. Columns that writeProductInfo always fills are
	 * parsed directly. The reserve columns may be NULL or empty, so they are checked, and a
	 * skipped column leaves the existing array entry as it was.
	 */
	private void readProductInfo(Cursor cursor, ProductAllInfo productAllInfo) {
		productAllInfo.model = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("model")));
		productAllInfo.modelName = cursor.getString(cursor
				.getColumnIndex("modelname"));
		productAllInfo.language = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("language")));
		productAllInfo.sensorType = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("sensortype")));
		productAllInfo.wifiType = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("wifitype")));
		// Allocates four slots only when the object has none, matching reserve1 to reserve4. A
		// freshly allocated slot stays zero when its column is skipped.
		if (productAllInfo.reserve == null) {
			productAllInfo.reserve = new int[4];
		}
		String reserve1 = cursor.getString(cursor.getColumnIndex("reserve1"));
		if (reserve1 != null && !"".equals(reserve1)) {
			productAllInfo.reserve[0] = Integer.parseInt(reserve1);
		}
		String reserve2 = cursor.getString(cursor.getColumnIndex("reserve2"));
		if (reserve2 != null && !"".equals(reserve2)) {
			productAllInfo.reserve[1] = Integer.parseInt(reserve2);
		}
		String reserve3 = cursor.getString(cursor.getColumnIndex("reserve3"));
		if (reserve3 != null && !"".equals(reserve3)) {
			productAllInfo.reserve[2] = Integer.parseInt(reserve3);
		}
		String reserve4 = cursor.getString(cursor.getColumnIndex("reserve4"));
		if (reserve4 != null && !"".equals(reserve4)) {
			productAllInfo.reserve[3] = Integer.parseInt(reserve4);
		}
		productAllInfo.sdFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("sdflag")));
		productAllInfo.outdoorFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("outdoorflag")));
		productAllInfo.ptFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("ptflag")));
		productAllInfo.zoomFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("zoomflag")));
		productAllInfo.rs485Flag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("rs485flag")));
		productAllInfo.ioAlarmFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("ioalarmflag")));
		productAllInfo.onvifFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("onvifflag")));
		productAllInfo.p2pFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("p2pflag")));
		productAllInfo.wpsFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("wpsflag")));
		productAllInfo.audioFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("audioflag")));
		productAllInfo.talkFlag = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("talkflag")));
		// Same allocation rule as reserve: four zeroed slots, filled only from non-empty columns.
		if (productAllInfo.reserveFlag == null) {
			productAllInfo.reserveFlag = new int[4];
		}
		String reserveFlag1 = cursor.getString(cursor
				.getColumnIndex("reserveflag1"));
		if (reserveFlag1 != null && !"".equals(reserveFlag1)) {
			productAllInfo.reserveFlag[0] = Integer.parseInt(reserveFlag1);
		}
		String reserveFlag2 = cursor.getString(cursor
				.getColumnIndex("reserveflag2"));
		if (reserveFlag2 != null && !"".equals(reserveFlag2)) {
			productAllInfo.reserveFlag[1] = Integer.parseInt(reserveFlag2);
		}
		String reserveFlag3 = cursor.getString(cursor
				.getColumnIndex("reserveflag3"));
		if (reserveFlag3 != null && !"".equals(reserveFlag3)) {
			productAllInfo.reserveFlag[2] = Integer.parseInt(reserveFlag3);
		}
		String reserveFlag4 = cursor.getString(cursor
				.getColumnIndex("reserveflag4"));
		if (reserveFlag4 != null && !"".equals(reserveFlag4)) {
			productAllInfo.reserveFlag[3] = Integer.parseInt(reserveFlag4);
		}
		productAllInfo.appVer = cursor.getString(cursor
				.getColumnIndex("appver"));
	}

	/**
	 * Returns 0 on success, 1 when a camera with the same MAC is already stored, 2 when the camera
	 * row went in but its product row did not, and -1 for a null camera or a failed camera insert.
	 * MAC is the identity throughout, both for the duplicate check and for finding the new seqno.
	 */
	public int addCamera(CameraInfo camera) {
		int result = 0;
		if (camera != null) {
			if (cameraExists(camera) == true) {
				// 已经存在
				result = 1;
			} else {
				ContentValues values = new ContentValues();
				writeCamera(camera, values);
				if (insertRow("tab_camera", values)) {
					// insertRow reports only success, not the row id, so the new seqno is read
					// back by MAC. A result of -1 here means the lookup failed.
					int cameraid = queryCameraSeqno(camera);
					if (camera.getProductAllInfo() != null) {
						writeProductInfo(camera, values, cameraid);
						// The cameraid check short-circuits the insert, so a product row is never
						// stored with cameraid -1, and that case is reported as 2.
						if (cameraid < 0 || !insertRow("tab_camera_product_info", values)) {
							result = 2;
						}
					}
				} else {
					result = -1;
				}
			}
		} else {
			result = -1;
		}
		return result;
	}

	/**
	 * Updates the rows whose mac matches. name, ip, ddns and productname are overwritten only when
	 * non-empty, so blank values keep what is stored, while the login columns always take the two
	 * passed strings. Those four getters are compared with equals, so they must not return null.
	 * Product info is not touched. Returns true only when at least one row changed.
	 */
	public synchronized boolean saveCamera(CameraInfo cameraInfo,
			String oldLoginName, String oldLoginPwd) {
		boolean isOk = false;
		if (cameraInfo != null) {
			ContentValues values = new ContentValues();
			if (!cameraInfo.getName().equals("")) {
				values.put("name", cameraInfo.getName());
			}
			values.put("type", cameraInfo.getType());
			values.put("streamtype", cameraInfo.getStreamType());
			if (!cameraInfo.getIp().equals("")) {
				values.put("ip", cameraInfo.getIp());
			}
			if (!cameraInfo.getDdns().equals("")) {
				values.put("ddns", cameraInfo.getDdns());
			}
			values.put("mac", cameraInfo.getMac());
			values.put("uid", cameraInfo.getUid());
			values.put("httpport", String.valueOf(cameraInfo.getHttpPort()));
			values.put("mediaport", String.valueOf(cameraInfo.getMediaPort()));
			values.put("loginname", oldLoginName);
			values.put("loginpwd", oldLoginPwd);
			values.put("hasusertag", cameraInfo.getHasUserTag());
			values.put("addtype", cameraInfo.getAddType());
			if (!cameraInfo.getProductName().equals("")) {
				values.put("productname", cameraInfo.getProductName());
			}
			isOk = updateRows("tab_camera", values, "mac=?",
					new String[] { cameraInfo.getMac() });
		}
		return isOk;
	}

	/**
	 * Runs one raw statement in its own transaction on a freshly opened writable handle and closes
	 * the handle afterward. Returns false on any exception.
	 */
	public synchronized boolean execSql(String sql) {
		boolean isOk = false;
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.beginTransaction(); // 开始事务
			db.execSQL(sql);
			db.setTransactionSuccessful(); // 调用此方法会在执行到endTransaction()
											// 时提交当前事务，如果不调用此方法会回滚事务
			db.endTransaction(); // 由事务的标志决定是回滚还是提交事务
			isOk = true;
		} catch (Exception e) {
			isOk = false;
		} finally {
			if (db != null) {
				if (db.inTransaction()) {
					db.endTransaction(); // rolls back when a step above failed
				}
				// Closing here means the next helper call reopens the database, because these
				// helpers keep no handle between calls.
				db.close();
			}
		}
		return isOk;
	}

	/**
	 * db.insert returns -1 on a constraint failure rather than throwing, so success is judged by
	 * rowId. For example, a duplicate cameraid in the product table gives false.
	 */
	public synchronized boolean insertRow(String tableName,
			ContentValues values) {
		SQLiteDatabase db = null;
		boolean isOk = false;
		try {
			db = getWritableDatabase();
			db.beginTransaction(); // 开始事务
			long rowId = db.insert(tableName, null, values);
			db.setTransactionSuccessful(); // 调用此方法会在执行到endTransaction()
											// 时提交当前事务，如果不调用此方法会回滚事务
			db.endTransaction(); // 由事务的标志决定是回滚还是提交事务
			isOk = rowId != -1;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				if (db.inTransaction()) {
					db.endTransaction(); // rolls back when a step above failed
				}
				db.close();
			}
		}
		return isOk;
	}

	/**
	 * Succeeds only when at least one row matched. Zero matches still commits an empty transaction
	 * but returns false.
	 */
	public synchronized boolean updateRows(String tableName,
			ContentValues values, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = null;
		boolean isOk = false;
		try {
			db = getWritableDatabase();
			db.beginTransaction(); // 开始事务
			int rows = db.update(tableName, values, whereClause, whereArgs);
			db.setTransactionSuccessful(); // 调用此方法会在执行到endTransaction()
											// 时提交当前事务，如果不调用此方法会回滚事务
			db.endTransaction(); // 由事务的标志决定是回滚还是提交事务
			isOk = rows > 0;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				if (db.inTransaction()) {
					db.endTransaction(); // rolls back when a step above failed
				}
				db.close();
			}
		}
		return isOk;
	}

	/**
	 * Finds the seqno by MAC, then deletes the camera row and afterward its product row in two
	 * separate transactions. If the second delete fails, the camera row is already gone, the
	 * product row remains, and false is returned. A null camera or an unknown MAC makes the lookup
	 * throw, which ends as false.
	 */
	public synchronized boolean deleteCamera(CameraInfo camera) {
		boolean isOk = false;
		try {
			int cameraSeqno = findCameraByMac(camera.getMac()).getSeqNo();
			if (cameraSeqno > -1) {
				// seqno comes from the database as an int, so concatenating it into the statement
				// needs no escaping.
				isOk = execSql("delete from tab_camera where seqno="
						+ cameraSeqno);
				if (isOk) {
					isOk = execSql("delete from tab_camera_product_info where cameraid="
							+ cameraSeqno);
				}
			} else {
				isOk = false;
			}
		} catch (Exception e) {
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Follows the same steps and returns the same result as execSql: one statement in one
	 * transaction, with the handle closed afterward.
	 */
	public synchronized boolean execSqlCommand(String sql) {
		boolean isOk = false;
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.beginTransaction(); // 开始事务
			db.execSQL(sql);
			db.setTransactionSuccessful(); // 调用此方法会在执行到endTransaction()
											// 时提交当前事务，如果不调用此方法会回滚事务
			db.endTransaction(); // 由事务的标志决定是回滚还是提交事务
			isOk = true;
		} catch (Exception e) {
			isOk = false;
		} finally {
			if (db != null) {
				if (db.inTransaction()) {
					db.endTransaction(); // rolls back when a step above failed
				}
				db.close();
			}
		}
		return isOk;
	}

	/**
	 * Binds the MAC as a parameter and returns the seqno of the first row SQLite yields. Returns
	 * -1 when nothing matches or the query throws, for example with a null camera.
	 */
	public synchronized int queryCameraSeqno(CameraInfo camera) {
		int result = -1;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.rawQuery(
					"select seqno from tab_camera where mac=?",
					new String[] { camera.getMac() });
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex("seqno");
				result = cursor.getInt(index);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * The where text is appended verbatim after the join, so it must begin with a space and the
	 * keyword where, with its values already escaped, as the find methods build it. Returns an
	 * array sized to the row count, which is empty when nothing matches, or null when any step
	 * throws.
	 */
	public synchronized CameraInfo[] queryCameras(String where) {
		CameraInfo[] result = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			// Both tables have a seqno column, so the two are aliased as seqno1 and seqno2 to tell
			// the camera id from the product row id.
			cursor = db
					.rawQuery(
							"select tab_camera.seqno as seqno1,tab_camera.*,tab_camera_product_info.seqno as seqno2,tab_camera_product_info.* from tab_camera left join tab_camera_product_info on tab_camera.seqno=tab_camera_product_info.cameraid "
									+ where, null);
			CameraInfo[] cameras = new CameraInfo[cursor.getCount()];
			int index = 0;
			if (cursor.moveToFirst()) {
				do {
					int seqno1 = cursor.getInt(cursor.getColumnIndex("seqno1"));
					CameraInfo camera = new CameraInfo(seqno1);
					readCamera(cursor, camera);
					ProductAllInfo productAllInfo = null;
					// Under the left join, a camera without a product row has a NULL seqno2, which
					// getInt reads as 0. So seqno2 > 0 picks out the cameras that have details,
					// and the others get a null ProductAllInfo.
					int seqno2 = cursor.getInt(cursor.getColumnIndex("seqno2"));
					if (seqno2 > 0) {
						productAllInfo = new ProductAllInfo();
						readProductInfo(cursor, productAllInfo);
					}
					camera.setProductAllInfo(productAllInfo);
					cameras[index] = camera;
					index++;
				} while (cursor.moveToNext());
			}
			result = cameras;
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * sqlEscapeString wraps the MAC in single quotes and doubles any quote inside it.
	 * String.valueOf turns a null MAC into the text null. Returns the first match or null.
	 */
	public CameraInfo findCameraByMac(String mac) {
		CameraInfo result = null;
		CameraInfo[] cameras = queryCameras(" where mac="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(mac)));
		if (cameras != null && cameras.length > 0) {
			result = cameras[0];
		}
		return result;
	}

	/**
	 * Counts the rows that have the camera's MAC through a bound parameter. A null camera throws,
	 * which is caught and gives false.
	 */
	public synchronized boolean cameraExists(CameraInfo camera) {
		boolean result = false;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.rawQuery("select * from tab_camera where mac=?",
					new String[] { camera.getMac() });
			if (cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	/**
	 * Works like findCameraByMac but matches on uid, returning the first matching camera or null.
	 */
	public CameraInfo findCameraByUid(String uid) {
		CameraInfo result = null;
		CameraInfo[] cameras = queryCameras(" where uid="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(uid)));
		if (cameras != null && cameras.length > 0) {
			result = cameras[0];
		}
		return result;
	}

}
