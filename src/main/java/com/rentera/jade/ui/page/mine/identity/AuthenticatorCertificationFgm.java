/*
 * Shows the appraiser certification page: the user collects up to nine proof images in a grid and
 * uploads them. The image list always ends with a placeholder entry while there is room, and
 * tapping that entry asks for camera permission and then offers a camera or album choice. Photos
 * come back through SelectPhotoTool callbacks or the album page's result, and addNull merges them
 * and rebuilds the placeholder and the submit state. Submitting compresses every image first and
 * uploads once all compressed files are in. Status loading and server replies are handled as on
 * the amateur page.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.cn.ql.photo.tool.compression.CompressionPredicate;
import com.cn.ql.photo.tool.compression.CompressionTool;
import com.cn.ql.photo.tool.compression.OnCompressListener;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.CertificateResult;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 鉴定师认证
 */
public class AuthenticatorCertificationFgm extends BaseControllerFragment {

	@BindView(R.id.linear_no_passed)					LinearLayout				linear_no_passed;

	@BindView(R.id.recycler_view_image_prove)				RecyclerView				recycler_view_image_prove;

	@BindView(R.id.button_submit)						Button						button_submit;

	@BindView(R.id.button_resubmit)						Button						button_resubmit;

	@BindView(R.id.image_result_tip)					ImageView					image_result_tip;

	@BindView(R.id.text_tip)							TextView					text_tip;

	/**
	 * Backs the adapter directly, so every change here must be followed by a notify call.
	 */
	private List<SelectImage> list_image_prove = new ArrayList<>();
	/**
	 * Placeholder entry recognised by reference in the click handler; it marks the add-image cell
	 * rather than a real image.
	 */
	private SelectImage nullSelectImage = new SelectImage();

	private SelectImageAdapter adapter_image_prove;

	/**
	 * Recreated on each permission request and kept so onActResult can forward camera results to
	 * it.
	 */
	private SelectPhotoTool selectPhotoTool;

	/**
	 * Kept so permission results delivered to the fragment can be forwarded to it.
	 */
	private PermissionTool permissionTool;

	@Override
	public void InitView() {
		setTitle("鉴定师认证", "", true);
		initRecyclerImageProve();

	}

	@Override
	public int layoutId() {
		return R.layout.fragment_authenticator_certification;
	}

	@OnClick({ R.id.button_submit, R.id.button_resubmit })
	public void ViewClickTo(View v) {
		switch (v.getId()) {
		case R.id.button_submit:
			if (v.isSelected())
				dealWithImgs();
			break;
		case R.id.button_resubmit:
			linear_no_passed.setVisibility(View.GONE);
			break;
		}
	}

	private void initRecyclerImageProve() {
		// Three columns, so the nine-image limit fills three rows.
		GridLayoutManager layoutManager = new GridLayoutManager(act,3);
		recycler_view_image_prove.setLayoutManager(layoutManager);
		recycler_view_image_prove.setHasFixedSize(true);

		// The adapter is created once and reused if the view is initialised again.
		if (adapter_image_prove == null) {
			adapter_image_prove = new SelectImageAdapter(list_image_prove);
		}
		recycler_view_image_prove.setAdapter(adapter_image_prove);

		adapter_image_prove.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
			@Override
			public void onClick(View v, SelectImage item, int pos) {
				switch (v.getId()) {
				case R.id.layout_item:
					// Only the placeholder cell opens the picker; tapping a real image does
					// nothing here.
					if (item == nullSelectImage)
						initPermission();
					break;
				case R.id.image_delete:
					// Removing by position relies on the placeholder being the last entry, so
					// positions of real images match the list.
					list_image_prove.remove(pos);
					adapter_image_prove.notifyItemRemoved(pos);
					adapter_image_prove.notifyDataSetChanged();
					// Re-adds the placeholder if it was missing; for example, deleting one of nine
					// images leaves eight and brings the add cell back.
					addNull(null);
					break;
				}

			}
		});

		addNull(null);
	}

	/**
	 * The placeholder is taken out first, new images are appended, and the placeholder is put back
	 * at the end only if fewer than nine entries remain. For example, 5 images plus 3 new gives 8,
	 * so the placeholder follows as a ninth entry; 6 plus 3 gives 9 and no placeholder.
	 */
	private void addNull(List<SelectImage> list) {
		list_image_prove.remove(nullSelectImage);

		if (list != null)
			list_image_prove.addAll(list);

		if (list_image_prove.size() < 9) {
			list_image_prove.add(nullSelectImage);
		}
		adapter_image_prove.notifyDataSetChanged();

		showButton();
	}

	private void showButton() {
		// More than one entry means at least one real image beside the placeholder; with nine
		// images there is no placeholder and the count is nine, which also passes.
		boolean click = list_image_prove.size() > 1;
		button_submit.setSelected(click);
	}

	/*********************************************select image*********************************************/
	/**
	 * 选择图片的弹窗
	 */
	private void showSelectImage() {
		SelectImagePop pop = new SelectImagePop();
		pop.show(act, view, new SelectImagePop.ViewClick() {
			@Override
			public void onViewClick(View v) {
				switch (v.getId()) {
				case R.id.text_1://take photo
					selectPhotoTool.TakePhoto();
					break;
				case R.id.text_2://select image
					Bundle b = new Bundle();
					b.putInt("type", 1);
					// Remaining slots exclude the placeholder: with 3 images plus the placeholder,
					// size is 4, so up to 9 - 3 = 6 more may be picked.
					int size = 9 - (list_image_prove.size() - 1);
					b.putInt("max", size);
					// The request code must match the check in onActResult.
					StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, b, JumpCode.select_image);
					break;
				}
			}
		});
	}

	private void initPermission() {
		// The photo tool must exist before the permission result, because the popup's camera
		// option calls it.
		initSelectPhoto();

		permissionTool = new PermissionTool(this);
		permissionTool
		.permissions(ParamsUtils.permission_camera)
		.result(new PermissionTool.Result() {
			@Override
			public void onGranted() {//获取权限成功
				showSelectImage();
			}

			@Override
			public void onDenied() {}
		})
		.request();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding lets PermissionTool run its onGranted or onDenied callback.
		if (permissionTool != null)
			permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onActResult(int requestCode, int resultCode, Intent data) {
		super.onActResult(requestCode, resultCode, data);

		// Camera results go to the photo tool, which later reports a compressed file through
		// onCompressionFinish.
		if (selectPhotoTool != null)
			selectPhotoTool.ActivityForResult(requestCode, resultCode, data);

		// Album results come back as a JSON list of media entries under the "data" extra; null
		// entries are skipped and the rest are added by local path.
		if (requestCode == JumpCode.select_image) {
			if (data != null) {
				String info = data.getExtras().getString("data");
				if (!StringUtils.isEmpty(info)) {
					List<MediaEntity> list = getList(info, MediaEntity.class);
					if (list != null) {
						List<SelectImage> list_image = new ArrayList<>();
						for (int i = 0; i < list.size(); i++) {
							MediaEntity albumMedia = list.get(i);
							if (albumMedia != null) {
								SelectImage image = new SelectImage();
								image.path = albumMedia.getLocalPath();
								list_image.add(image);
							}
						}
						addNull(list_image);
					}
				}
			}
		}
	}

	private void initSelectPhoto() {
		selectPhotoTool = new SelectPhotoTool();
		selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
			@Override
			public void onFinish(File file, Uri mUri) {

			}

			@Override
			public void onCompressionFinish(File file) {
				// A single taken photo becomes one new entry, with addNull keeping the placeholder
				// and the limit in order.
				String path = file.getAbsolutePath();
				List<SelectImage> list = new ArrayList<>();
				SelectImage image = new SelectImage();
				image.path = path;
				list.add(image);
				addNull(list);

			}
		});
	}

	/**
	 * 压缩图片
	 */
	private void dealWithImgs() {
		// Only entries with a non-empty path are collected, so the result holds the real images.
		List<String> listPath = new ArrayList<>();
		for (int i = 0; i < list_image_prove.size(); i++) {
			SelectImage item = list_image_prove.get(i);
			if (item == null)
				continue;
			String path = item.path;
			if (StringUtils.isEmpty(path))
				continue;
			listPath.add(path);
		}

		List<File> compressFileList = new ArrayList<>();
		// The filter returns false for empty paths and for names ending in .gif, ignoring case.
		CompressionTool.with(act)
		.load(listPath)
		.ignoreBy(100)
		.setTargetDir(Constants.getExternalStoragePath(act))
		.filter(new CompressionPredicate() {
			@Override
			public boolean apply(String path) {
				return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
			}
		})
		.setCompressListener(new OnCompressListener() {
			@Override
			public void onStart() {
				// The compression callback may run off the main thread, so the loading view is
				// shown through runOnUiThread.
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showLoading();
					}
				});
			}

			@Override
			public void onSuccess(File file) {
				System.out.println("");
				compressFileList.add(file);
				// The upload waits until there is one compressed file per collected path; with
				// three paths it starts on the third success.
				if(compressFileList.size() == listPath.size()){
					yhlcertificateapplyAppraiser(compressFileList);
				}
			}

			@Override
			public void onError(Throwable e) {
				// A compression error hides the loading view and reports a problem with the
				// images, without uploading.
				hideLoading();
				showToast("图片信息异常");
			}
		}).launch();
	}

	/*********************************************select image*********************************************/

	@Override
	public void InitLoad() {
		super.InitLoad();

		//获取认证信息
		yhlcertificategetResult(6);
	}

	private void yhlcertificategetResult(int certificateType) {
		Map<String, String> map = new HashMap<>();
		map.put("certificateType", certificateType + "");

		getHttpTool().getMine().yhlcertificategetResult(map);
	}

	private void yhlcertificateapplyAppraiser(List<File> files) {
		// Raw Map, because the values are request bodies keyed by part names, not strings.
		Map map = new IdentityHashMap<>();

		for (int i = 0; i < files.size(); i++) {
			File file = files.get(i);
			// The quotes in the key place a filename after the certificateImgs part name. Keys are
			// compared by identity, so files with the same name are each kept.
			map.put("certificateImgs\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
		}

		// Each file becomes one part carrying that file's body, all under the certificateImgs
		// field.
		getHttpTool().getMine().yhlcertificateapplyAppraiser(map);
	}

	@Override
	public void onNetSuccess(int requestCode, JsonElement result, String info, BaseBean bean, boolean success) {
		super.onNetSuccess(requestCode, result, info, bean, success);

		switch (requestCode) {
		case UrlId.yhlcertificategetResult: //获取认证信息
			if (success) {
				// On a failed status fetch the server message is shown and the page closes.
				showGetResult(info);
			} else {
				showToast(bean.msg);
				finish();
			}
			break;
		case UrlId.yhlcertificateapplyAppraiser: //提交认证
			// The server message is shown for both outcomes, but the page closes only on success,
			// so the images stay for a retry.
			showToast(bean.msg);
			if (success) {
				finish();
			}
			break;
		}
	}

	private void showGetResult(String info) {
		DataBean dataBean = getBean(info, DataBean.class, CertificateResult.class);
		if (dataBean == null)
			return;
		CertificateResult data = (CertificateResult) dataBean.data;
		if (data == null)
			return;

		// Statuses 0, 1 and 2 each show the panel, and only status 2 adds the tip image and
		// resubmit button; other values leave the page unchanged.
		switch (data.status) {
		case 0: //审核中
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核中...");
			image_result_tip.setVisibility(View.GONE);
			button_resubmit.setVisibility(View.GONE);
			break;
		case 1: //成功
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核已通过");
			image_result_tip.setVisibility(View.GONE);
			button_resubmit.setVisibility(View.GONE);
			break;
		case 2: //失败
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核不通过，请重新提交");
			image_result_tip.setVisibility(View.VISIBLE);
			button_resubmit.setVisibility(View.VISIBLE);
			break;
		}
	}
}
