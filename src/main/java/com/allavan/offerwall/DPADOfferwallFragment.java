/*
 * Shows a pull-to-refresh list of ad offers, loaded through DPAD.getAdList and gated by DPAD's
 * permission-agreement check, with a Q&A footer and an empty-state view. Tapping a row sends the
 * offer either to a participation request or to a completion check. Each result edits the shared
 * data list in adapter by matching adid, then notifies headerFooterWrapper at the same index.
 * saveEndTime stores a timestamp one hour ahead under "end_time". On a later initView, a past
 * timestamp shows DPAD's dialog before the list is refreshed.
 */
package com.allavan.offerwall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.allavan.offerwall.bean.DPAdInfo;
import com.jaldarix.baselib.PreferenceUtil;
import com.jaldarix.baselib.base.LazyBaseFragment;
import com.jaldarix.baselib.frame.util.CTools;
import com.jaldarix.baselib.frame.util.ToastManager;
import com.jaldarix.baselib.frame.view.widget.AutoSwipeRefreshLayout;
import com.jaldarix.baselib.inter.FilterdOnClickListener;
import com.jaldarix.commonrecyclerviewadpater.MultiItemTypeAdapter;
import com.jaldarix.commonrecyclerviewadpater.base.ItemViewDelegate;
import com.jaldarix.commonrecyclerviewadpater.base.ViewHolder;
import com.jaldarix.commonrecyclerviewadpater.wrapper.EmptyWrapper;
import com.jaldarix.commonrecyclerviewadpater.wrapper.HeaderAndFooterWrapper;
import com.jaldarix.utils.Utils_Alert;
import com.cyririx.volleyhelper.VolleyHelper;
import com.cyririx.volleyhelper.imp.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DPADOfferwallFragment extends LazyBaseFragment {

	/**
	 * Holds the offer list that every callback reads and edits, but it is never attached directly;
	 * the RecyclerView shows it through EmptyWrapper and then headerFooterWrapper.
	 */
	MultiItemTypeAdapter<DPAdInfo> adapter;
	private RecyclerView recyclerView;
	/**
	 * The adapter actually set on recyclerView, so every notify call goes here. No header is ever
	 * added, only a footer, so an index into adapter's data is also a position in this wrapper.
	 */
	private HeaderAndFooterWrapper<DPAdInfo> headerFooterWrapper;
	private AutoSwipeRefreshLayout refreshLayout;

	/**
	 * Builds the views and the adapter chain first, then starts the first load at the end, so
	 * callbacks never find adapter or headerFooterWrapper null.
	 */
	@Override
	protected void initView(Bundle save) {
		super.initView(save);

		setContentView(R.layout.dpad_activity);
		findViewBId(R.id.dpad_title_layout).setVisibility(View.GONE);
		findViewBId(R.id.dpad_title_layout_bottom).setVisibility(View.GONE);

		TextView tv_qaview = (TextView) findViewBId(R.id.dpad_qaview);

		refreshLayout = (AutoSwipeRefreshLayout) findViewBId(R.id.dpad_autorefresh);
		// Pulling to refresh reloads the list, but only once the permission agreement is given.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// When the check returns false, this pass loads nothing; the callback loads the
				// list later if it reports true.
				if (!DPAD.checkPermissionAgree(getActivity(), new OnRequestCallback() {
					@Override
					public void onResult(boolean state) {
						if (state) {
							DPADOfferwallFragment.this.loadAdList();
						}
					}
				}))
					return;

				DPADOfferwallFragment.this.loadAdList();
			}
		});

		recyclerView = ((RecyclerView) findViewBId(R.id.dpad_recyclerview));
		recyclerView.setHasFixedSize(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// On API 24 and up the two-argument fromHtml with flag 0 (legacy mode) is used, because
		// the one-argument form is deprecated there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			tv_qaview.setText(Html.fromHtml(getString(R.string.dpad_qa_txt), 0));
		} else {
			tv_qaview.setText(Html.fromHtml(getString(R.string.dpad_qa_txt)));
		}

		tv_qaview.setOnClickListener(new FilterdOnClickListener() {
			@Override
			public void onFilterdClick(View v) {
				// NEW_TASK is set and the fragment's arguments are forwarded, so the Q&A screen
				// gets the same extras this fragment was given.
				Intent it = new Intent(getActivity(), DPADQaActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (getArguments() != null)
					it.putExtras(getArguments());
				getActivity().startActivity(it);
			}
		});

		// Delga's isForViewType returns true for every item, while Delga2 accepts only items with
		// an empty adid.
		adapter = new MultiItemTypeAdapter<>(getActivity(), new ArrayList<DPAdInfo>());
		adapter.addItemViewDelegate(new Delga());

		adapter.addItemViewDelegate(new Delga2());
		// The empty view is sized to fill the parent, so the "empty list" message covers the whole
		// list area when no offers are returned.
		EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
		View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.dpad_item_empty, null, false);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView tv_empty = (TextView) emptyView.findViewById(R.id.id_empty_view);
		tv_empty.setText(getString(R.string.dpad_empty_list));
		emptyWrapper.setEmptyView(emptyView);
		headerFooterWrapper = new HeaderAndFooterWrapper<DPAdInfo>(emptyWrapper);

		DpadQaLayout qaView = DPAD.getQaView(getActivity());
		headerFooterWrapper.addFootView(qaView);

		// The first load runs only after the agreement is given, either right away or through this
		// callback once the user agrees.
		if (DPAD.checkPermissionAgree(getActivity(), new OnRequestCallback() {
			@Override
			public void onResult(boolean state) {
				if (state) {
					refreshLayout.preformRefresh();
				}
			}
		})) {

			// 0 is the default and means saveEndTime has never stored a value, which leads
			// straight to a refresh. If it stored T plus 3,600,000 ms, a start two hours after T
			// is past that time and shows the dialog first.
			long endtime = PreferenceUtil.getInstance(getActivity().getApplicationContext()).getValue("end_time", (long) 0);
			if (endtime != 0 && System.currentTimeMillis() > endtime) {
				DPAD.showdialog(getActivity(), new OnRequestCallback() {
					@Override
					public void onResult(boolean state) {
						if (state) {
							refreshLayout.preformRefresh();
						}
					}
				});
			} else {
				refreshLayout.preformRefresh();
			}
		}
	}

	@Override
	protected void saveEndTime() {
		// The deadline is written only while the "allow_policu" preference is true. For example,
		// saving at time T stores T + 3,600,000 ms, one hour later.
		if (PreferenceUtil.getInstance(getActivity().getApplicationContext()).getValue("allow_policu", false)) {
			PreferenceUtil.getInstance(getActivity().getApplicationContext()).setValue("end_time", System.currentTimeMillis() + 60 * 60 * 1000);
		}

		super.saveEndTime();
	}

	/**
	 * Linear scan comparing adid with TextUtils.equals, which treats two nulls as equal. Returns
	 * -1 for a null argument or no match; the callers skip the list change on -1.
	 */
	private int findPosition(DPAdInfo adInfo) {

		if (adInfo == null)
			return -1;

		int i = 0;
		for (i = 0; i < adapter.getmDatas().size(); i++) {
			if (TextUtils.equals(adapter.getmDatas().get(i).getAdid(), adInfo.getAdid())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Shows a loading message, and onComplete hides it after either result. On success or on error
	 * code -1 the offer is removed from the list; any other error code opens the offer's landing
	 * URL again instead.
	 */
	private void confirmComplete(final DPAdInfo adInfo) {

		showMessageLoading("완료 확인중 입니다.");
		DPAD.conFirmComplete(getActivity(), adInfo, new AdComCallBack() {
			@Override
			public void onSuccess(String msg) {

				// An empty server message shows no toast, but the item is still removed.
				if (!TextUtils.isEmpty(msg))
					ToastManager.showShort(getActivity(), msg);

				int position = findPosition(adInfo);
				if (position != -1) {
					adapter.getmDatas().remove(position);
					headerFooterWrapper.notifyItemRemoved(position);
				}
			}

			@Override
			public void onFailed(int errorcode, String msg) {

				if (errorcode == -1) {
					ToastManager.showShort(getActivity(), " 완료확인 할 수 없습니다.\n" + msg);

					int position = findPosition(adInfo);
					if (position != -1) {
						adapter.getmDatas().remove(position);
						headerFooterWrapper.notifyItemRemoved(position);
					}
				} else {
					ToastManager.showShort(getActivity(), "완료 확인 실패했습니다.\n" + msg);

					CTools.launchUrlInDefaultBrowser(getActivity(), adInfo.getLanding_url());
				}
			}

			@Override
			public void onComplete() {
				cancleMessageLoading();
			}
		});

	}

	/**
	 * Requests participation. On success it opens the landing URL and replaces the row with the
	 * returned DPAdInfo, so the row is redrawn in its participated form. Error code -1 removes the
	 * row; other codes only show a toast.
	 */
	private void confirmPartIn(final DPAdInfo adInfo) {

		showMessageLoading("참여 신청중 입니다.");
		DPAD.conFirmPartIn(getActivity(), adInfo, new AdPartCallBack() {
			@Override
			public void onSuccess(DPAdInfo result) {

				CTools.launchUrlInDefaultBrowser(getActivity(), adInfo.getLanding_url());

				int position = findPosition(adInfo);
				if (position != -1) {
					adapter.getmDatas().set(position, result);
					headerFooterWrapper.notifyItemChanged(position);
				}
			}

			@Override
			public void onFailed(int errorcode, String msg) {

				if (errorcode == -1) {
					ToastManager.showShort(getActivity(), " 참여할 수 없습니다." + msg);

					int position = findPosition(adInfo);
					if (position != -1) {
						adapter.getmDatas().remove(position);
						headerFooterWrapper.notifyItemRemoved(position);
					}
				} else {
					ToastManager.showShort(getActivity(), "참여신청했으나 실패했습니다." + msg);
				}
			}

			@Override
			public void onComplete() {
				cancleMessageLoading();
			}
		});
	}

	/**
	 * Default row delegate, used for normal offers.
	 */
	private class Delga implements ItemViewDelegate<DPAdInfo> {
		@Override
		public int getItemViewLayoutId() {
			return R.layout.dpad_item_list;
		}

		@Override
		public boolean isForViewType(DPAdInfo item, int position) {
			return true;
		}

		/**
		 * The icon is requested only when its URL is non-empty. Prepending "" turns a null field
		 * into the text "null" instead of passing null to setText.
		 */
		@Override
		public void convert(ViewHolder holder, final DPAdInfo adInfo, int position) {

			NetworkImageView imageView = holder.getView(R.id.dpad_item_icon);
			if (!TextUtils.isEmpty(adInfo.getIcon())) {
				imageView.setImageUrl(adInfo.getIcon(), VolleyHelper.getImageLoader(getActivity()));
			}

			try {
				holder.setText(R.id.dpad_item_title, "" + adInfo.getTitle());
				holder.setText(R.id.dpad_item_des, "" + adInfo.getDescription());
				holder.setText(R.id.dpad_item_type, "" + adInfo.getRevenue_type_str());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A participated offer shows the confirm label in white on the pressed background.
			// Otherwise the reward text is shown in blue on the default background.
			if (adInfo.isParted()) {

				holder.setTextColor(R.id.dpad_item_confirm, Color.parseColor("#ffffffff"));
				holder.setBackgroundRes(R.id.dpad_item_confirm, R.drawable.dpad_bg_round_blue_press);
				holder.setText(R.id.dpad_item_confirm, getString(R.string.dpad_confirm));
			} else {

				holder.setBackgroundRes(R.id.dpad_item_confirm, R.drawable.dpad_bg_round_blue_default);
				holder.setTextColor(R.id.dpad_item_confirm, Color.parseColor("#059ce6"));
				holder.setText(R.id.dpad_item_confirm, "" + adInfo.getRwd());
			}

			// Taps on the whole row and on the button both lead to the same handleClick.
			holder.setOnClickListener(R.id.dpad_item_layout, new FilterdOnClickListener() {
				@Override
				public void onFilterdClick(View v) {
					handleClick(adInfo);
				}
			});
			holder.setOnClickListener(R.id.dpad_item_confirm, new FilterdOnClickListener() {
				@Override
				public void onFilterdClick(View v) {
					handleClick(adInfo);

				}
			});

		}

		/**
		 * Participated CPI offers go to the completion check, and other participated offers go to
		 * participation. For offers not yet joined, a reward matching the pattern opens
		 * DPDetailDialog first, and the same decision runs only when its confirm button is
		 * pressed.
		 */
		private void handleClick(final DPAdInfo adInfo) {

			if (adInfo.isParted()) {

				// The revenue type compares case-insensitively, so "CPI" and "cpi" both match.
				if (adInfo.isParted() && adInfo.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {

					// An empty package name skips the install check and goes straight to the
					// completion check, as does a non-null result from CTools.isexit. Otherwise an
					// alert offers to open the store via the landing URL, and Cancel does nothing.
					if (TextUtils.isEmpty(adInfo.getPackage_name()) || CTools.isexit(getActivity(), adInfo.getPackage_name()) != null) {
						confirmComplete(adInfo);
					} else {
						Utils_Alert.showAlertDialog(getActivity(), 0, "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false, android.R.string.ok, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								CTools.launchUrlInDefaultBrowser(getActivity(), adInfo.getLanding_url());
							}
						}, android.R.string.cancel, null, null);
					}

				} else {// 참여만 하면 되는
					confirmPartIn(adInfo);
				}

			} else {

				// 일반적인 리워드
				if (Pattern.matches("^[0-9,.]*\\w$", adInfo.getRwd())) {

					// Java's \w is ASCII only here, so "1,000P" matches, since "1,000" fits the
					// class and "P" is the last character. A reward ending in a non-ASCII letter
					// does not match.
					DPDetailDialog dpDetailDialog = new DPDetailDialog(getActivity(), adInfo);
					dpDetailDialog.setonConfirmListener(new FilterdOnClickListener() {
						@Override
						public void onFilterdClick(View v) {

							if (adInfo.isParted() && adInfo.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {

								if (TextUtils.isEmpty(adInfo.getPackage_name()) || CTools.isexit(getActivity(), adInfo.getPackage_name()) != null) {
									confirmComplete(adInfo);
								} else {
									Utils_Alert.showAlertDialog(getActivity(), 0, "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false, android.R.string.ok, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											CTools.launchUrlInDefaultBrowser(getActivity(), adInfo.getLanding_url());
										}
									}, android.R.string.cancel, null, null);
								}

							} else {// 참여만 하면 되는
								confirmPartIn(adInfo);
							}
						}
					});
					dpDetailDialog.show();

					// Returning here keeps the direct path below from also running for the same
					// click.
					return;
				}

				// Reached only for rewards that fail the pattern; the same decision runs at once,
				// without the detail dialog.
				if (adInfo.isParted() && adInfo.getRevenue_type().toLowerCase().equalsIgnoreCase("cpi")) {

					if (TextUtils.isEmpty(adInfo.getPackage_name()) || CTools.isexit(getActivity(), adInfo.getPackage_name()) != null) {
						confirmComplete(adInfo);
					} else {
						Utils_Alert.showAlertDialog(getActivity(), 0, "아직 앱 설치가 되지 않았습니다. 스토어로 이동할까요?", false, android.R.string.ok, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								CTools.launchUrlInDefaultBrowser(getActivity(), adInfo.getLanding_url());
							}
						}, android.R.string.cancel, null, null);
					}

				} else {// 참여만 하면 되는
					confirmPartIn(adInfo);
				}
			}

		}
	}

	private class Delga2 implements ItemViewDelegate<DPAdInfo> {
		@Override
		public int getItemViewLayoutId() {
			return R.layout.dpad_item_list_beat;
		}

		@Override
		public boolean isForViewType(DPAdInfo item, int position) {
			// Matches only offers with a null or empty adid.
			if (TextUtils.isEmpty(item.getAdid()))
				return true;

			return false;
		}

		@Override
		public void convert(ViewHolder holder, final DPAdInfo adInfo, int position) {

			NetworkImageView imageView = holder.getView(R.id.dpad_item_icon);
			if (!TextUtils.isEmpty(adInfo.getIcon())) {
				imageView.setImageUrl(adInfo.getIcon(), VolleyHelper.getImageLoader(getActivity()));
			}

			// The row's text and switch state come from the "becon" preference, not from the
			// DPAdInfo itself.
			if (PreferenceUtil.getInstance(getActivity().getApplicationContext()).getValue("becon", false)) {

				holder.setText(R.id.dpad_item_title, getString(R.string.dpad_beat_title_on));
				holder.setText(R.id.dpad_item_des, getString(R.string.dpad_beat_des_on));

				holder.getView(R.id.dpad_item_switch).setSelected(true);
			} else {
				holder.setText(R.id.dpad_item_title, getString(R.string.dpad_beat_title_off));
				holder.setText(R.id.dpad_item_des, getString(R.string.dpad_beat_des_off));
				holder.getView(R.id.dpad_item_switch).setSelected(false);
			}

			holder.setOnClickListener(R.id.dpad_item_layout, new FilterdOnClickListener() {
				@Override
				public void onFilterdClick(View v) {
				}
			});
		}
	}

	/**
	 * Replaces the whole data list on success. Failure keeps the previous list but still attaches
	 * the wrapper, so the empty view and footer appear.
	 */
	private void loadAdList() {

		DPAD.getAdList(getActivity(), new AdListCallBack() {
			@Override
			public void onSuccess(List<DPAdInfo> items) {

				adapter.setmDatas(items);
				// The wrapper is attached only after the first load finishes, so the empty view
				// cannot show while the first request is still running. Later loads only notify.
				if (recyclerView.getAdapter() == null) {
					recyclerView.setAdapter(headerFooterWrapper);
				} else {
					headerFooterWrapper.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailed(int errorcode, String msg) {
				ToastManager.showShort(getActivity(), "광고 목록을 불러오지 못했습니다.\n" + msg);
				if (recyclerView.getAdapter() == null) {
					recyclerView.setAdapter(headerFooterWrapper);
				}
			}

			@Override
			public void onComplete() {
				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
				}
			}
		});
	}
}
