/*
 * Wraps the feedback_dialog layout, exposing the type chooser spinner, the free-text field, the
 * name and email fields and the response-consent checkbox as typed fields. The one-argument
 * inflate inflates with no parent, and the three-argument form and bind are the other entry
 * points. All of them end in bind, which looks up the five children in a fixed order and builds
 * the binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox feedbackResponseConsent;

  @NonNull
  public final EditText feedbackSubmitterEmail;

  @NonNull
  public final EditText feedbackSubmitterName;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final Spinner feedbackTypeChooser;

  private FeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox feedbackResponseConsent, @NonNull EditText feedbackSubmitterEmail,
      @NonNull EditText feedbackSubmitterName, @NonNull EditText feedbackText,
      @NonNull Spinner feedbackTypeChooser) {
    this.rootView = rootView;
    this.feedbackResponseConsent = feedbackResponseConsent;
    this.feedbackSubmitterEmail = feedbackSubmitterEmail;
    this.feedbackSubmitterName = feedbackSubmitterName;
    this.feedbackText = feedbackText;
    this.feedbackTypeChooser = feedbackTypeChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters come from a container, and attachToParent is false,
    // so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // The labeled block acts as a shared exit: each lookup writes its ID into id before searching,
    // so on break id still names the view that was not found. For example, if feedbackText is
    // absent, the three earlier lookups succeed and the block breaks with id set to
    // R.id.feedbackText. feedbackTypeChooser is never searched for, and the message names
    // feedbackText's resource.
    missingId: {
      id = R.id.feedbackResponseConsent;
      // findChildViewById returns a generic type. A view that has this ID but is not a CheckBox
      // therefore fails with ClassCastException here, rather than breaking to the missing-ID path.
      CheckBox feedbackResponseConsent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackResponseConsent == null) {
        break missingId;
      }

      id = R.id.feedbackSubmitterEmail;
      EditText feedbackSubmitterEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitterEmail == null) {
        break missingId;
      }

      id = R.id.feedbackSubmitterName;
      EditText feedbackSubmitterName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitterName == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedbackTypeChooser;
      Spinner feedbackTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeChooser == null) {
        break missingId;
      }

      return new FeedbackDialogBinding((LinearLayout) rootView, feedbackResponseConsent,
          feedbackSubmitterEmail, feedbackSubmitterName, feedbackText, feedbackTypeChooser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
