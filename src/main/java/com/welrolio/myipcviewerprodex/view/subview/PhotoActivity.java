/*
 * Lists the current camera's saved pictures and videos in two tabs and lets the user select, share
 * or delete them. loadMediaFiles scans the camera's Image and Video folders and groups files by
 * the first seven characters of their names. It flattens each group into a "key#count" header
 * string followed by String[] rows of up to three absolute paths, which back the two adapters.
 * Selection lives in each adapter's selectedTags as "cb_" plus a path, matching the row checkbox
 * tags. The mode field picks which tab each action affects.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.SystemInfo;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.extend.PhotoGridAdapter;
import com.welrolio.myipcviewerprodex.extend.VideoGridAdapter;
import com.welrolio.myipcviewerprodex.util.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PhotoActivity extends BaseActivity implements android.view.View.OnClickListener {
	RelativeLayout leftNavLayout;
	private LinearLayout videoLayout;
	private LinearLayout pictureLayout;
	RelativeLayout operationLayout = null;
	private ImageButton videoButton;
	private ImageButton pictureButton;
	private Button allChooseButton = null;
	private Button cancelButton = null;
	Button shareButton = null;
	private Button deleteButton = null;
	private int mode = 0;// 0 图片，1 视频
	private ListView pictureListView;
	private ListView videoListView;
	private TextView pictureEmptyText;
	private TextView videoEmptyText;
	private PhotoGridAdapter pictureAdapter = null;
	VideoGridAdapter videoAdapter = null;
	Map pictureGroups = new LinkedHashMap();// 图片分组集合
	/**
	 * Mixed list of String group headers and String[] path rows; the loops below tell them apart
	 * by checking whether an element's class is String.
	 */
	List pictureItems = new ArrayList();
	Map videoGroups = new LinkedHashMap();// 视频分组集合
	List videoItems = new ArrayList();
	PhotoHandler handler = null;
	/**
	 * Camera folder name under Image and Video. It is restored from saved state, or else read once
	 * from AppState.currentCamera.getMac(), and then reused for every reload.
	 */
	String macDir = null;
	
	/**
	 * 全选 刷新界面 图片
	 */
	private void selectAllPictures(boolean checked) {
		// Checkboxes change only for rows currently on screen, found by tag in the list view;
		// other rows are covered only by the adapter fields and selectedTags. Unchecking never
		// removes tags, which is why callers follow selectAllPictures(false) with
		// resetPictureSelection.
		if (pictureAdapter != null) {
			pictureAdapter.allChecked = checked;
			pictureAdapter.selectMode = true;
			for (int i = 0; i < pictureItems.size(); i++) {
				Object obj = pictureItems.get(i);
				if (!obj.getClass().equals(String.class)) {
					String[] rowPaths = (String[]) obj;
					for (int j = 0; j < rowPaths.length; j++) {
						String tag = "cb_" + rowPaths[j].toString();
						CheckBox checkbox = (CheckBox) pictureListView.findViewWithTag(tag);
						if (checkbox != null) {// 当前显示范围内找到，改变状态即可
							checkbox.setVisibility(View.VISIBLE);
							checkbox.setChecked(checked);
						}
						if (checked) {// 在选中状态，检测产生数据的正确性，并更新选择结果集
							// The contains check stops a path from being added twice when
							// select-all is pressed again.
							if (!pictureAdapter.selectedTags.contains("cb_" + rowPaths[j])) {
								pictureAdapter.selectedTags.add("cb_" + rowPaths[j]);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 加载视频
	 */
	private void loadVideos() {
		// Acts only on the video tab, so the call in onCreate, made while mode is 0, leaves the
		// video adapter unbuilt until the user first switches to videos.
		if (mode == 1) {
			// The adapter is built once over videoItems; later calls just notify it, since
			// loadMediaFiles refills that same list object.
			if (videoAdapter == null) {
				videoAdapter = new VideoGridAdapter(this, handler, videoItems, videoListView);
				videoListView.setAdapter(videoAdapter);
			} else {
				videoAdapter.notifyDataSetChanged();
				resetVideoSelection();
			}
			// An empty list is swapped for a text view showing the no-video message.
			if (videoItems == null || videoItems.size() == 0) {
				videoListView.setVisibility(View.GONE);
				videoEmptyText.setVisibility(View.VISIBLE);
				videoEmptyText.setText(R.string.photo_no_video);
			} else {
				videoEmptyText.setVisibility(View.GONE);
				videoListView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 全选 刷新界面 视频
	 */
	private void selectAllVideos(boolean checked) {
		// Same steps as selectAllPictures, applied to videoItems, videoListView and videoAdapter.
		if (videoAdapter != null) {
			videoAdapter.allChecked = checked;
			videoAdapter.selectMode = true;
			for (int i = 0; i < videoItems.size(); i++) {
				Object obj = videoItems.get(i);
				if (!obj.getClass().equals(String.class)) {
					String[] rowPaths = (String[]) obj;
					for (int j = 0; j < rowPaths.length; j++) {
						String tag = "cb_" + rowPaths[j].toString();
						CheckBox checkbox = (CheckBox) videoListView.findViewWithTag(tag);
						if (checkbox != null) {// 当前显示范围内找到，改变状态即可
							checkbox.setVisibility(View.VISIBLE);
							checkbox.setChecked(checked);
						}
						if (checked) {// 在选中状态，检测产生数据的正确性，并更新选择结果集
							if (!videoAdapter.selectedTags.contains("cb_" + rowPaths[j])) {
								videoAdapter.selectedTags.add("cb_" + rowPaths[j]);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 加载图片
	 */
	private void loadPictures() {
		// Acts only on the picture tab; because mode starts at 0, the call in onCreate is what
		// builds the picture adapter.
		if (mode == 0) {
			if (pictureAdapter == null) {
				pictureAdapter = new PhotoGridAdapter(this, handler, pictureItems, pictureListView);
				pictureListView.setAdapter(pictureAdapter);
			} else {
				// Selection is cleared before the refresh so the redrawn rows come up without
				// checkboxes.
				resetPictureSelection();
				pictureAdapter.notifyDataSetChanged();
			}
			if (pictureItems == null || pictureItems.size() == 0) {
				pictureListView.setVisibility(View.GONE);
				pictureEmptyText.setVisibility(View.VISIBLE);
				pictureEmptyText.setText(R.string.photo_no_pic);
			} else {
				pictureEmptyText.setVisibility(View.GONE);
				pictureListView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 单张图分享
	 */
	private void shareSinglePicture() {
		Intent intent = new Intent("android.intent.action.SEND");
		Uri pictureUri = null;
		// onClick calls this only with exactly one selected tag, so the loop leaves that file's
		// URI. Splitting with limit 2 cuts only at the first underscore, so "cb_/a/b_c.jpg" yields
		// "/a/b_c.jpg" with its own underscore kept.
		for (String item : pictureAdapter.selectedTags) {
			String path = item.split("_", 2)[1];
			File file = new File(path);
			pictureUri = Uri.fromFile(file);
		}
		intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
		intent.setType("image/jpeg");
		startActivity(Intent.createChooser(intent, "Share images to.."));
	}

	/**
	 * 多张图分享
	 */
	private void shareMultiplePictures() {
		// One file URI per selected tag is collected and sent as a list through SEND_MULTIPLE.
		ArrayList imageUris = new ArrayList();
		Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
		for (String item : pictureAdapter.selectedTags) {
			String path = item.split("_", 2)[1];
			File file = new File(path);
			imageUris.add(Uri.fromFile(file));
		}
		intent.putExtra(Intent.EXTRA_STREAM, imageUris);
		intent.setType("image/jpeg");
		startActivity(Intent.createChooser(intent, "Share images to.."));
	}

	/**
	 * 视频分享
	 */
	private void shareVideo() {
		Intent intent = new Intent("android.intent.action.SEND");
		// A chooser is started for each selected tag; onClick calls this only when exactly one
		// video is selected, so a single chooser opens.
		for (String item : videoAdapter.selectedTags) {
			String path = item.split("_", 2)[1];
			File file = new File(path);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			intent.setType("video/*");
			startActivity(Intent.createChooser(intent, "Share videos to.."));
		}
	}

	private void initViews() {
		findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
		findViewById(R.id.btn_navigate_rightok).setVisibility(View.GONE);
		((TextView) findViewById(R.id.navigate_title)).setText(R.string.photo_picture_title);
		leftNavLayout = (RelativeLayout) findViewById(R.id.btn_navigate_left);
		leftNavLayout.setOnClickListener(this);
		videoLayout = (LinearLayout) findViewById(R.id.ll_video);
		pictureLayout = (LinearLayout) findViewById(R.id.ll_photo);
		pictureButton = (ImageButton) findViewById(R.id.imgbtn_picture);
		videoButton = (ImageButton) findViewById(R.id.imgbtn_video);
		operationLayout = (RelativeLayout) findViewById(R.id.rl_operfile);
		allChooseButton = (Button) findViewById(R.id.btn_allchoose);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		shareButton = (Button) findViewById(R.id.btn_share);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		pictureListView = (ListView) findViewById(R.id.lv_photo);
		videoListView = (ListView) findViewById(R.id.lv_video);
		pictureEmptyText = (TextView) findViewById(R.id.tv_photo);
		videoEmptyText = (TextView) findViewById(R.id.tv_video);

		pictureButton.setOnClickListener(this);
		videoButton.setOnClickListener(this);
		allChooseButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		findViewById(R.id.btn_allchoose).setOnClickListener(this);
		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	/**
	 * 摄像头的图片（Image/<macDir>），按文件名前7位（年-月）分组，PhotoBrowserActivity按同一顺序翻页
	 */
	public static void groupPictures(String macDir, Map pictureGroups) {
		// Static, so it reads no activity fields: it clears the map passed in and refills it with
		// lists of files keyed by the first seven characters of each name. With a LinkedHashMap,
		// as used here, groups keep the order their first file appears.
		ArrayList imageFiles = new ArrayList();// 获取图片SD卡中存在的图片文件集合
		String mmcImageDir = AppState.appDir + "Image" + File.separator + macDir + File.separator;
		File mmcImagePath = new File(mmcImageDir);
		// A missing folder leaves the file list empty, so the map ends up empty.
		if (mmcImagePath.exists()) {
			MediaFileUtil.collectFiles(mmcImagePath, imageFiles);
		}
		// Reversing the collected order sets both the order of the groups and the order of files
		// inside each group.
		Collections.reverse(imageFiles);
		pictureGroups.clear();
		for (File item : (ArrayList<File>) imageFiles) {
			// Each image file name needs at least seven characters, or substring throws
			// StringIndexOutOfBoundsException.
			String key = item.getName().substring(0, 7);
			if (pictureGroups.containsKey(key))
				((ArrayList) pictureGroups.get(key)).add(item);
			else {
				ArrayList newArrayFile = new ArrayList();
				newArrayFile.add(item);
				pictureGroups.put(key, newArrayFile);
			}
		}
	}

	private void loadMediaFiles() {
		// When neither saved state nor a current camera gives macDir, a toast is shown and both
		// lists keep their previous contents, which are empty on the first load.
		if (macDir == null) {
			if (AppState.currentCamera == null) {
				ToastUtil.showToastText(this, "摄像头为空。");
				return;
			}
			macDir = AppState.currentCamera.getMac();
		}
		/* 图片部分 */
		groupPictures(macDir, pictureGroups);

		pictureItems.clear();
		for (String key : (Set<String>) pictureGroups.keySet()) {
			ArrayList childValueList = (ArrayList) pictureGroups.get(key);
			// Header item: group key, "#", then the number of files in the group, for example
			// "abcdefg#7".
			pictureItems.add(new StringBuilder(String.valueOf(key)).append("#").append(childValueList.size()).toString());
			// Full rows of three: for 7 files this runs twice and covers indexes 0 to 5.
			for (int i = 0; i < childValueList.size() / 3; i++) {
				String[] childFileItem = { ((File) childValueList.get(i * 3)).getAbsolutePath(), ((File) childValueList.get(i * 3 + 1)).getAbsolutePath(),
						((File) childValueList.get(i * 3 + 2)).getAbsolutePath(), };
				pictureItems.add(childFileItem);
			}
			// Leftover files form a shorter last row: for 7 files, 7 % 3 = 1, and the index 7 - 1
			// + 0 = 6 picks the last file.
			if (childValueList.size() % 3 > 0) {
				String[] childFileItem = new String[childValueList.size() % 3];
				for (int i = 0; i < childValueList.size() % 3; i++) {
					childFileItem[i] = ((File) childValueList.get(childValueList.size() - childValueList.size() % 3 + i)).getAbsolutePath();
				}
				pictureItems.add(childFileItem);
			}
		}

		/*视频部分*/	
		ArrayList videoFiles = new ArrayList();//获取SD卡中存在的视频文件集合
		// Same path layout as for pictures: appDir, then "Video", then the camera folder, each
		// followed by a separator.
		String mmcVideoDir = new StringBuilder(String.valueOf(AppState.appDir)).append("Video").append(File.separator).append(macDir).append(File.separator).toString();
		File mmcVideoFile = new File(mmcVideoDir);
		if (mmcVideoFile.exists()) {
			MediaFileUtil.collectFiles(mmcVideoFile, videoFiles);
		}
		Collections.reverse(videoFiles);
		videoGroups.clear();
		for (File videoFile : (ArrayList<File>) videoFiles) {
			// Unlike picture keys, video keys are lower-cased with Locale.US first, so names that
			// differ only in case fall into one group.
			String key = videoFile.getName().toLowerCase(Locale.US).substring(0, 7);
			if (videoGroups.containsKey(key)) {
				((ArrayList) videoGroups.get(key)).add(videoFile);
			} else {
				ArrayList newArray = new ArrayList();
				newArray.add(videoFile);
				videoGroups.put(key, newArray);
			}
		}
		

		videoItems.clear();// 加载视频List
		for (String key : (Set<String>) videoGroups.keySet()){
			ArrayList childList = (ArrayList) videoGroups.get(key);
			StringBuilder builder = new StringBuilder(String.valueOf(key)).append("#").append(childList.size());
			videoItems.add(builder.toString());
			
			// Rows are built exactly as for pictures: full rows of three, then one shorter row for
			// any remainder.
			for (int i = 0; i < childList.size() / 3; i++) {
				String[] rowPaths = {((File)childList.get(i*3)).getAbsolutePath(),((File)childList.get(i*3+1)).getAbsolutePath(),((File)childList.get(i*3+2)).getAbsolutePath()};
				videoItems.add(rowPaths);
			}
			
			if (childList.size() % 3 > 0) {
				String[] rowPaths = new String[childList.size() % 3];
				for (int i = 0; i < childList.size() % 3; i++) {
					rowPaths[i] = ((File)childList.get(childList.size()-childList.size()%3+i)).getAbsolutePath();
				}
				videoItems.add(rowPaths);
			}
		}
		
	}
	/**
	 * 初始化图片界面数据
	 */
	private void resetPictureSelection() {
		// Clears the adapter's flags and selectedTags, then hides the checkboxes of rows currently
		// on screen; off-screen rows are covered only by the cleared adapter fields.
		if (pictureAdapter != null) {
			pictureAdapter.allChecked = false;
			pictureAdapter.selectedTags.clear();
			pictureAdapter.selectMode = false;
			for (int i = 0; i < pictureItems.size(); i++) {
				Object obj = pictureItems.get(i);
				if (!obj.getClass().equals(String.class)) {
					String[] rowPaths = (String[]) obj;
					for (int j = 0; j < rowPaths.length; j++) {
						String tag = "cb_" + rowPaths[j].toString();
						CheckBox checkbox = (CheckBox) pictureListView.findViewWithTag(tag);
						if (checkbox != null)
							checkbox.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	final void deleteSelectedPictures() {
		// One scan intent is reused. Its data is set to each file's URI before the file is deleted
		// and the broadcast is sent, so the media scanner hears about every removed path.
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		for (String item : pictureAdapter.selectedTags) {
			String path = item.split("_", 2)[1];
			File file = new File(path);
			intent.setData(Uri.fromFile(file));
			file.delete();
			sendBroadcast(intent);
		}
		// The selection is cleared, the folders are rescanned, and the picture list is refreshed
		// so the deleted rows disappear.
		selectAllPictures(false);
		resetPictureSelection();
		loadMediaFiles();
		loadPictures();

	}
	/**
	 * 初始化视频界面数据
	 */
	private void resetVideoSelection() {
		// Same steps as resetPictureSelection, applied to the video adapter and list.
		if (videoAdapter != null) {
			videoAdapter.allChecked = false;
			videoAdapter.selectedTags.clear();
			videoAdapter.selectMode = false;
			for (int i = 0; i < videoItems.size(); i++) {
				Object obj = videoItems.get(i);
				if (!obj.getClass().equals(String.class)) {
					String[] rowPaths = (String[]) obj;
					for (int j = 0; j < rowPaths.length; j++) {
						String tag = "cb_" + rowPaths[j].toString();
						CheckBox checkbox = (CheckBox) videoListView.findViewWithTag(tag);
						if (checkbox != null) {// 当前显示范围内找到，改变状态即可
							checkbox.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same steps as deleteSelectedPictures for the selected videos, ending with a rescan and a
	 * reload of the video tab.
	 */
	final void deleteSelectedVideos() {
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		for (String item : videoAdapter.selectedTags) {
			String path = item.split("_", 2)[1];
			File file = new File(path);
			intent.setData(Uri.fromFile(file));
			file.delete();
			sendBroadcast(intent);
		}
		selectAllVideos(false);
		resetVideoSelection();
		loadMediaFiles();
		loadVideos();
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.btn_navigate_left:// 返回
			finishWithAnimation();
			break;
		case R.id.imgbtn_picture:// 图片
			// A switch only happens from the other tab; pressing the active tab's button does
			// nothing. Leaving videos clears their selection before the pictures are refreshed,
			// and the operation bar is hidden.
			if (mode == 1) {
				mode = 0;
				pictureButton.setImageResource(R.drawable.vedio_manager_hover);
				videoButton.setImageResource(R.drawable.a_sel_picturevideoactivity_video);
				pictureLayout.setVisibility(View.VISIBLE);
				// Shown again because select-all in the video tab may have hidden it.
				shareButton.setVisibility(View.VISIBLE);

				selectAllVideos(false);
				resetVideoSelection();
				loadPictures();
				videoLayout.setVisibility(View.GONE);
				operationLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.imgbtn_video:// 视频
			if (mode == 0) {
				mode = 1;
				pictureButton.setImageResource(R.drawable.a_sel_picturevideoactivity_picture);
				videoButton.setImageResource(R.drawable.video_press);
				pictureLayout.setVisibility(View.GONE);
				videoLayout.setVisibility(View.VISIBLE);

				selectAllPictures(false);
				resetPictureSelection();
				loadVideos();
				operationLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_allchoose:// 全选
			if (mode == 0) {
				selectAllPictures(true);// 图片全选
			} else {
				selectAllVideos(true);// 视频全选
				// Only one video can be shared at a time, so the share button is hidden once more
				// than one video is selected.
				if (videoAdapter.selectedTags.size() > 1) {
					shareButton.setVisibility(View.GONE);
				} else {
					shareButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.btn_cancel:// 取消
			findViewById(R.id.rl_operfile).setVisibility(View.GONE);
			if (mode == 0) {
				selectAllPictures(false);
				resetPictureSelection();
			} else {
				selectAllVideos(false);
				resetVideoSelection();
			}
			break;
		case R.id.btn_share:// 分享
			if (mode == 0) {
				// An empty selection only shows a toast; one picture goes out through SEND and
				// several through SEND_MULTIPLE.
				if (pictureAdapter.selectedTags == null || pictureAdapter.selectedTags.size() <= 0) {
					ToastUtil.showToastResId(this, R.string.photo_no_image_items_selected);
				} else {
					if (1 == pictureAdapter.selectedTags.size()) {
						shareSinglePicture();// 单图片分享
					} else if (1 < pictureAdapter.selectedTags.size()) {
						shareMultiplePictures();// 多图片分享
					}

				}
			} else {
				if (videoAdapter.selectedTags == null || videoAdapter.selectedTags.size() <= 0) {
					ToastUtil.showToastResId(this, R.string.photo_no_video_items_selected);
				} else {
					// With more than one video selected this branch does nothing.
					if (videoAdapter.selectedTags.size() > 1) {
						// 不支持多视频分享
					} else {
						shareButton.setVisibility(View.VISIBLE);
						shareVideo();// 单视频分享
					}

				}
			}
			break;
		case R.id.btn_delete:// 删除
			if (mode == 0) {
				if ((pictureAdapter.selectedTags == null) || (pictureAdapter.selectedTags.size() <= 0)) {
					ToastUtil.showToastResId(this, R.string.photo_no_image_items_selected);
				} else {
					// Deletion waits for a confirmation dialog. Cancel closes it with no action,
					// and OK hands off to a listener built with this activity.
					new AlertDialog.Builder(this).setTitle(R.string.s_tip).setMessage(R.string.photo_confirm_delete_item).setNegativeButton(R.string.s_cancel, null)
							.setPositiveButton(R.string.s_ok, new PhotoOperFileClickListener(this)).create().show();
				}
			} else {
				if ((videoAdapter.selectedTags == null) || (videoAdapter.selectedTags.size() <= 0)) {
					ToastUtil.showToastResId(this, R.string.photo_no_video_items_selected);
				} else {
					new AlertDialog.Builder(this).setTitle(R.string.s_tip).setMessage(R.string.photo_confirm_delete_item).setNegativeButton(R.string.s_cancel, null)
							.setPositiveButton(R.string.s_ok, new DeleteVideosClickListener(this)).create().show();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only on recreation: the saved camera folder is restored, so loadMediaFiles need not read
		// AppState.currentCamera, and the screen metrics are written back into AppState.
		if (savedInstanceState != null) {
			macDir = savedInstanceState.getString("mac_dir");
			int[] screenMetrics = SystemInfo.getScreenMetrics(this);
			AppState.displayMode = screenMetrics[0];
			AppState.screenHeight = screenMetrics[1];
		}
		setContentView(R.layout.photoactivity);
		
		// Data is loaded before the views are bound. The handler is created before loadPictures
		// and loadVideos because each adapter is built with it.
		loadMediaFiles();

		initViews();
		handler = new PhotoHandler(this);
		loadPictures();
		loadVideos();
	}

	@Override
	protected void onDestroy() {
		pictureItems = null;
		videoItems = null;
		pictureListView = null;
		videoListView = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate, so a recreated activity reloads the same camera's folders.
		outState.putString("mac_dir", macDir);
	}
}
