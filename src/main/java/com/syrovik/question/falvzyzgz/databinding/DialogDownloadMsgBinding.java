/*
 * Binds the views of the dialog_download_msg layout: a ProgressBar, a ScrollView and four
 * TextViews under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * resolves each child by ID and returns a holder only when all six exist. Otherwise bind throws
 * with the name of the first missing ID.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class DialogDownloadMsgBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ProgressBar pbDownload;

  @NonNull public final ScrollView scView;

  @NonNull public final TextView tvDownload;

  @NonNull public final TextView tvDownloadNum;

  @NonNull public final TextView tvUpdateDete;

  @NonNull public final TextView tvUpdateMsg;

  private DialogDownloadMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDownload, @NonNull ScrollView scView,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadNum,
      @NonNull TextView tvUpdateDete, @NonNull TextView tvUpdateMsg) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.scView = scView;
    this.tvDownload = tvDownload;
    this.tvDownloadNum = tvDownloadNum;
    this.tvUpdateDete = tvUpdateDete;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_download_msg, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Works on the inflated root whether or not it was attached, since the parent is never
    // returned by the inflate call above.
    return bind(root);
  }

  @NonNull
  public static DialogDownloadMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups follow constructor order, so this ProgressBar is checked first and is the one
      // named if it and later views are all absent.
      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      // The ID sc_view differs from the field name scView, so a missing view is reported under its
      // resource name containing sc_view, not the field name.
      id = R.id.sc_view;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadNum;
      TextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      // Uses the ID tvUpdateDete as written; the layout must declare exactly that ID or bind
      // throws at this step.
      id = R.id.tvUpdateDete;
      TextView tvUpdateDete = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDete == null) {
        break missingId;
      }

      id = R.id.tvUpdateMsg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a LinearLayout or it
      // throws ClassCastException.
      return new DialogDownloadMsgBinding((LinearLayout) rootView, pbDownload, scView,
          tvDownload, tvDownloadNum, tvUpdateDete, tvUpdateMsg);
    }
    // Runs only after a break, with id naming the view that was not found, so a caller's stack
    // trace shows which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
