/*
 * Declares the typed view binding for R.layout.activity_home. Each public final field points at
 * one view located in the inflated tree, and three bindable variables hold a HomeActivity, a
 * HomeViewModel and a MyInfo whose setters a concrete subclass supplies. Views are handed in once
 * through the constructor and never reassigned, so code may keep any field for the binding's
 * lifetime. The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads
 * reach ViewDataBinding.bind with this layout id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.calrizo.randomchat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.HomeActivity;
import net.calrizo.randomchat.android.ui.home.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageButton btnSetup;

  /**
   * Declared as ImageView rather than Button, so click and touch handling goes through the View
   * listener methods, not any Button-specific API.
   */
  @NonNull
  public final ImageView btnStartRecord;

  @NonNull
  public final ImageButton btnSupport;

  @NonNull
  public final ProgressBar chatProgress;

  @NonNull
  public final ConstraintLayout clAudioRecorder;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInterval;

  @NonNull
  public final ConstraintLayout clPause;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clShowDist;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final EditText edChat;

  @NonNull
  public final FrameLayout frameImageView;

  /**
   * A ConstraintLayout Guideline draws nothing; code moves it by changing its layout parameters,
   * and the views constrained to it follow.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgListbg;

  @NonNull
  public final ImageView ivCancelRecord;

  @NonNull
  public final ImageView ivMicBg;

  /**
   * The thirteen views ivVolume0 through ivVolume12 are declared in string order, so 10, 11 and 12
   * come between 1 and 2; code that picks one by a level must map the number to the field by name,
   * not by declaration position.
   */
  @NonNull
  public final ImageView ivVolume0;

  @NonNull
  public final ImageView ivVolume1;

  @NonNull
  public final ImageView ivVolume10;

  @NonNull
  public final ImageView ivVolume11;

  @NonNull
  public final ImageView ivVolume12;

  @NonNull
  public final ImageView ivVolume2;

  @NonNull
  public final ImageView ivVolume3;

  @NonNull
  public final ImageView ivVolume4;

  @NonNull
  public final ImageView ivVolume5;

  @NonNull
  public final ImageView ivVolume6;

  @NonNull
  public final ImageView ivVolume7;

  @NonNull
  public final ImageView ivVolume8;

  @NonNull
  public final ImageView ivVolume9;

  /**
   * A view from the Lottie library; the binding only holds it, so any animation must be set and
   * started by the caller.
   */
  @NonNull
  public final LottieAnimationView laLoading;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llDirectCharge;

  @NonNull
  public final LinearLayout llRecordCancelHint;

  @NonNull
  public final LinearLayout llRecordLongTouchHint;

  @NonNull
  public final LinearLayout llRecordSendHint;

  /**
   * The binding holds only the RecyclerView; a layout manager and adapter must be attached
   * elsewhere before it shows rows.
   */
  @NonNull
  public final RecyclerView lstChat;

  @NonNull
  public final RelativeLayout rlConnect;

  /**
   * Typed as ConstraintLayout, as is rlMainView below, while rlConnect and rlTxtRound are
   * RelativeLayout; layout-parameter casts must follow these types, not the name prefix.
   */
  @NonNull
  public final ConstraintLayout rlLoading;

  @NonNull
  public final ConstraintLayout rlMainView;

  @NonNull
  public final RelativeLayout rlTxtRound;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDirectChargeTime;

  @NonNull
  public final TextView txtCancelRecordHint;

  @NonNull
  public final TextView txtMyPoint;

  @NonNull
  public final TextView txtPLabel;

  @NonNull
  public final TextView txtRecordTime;

  @NonNull
  public final TextView txtStatus;

  /**
   * Each bindable variable is a plain field here; whether setting it refreshes any view is decided
   * by the subclass's setter.
   */
  @Bindable
  protected HomeActivity mActivityView;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected MyInfo mMyInfo;

  /**
   * Views are passed positionally and stored by name, so the caller's argument order must match
   * this list exactly; because many parameters share a type, a swapped pair would still compile
   * while wiring the wrong view to a field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnect, Button btnMore, Button btnSend, ImageButton btnSetup,
      ImageView btnStartRecord, ImageButton btnSupport, ProgressBar chatProgress,
      ConstraintLayout clAudioRecorder, ConstraintLayout clControl, ConstraintLayout clGender,
      ConstraintLayout clHeader, ConstraintLayout clInterval, ConstraintLayout clPause,
      ConstraintLayout clRecording, ConstraintLayout clShowDist, ConstraintLayout clSound,
      EditText edChat, FrameLayout frameImageView, Guideline guideline, ImageView imgListbg,
      ImageView ivCancelRecord, ImageView ivMicBg, ImageView ivVolume0, ImageView ivVolume1,
      ImageView ivVolume10, ImageView ivVolume11, ImageView ivVolume12, ImageView ivVolume2,
      ImageView ivVolume3, ImageView ivVolume4, ImageView ivVolume5, ImageView ivVolume6,
      ImageView ivVolume7, ImageView ivVolume8, ImageView ivVolume9, LottieAnimationView laLoading,
      LinearLayout llBottomBar, LinearLayout llDirectCharge, LinearLayout llRecordCancelHint,
      LinearLayout llRecordLongTouchHint, LinearLayout llRecordSendHint, RecyclerView lstChat,
      RelativeLayout rlConnect, ConstraintLayout rlLoading, ConstraintLayout rlMainView,
      RelativeLayout rlTxtRound, ScrollView scrollView2, TextView textView10, TextView textView11,
      TextView textView12, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvDirectChargeTime, TextView txtCancelRecordHint,
      TextView txtMyPoint, TextView txtPLabel, TextView txtRecordTime, TextView txtStatus) {
    // The base constructor runs first, as Java requires, taking the component, the root view and
    // the count of observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.btnSetup = btnSetup;
    this.btnStartRecord = btnStartRecord;
    this.btnSupport = btnSupport;
    this.chatProgress = chatProgress;
    this.clAudioRecorder = clAudioRecorder;
    this.clControl = clControl;
    this.clGender = clGender;
    this.clHeader = clHeader;
    this.clInterval = clInterval;
    this.clPause = clPause;
    this.clRecording = clRecording;
    this.clShowDist = clShowDist;
    this.clSound = clSound;
    this.edChat = edChat;
    this.frameImageView = frameImageView;
    this.guideline = guideline;
    this.imgListbg = imgListbg;
    this.ivCancelRecord = ivCancelRecord;
    this.ivMicBg = ivMicBg;
    this.ivVolume0 = ivVolume0;
    this.ivVolume1 = ivVolume1;
    this.ivVolume10 = ivVolume10;
    this.ivVolume11 = ivVolume11;
    this.ivVolume12 = ivVolume12;
    this.ivVolume2 = ivVolume2;
    this.ivVolume3 = ivVolume3;
    this.ivVolume4 = ivVolume4;
    this.ivVolume5 = ivVolume5;
    this.ivVolume6 = ivVolume6;
    this.ivVolume7 = ivVolume7;
    this.ivVolume8 = ivVolume8;
    this.ivVolume9 = ivVolume9;
    this.laLoading = laLoading;
    this.llBottomBar = llBottomBar;
    this.llDirectCharge = llDirectCharge;
    this.llRecordCancelHint = llRecordCancelHint;
    this.llRecordLongTouchHint = llRecordLongTouchHint;
    this.llRecordSendHint = llRecordSendHint;
    this.lstChat = lstChat;
    this.rlConnect = rlConnect;
    this.rlLoading = rlLoading;
    this.rlMainView = rlMainView;
    this.rlTxtRound = rlTxtRound;
    this.scrollView2 = scrollView2;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDirectChargeTime = tvDirectChargeTime;
    this.txtCancelRecordHint = txtCancelRecordHint;
    this.txtMyPoint = txtMyPoint;
    this.txtPLabel = txtPLabel;
    this.txtRecordTime = txtRecordTime;
    this.txtStatus = txtStatus;
  }

  /**
   * Abstract so the concrete binding decides how the activity reference is stored and whether
   * storing it schedules a rebind.
   */
  public abstract void setActivityView(@Nullable HomeActivity activityView);

  /**
   * Returns only what the last setActivityView call stored, null before any call.
   */
  @Nullable
  public HomeActivity getActivityView() {
    return mActivityView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same pattern for MyInfo: the abstract setter stores the value and the getter below reads it
   * back, null until set.
   */
  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  @Nullable
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  /**
   * Delegates to the four-argument form with the default component, so a caller needing a custom
   * component must call that form directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home and returns the binding built for it, typed
    // here by the generic argument.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the returned root view has no parent and no parent-supplied
    // layout parameters until the caller adds it.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_home, since the layout id
    // chooses which binding bind builds.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
