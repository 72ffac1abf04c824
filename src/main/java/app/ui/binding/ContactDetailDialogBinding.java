/*
 * Binds a contact details dialog layout, rooted at a LinearLayout, to three TextView fields:
 * email, phone and utility. inflate creates the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds the three views by id in that order and throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.djlobo.R;

public final class ContactDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView utility;

  private ContactDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextView phone, @NonNull TextView utility) {
    this.rootView = rootView;
    this.email = email;
    this.phone = phone;
    this.utility = utility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. attachToParent true relies on addView below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if phone is absent, email succeeds, id equals
    // R.id.phone at the break, and the message names that resource.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.utility;
      TextView utility = ViewBindings.findChildViewById(rootView, id);
      if (utility == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ContactDetailDialogBinding((LinearLayout) rootView, email, phone, utility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
