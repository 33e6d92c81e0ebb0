/*
 * Holds typed references to the views of the activity_my_p2p_call layout, so callers can reach
 * them without their own id lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or by passing an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only once
 * every lookup has succeeded, so a finished instance never has a null view field. If any view is
 * absent, bind throws instead of returning and names the resource id that was not found. The
 * object keeps no state beyond these final references.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nim.doctor.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; every field is
 * final and is assigned exactly once, in the constructor.
 */
public final class ActivityMyP2pCallBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot, typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references, so one
   * call can show or hide a set of controls together. Like every public field below, it is
   * non-null, because bind builds the object only after all lookups succeed.
   */
  @NonNull
  public final Group calledOperationGroup;

  @NonNull
  public final Group callerAudioOperationGroup;

  @NonNull
  public final Group callerOperationGroup;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCallChannelTypeChange;

  @NonNull
  public final ImageView ivCallMuteAudio;

  @NonNull
  public final ImageView ivCallSpeaker;

  @NonNull
  public final ImageView ivCallSwitchType;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivMuteSpeaker;

  @NonNull
  public final ImageView ivMuteVideo;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchType;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llOnTheCallOperation;

  @NonNull
  public final TextView tvAcceptTip;

  @NonNull
  public final TextView tvCallMuteAudioTip;

  @NonNull
  public final TextView tvCallSpeakerTip;

  @NonNull
  public final TextView tvCallSwitchTypeDesc;

  @NonNull
  public final TextView tvCancelTip;

  @NonNull
  public final TextView tvConnectingTip;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvOtherCallTip;

  @NonNull
  public final TextView tvRejectDesc;

  @NonNull
  public final TextView tvRemoteVideoCloseTip;

  @NonNull
  public final TextView tvSwitchTypeDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final Group userInfoGroup;

  /**
   * bind requires each of the three NERtcVideoView fields to be present in the layout before any
   * instance is built.
   */
  @NonNull
  public final NERtcVideoView videoViewLocalBig;

  @NonNull
  public final NERtcVideoView videoViewLocalSmall;

  @NonNull
  public final NERtcVideoView videoViewRemote;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityMyP2pCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group calledOperationGroup, @NonNull Group callerAudioOperationGroup,
      @NonNull Group callerOperationGroup, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivAccept, @NonNull ImageView ivBg,
      @NonNull ImageView ivCallChannelTypeChange, @NonNull ImageView ivCallMuteAudio,
      @NonNull ImageView ivCallSpeaker, @NonNull ImageView ivCallSwitchType,
      @NonNull ImageView ivCancel, @NonNull ImageView ivHangUp, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivMuteSpeaker, @NonNull ImageView ivMuteVideo, @NonNull ImageView ivReject,
      @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivSwitchType,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llOnTheCallOperation,
      @NonNull TextView tvAcceptTip, @NonNull TextView tvCallMuteAudioTip,
      @NonNull TextView tvCallSpeakerTip, @NonNull TextView tvCallSwitchTypeDesc,
      @NonNull TextView tvCancelTip, @NonNull TextView tvConnectingTip,
      @NonNull TextView tvCountdown, @NonNull TextView tvOtherCallTip,
      @NonNull TextView tvRejectDesc, @NonNull TextView tvRemoteVideoCloseTip,
      @NonNull TextView tvSwitchTypeDesc, @NonNull TextView tvUserName,
      @NonNull Group userInfoGroup, @NonNull NERtcVideoView videoViewLocalBig,
      @NonNull NERtcVideoView videoViewLocalSmall, @NonNull NERtcVideoView videoViewRemote) {
    this.rootView = rootView;
    this.calledOperationGroup = calledOperationGroup;
    this.callerAudioOperationGroup = callerAudioOperationGroup;
    this.callerOperationGroup = callerOperationGroup;
    this.clRoot = clRoot;
    this.ivAccept = ivAccept;
    this.ivBg = ivBg;
    this.ivCallChannelTypeChange = ivCallChannelTypeChange;
    this.ivCallMuteAudio = ivCallMuteAudio;
    this.ivCallSpeaker = ivCallSpeaker;
    this.ivCallSwitchType = ivCallSwitchType;
    this.ivCancel = ivCancel;
    this.ivHangUp = ivHangUp;
    this.ivMuteAudio = ivMuteAudio;
    this.ivMuteSpeaker = ivMuteSpeaker;
    this.ivMuteVideo = ivMuteVideo;
    this.ivReject = ivReject;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchType = ivSwitchType;
    this.ivUserAvatar = ivUserAvatar;
    this.llOnTheCallOperation = llOnTheCallOperation;
    this.tvAcceptTip = tvAcceptTip;
    this.tvCallMuteAudioTip = tvCallMuteAudioTip;
    this.tvCallSpeakerTip = tvCallSpeakerTip;
    this.tvCallSwitchTypeDesc = tvCallSwitchTypeDesc;
    this.tvCancelTip = tvCancelTip;
    this.tvConnectingTip = tvConnectingTip;
    this.tvCountdown = tvCountdown;
    this.tvOtherCallTip = tvOtherCallTip;
    this.tvRejectDesc = tvRejectDesc;
    this.tvRemoteVideoCloseTip = tvRemoteVideoCloseTip;
    this.tvSwitchTypeDesc = tvSwitchTypeDesc;
    this.tvUserName = tvUserName;
    this.userInfoGroup = userInfoGroup;
    this.videoViewLocalBig = videoViewLocalBig;
    this.videoViewLocalSmall = videoViewLocalSmall;
    this.videoViewRemote = videoViewRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyP2pCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; with no parent, the inflater has no
    // container from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyP2pCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so that the root's layout attributes can become
    // LayoutParams; attach is always false, so inflate returns the layout root rather than the
    // parent. When attachToParent is true, the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_p2p_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookups and the missing-view check behave the same for
    // inflated roots and for roots the caller supplies.
    return bind(root);
  }

  @NonNull
  public static ActivityMyP2pCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; id is
    // assigned before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.calledOperationGroup;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; a match of a different class fails at this assignment.
      Group calledOperationGroup = ViewBindings.findChildViewById(rootView, id);
      if (calledOperationGroup == null) {
        break missingId;
      }

      id = R.id.callerAudioOperationGroup;
      Group callerAudioOperationGroup = ViewBindings.findChildViewById(rootView, id);
      if (callerAudioOperationGroup == null) {
        break missingId;
      }

      id = R.id.callerOperationGroup;
      Group callerOperationGroup = ViewBindings.findChildViewById(rootView, id);
      if (callerOperationGroup == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root always exists; only the cast can
      // fail.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCallChannelTypeChange;
      ImageView ivCallChannelTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (ivCallChannelTypeChange == null) {
        break missingId;
      }

      id = R.id.ivCallMuteAudio;
      ImageView ivCallMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMuteAudio == null) {
        break missingId;
      }

      id = R.id.ivCallSpeaker;
      ImageView ivCallSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSpeaker == null) {
        break missingId;
      }

      id = R.id.ivCallSwitchType;
      ImageView ivCallSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSwitchType == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivMuteAudio;
      ImageView ivMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = R.id.ivMuteSpeaker;
      ImageView ivMuteSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteSpeaker == null) {
        break missingId;
      }

      id = R.id.ivMuteVideo;
      ImageView ivMuteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteVideo == null) {
        break missingId;
      }

      // Checks run in field order. If ivReject and tvCountdown were both absent, ivReject is
      // reported, because the block exits at the first failure and later ids are never tried.
      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivSwitchType;
      ImageView ivSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchType == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llOnTheCallOperation;
      LinearLayout llOnTheCallOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOnTheCallOperation == null) {
        break missingId;
      }

      id = R.id.tvAcceptTip;
      TextView tvAcceptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTip == null) {
        break missingId;
      }

      id = R.id.tvCallMuteAudioTip;
      TextView tvCallMuteAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMuteAudioTip == null) {
        break missingId;
      }

      id = R.id.tvCallSpeakerTip;
      TextView tvCallSpeakerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSpeakerTip == null) {
        break missingId;
      }

      id = R.id.tvCallSwitchTypeDesc;
      TextView tvCallSwitchTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSwitchTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvCancelTip;
      TextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTip == null) {
        break missingId;
      }

      id = R.id.tvConnectingTip;
      TextView tvConnectingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectingTip == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvOtherCallTip;
      TextView tvOtherCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCallTip == null) {
        break missingId;
      }

      id = R.id.tvRejectDesc;
      TextView tvRejectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDesc == null) {
        break missingId;
      }

      id = R.id.tvRemoteVideoCloseTip;
      TextView tvRemoteVideoCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteVideoCloseTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchTypeDesc;
      TextView tvSwitchTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      // The video views are checked last. A layout missing only one of them still fails after
      // every earlier view was found, and those earlier references are discarded.
      id = R.id.videoViewLocalBig;
      NERtcVideoView videoViewLocalBig = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLocalBig == null) {
        break missingId;
      }

      id = R.id.videoViewLocalSmall;
      NERtcVideoView videoViewLocalSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLocalSmall == null) {
        break missingId;
      }

      id = R.id.videoViewRemote;
      NERtcVideoView videoViewRemote = ViewBindings.findChildViewById(rootView, id);
      if (videoViewRemote == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the second cast of the root fills
      // the private rootView field.
      return new ActivityMyP2pCallBinding((ConstraintLayout) rootView, calledOperationGroup,
          callerAudioOperationGroup, callerOperationGroup, clRoot, ivAccept, ivBg,
          ivCallChannelTypeChange, ivCallMuteAudio, ivCallSpeaker, ivCallSwitchType, ivCancel,
          ivHangUp, ivMuteAudio, ivMuteSpeaker, ivMuteVideo, ivReject, ivSwitchCamera, ivSwitchType,
          ivUserAvatar, llOnTheCallOperation, tvAcceptTip, tvCallMuteAudioTip, tvCallSpeakerTip,
          tvCallSwitchTypeDesc, tvCancelTip, tvConnectingTip, tvCountdown, tvOtherCallTip,
          tvRejectDesc, tvRemoteVideoCloseTip, tvSwitchTypeDesc, tvUserName, userInfoGroup,
          videoViewLocalBig, videoViewLocalSmall, videoViewRemote);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so a missing ivBg is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, which keeps the @NonNull result of
    // bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
